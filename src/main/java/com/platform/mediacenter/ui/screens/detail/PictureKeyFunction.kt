/*
 * Adapts a two-argument key lambda into an index-only function by fetching the picture at that
 * index.
 */
package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.ui.screens.detail.data.UiPicture

class PictureKeyFunction(
    private val key: (Int, Any?) -> Any?,
    private val items: List<UiPicture>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
