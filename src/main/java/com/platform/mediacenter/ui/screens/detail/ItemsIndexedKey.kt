/*
 * Turns an index-and-item key function into an index-only one by looking up the item in items.
 */
package com.platform.mediacenter.ui.screens.detail

internal class ItemsIndexedKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<*>
) : Function1<Int, Any> {
  override operator fun invoke(index: Int): Any {
    return key.invoke(index, items[index])
  }
}
