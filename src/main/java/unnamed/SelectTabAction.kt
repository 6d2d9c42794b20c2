package unnamed

import androidx.compose.runtime.MutableState

/**
 * Captures index so each tab's callback writes its own position.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun selectTabAction(index: Int, selectedTab: MutableState<Int>) = {
    selectedTab.value = index
}
