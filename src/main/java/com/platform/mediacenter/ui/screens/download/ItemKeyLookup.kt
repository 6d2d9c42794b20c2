package com.platform.mediacenter.ui.screens.download

// Maps a list index to the key of the item at that index.
class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index lies outside the bounds of items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
