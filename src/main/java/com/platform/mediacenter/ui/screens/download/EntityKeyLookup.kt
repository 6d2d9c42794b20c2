package com.platform.mediacenter.ui.screens.download

// Maps a list index to the key of the entity at that index.
class EntityKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index falls outside the bounds of items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
