package unnamed

import androidx.compose.runtime.MutableState

class SelectTabAction(
    private val index: Int,
    private val selectedTab: MutableState<Int>
): Function0<Unit> {
    /**
     * Delegates to the screen helper, passing this tab's fixed index.
     */
    override fun invoke() {
        `_DetailScreen$7`.`invoke$lambda$39$lambda$12`(selectedTab, index)
    }
}
