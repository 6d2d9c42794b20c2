package com.platform.mediacenter.ui.screens.detail

class ImageKeyFunction(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>
): Function1<Int, Any> {
    /**
     * Key comes from position and item; index must lie within items.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
