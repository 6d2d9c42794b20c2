/*
 * Gives every list index the content type null.
 */
package com.platform.mediacenter.ui.screens.home

internal class MovieSliderContentType(
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        // This read is not needed for the result, but an out-of-range index still throws here.
        items[index]
        return null
    }
}
