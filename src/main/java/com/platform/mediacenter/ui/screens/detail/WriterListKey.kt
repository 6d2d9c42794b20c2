/*
 * Maps a list index to its item, then to that item's key.
 */
package com.platform.mediacenter.ui.screens.detail

internal class WriterListKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
