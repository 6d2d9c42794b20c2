package com.platform.mediacenter.ui.screens.download

// Maps a list index to the content type of the item at that index.
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be valid for items, or List.get throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
