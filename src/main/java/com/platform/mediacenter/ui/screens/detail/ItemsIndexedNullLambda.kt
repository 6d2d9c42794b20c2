/*
 * Gives null for every index, but reading items[index] still throws when the index is out of
 * range.
 */
package com.platform.mediacenter.ui.screens.detail

internal class ItemsIndexedNullLambda(
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
