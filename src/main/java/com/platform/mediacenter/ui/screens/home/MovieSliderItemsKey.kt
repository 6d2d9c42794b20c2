/*
 * Turns a key function taking index and item into one taking only the index.
 */
package com.platform.mediacenter.ui.screens.home

internal class MovieSliderItemsKey(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
