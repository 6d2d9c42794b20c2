package com.platform.mediacenter.ui.screens.download

// Maps a list index to the content type of the entity at that index.
class EntityContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must lie within the bounds of items, or List.get throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
