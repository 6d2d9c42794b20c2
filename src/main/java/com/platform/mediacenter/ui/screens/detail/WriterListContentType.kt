/*
 * Maps a list index to its item, then to that item's content type.
 */
package com.platform.mediacenter.ui.screens.detail

internal class WriterListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
