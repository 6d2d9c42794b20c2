package com.platform.mediacenter.ui.screens.detail

class ImageKeyFunction(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>
): Function1<Int, Any> {
    /**
     * Key comes from position and item; p1 must index into items.
     */
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
