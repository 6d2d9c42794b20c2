package com.platform.mediacenter.ui.screens.detail

internal class ItemsIndexedContentType(private val items: List<*>) : Function1<Int, Any?> {
  /**
   * The result is always null, but an index outside items still throws on the lookup.
   */
  override operator fun invoke(index: Int): kotlin.Any? {
    items[index]
    // Items carry no content type.
    return null
  }
}
