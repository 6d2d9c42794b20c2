/*
 * Turns an (index, picture) key function into an index-only one by looking up items[index].
 */
package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.ui.screens.detail.data.UiPicture

@Suppress("FunctionName")
internal fun ItemKeyFunction(key: (Int, UiPicture) -> Any, items: List<UiPicture>): (Int) -> Any {
    return { index -> key(index, items[index]) }
}
