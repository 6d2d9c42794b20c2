/*
 * Turns a contentType function that works on items into one that works on indices by looking up
 * items[index]. The index must be within items.
 */
package com.platform.mediacenter.ui.screens.detail.component

import com.platform.mediacenter.data.model.comment.CommentsResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ItemContentTypeAtIndex(
  private val contentType: Function1<CommentsResponse, Any?>,
  private val items: List<CommentsResponse>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
  override fun invoke(index: Int) = contentType(items[index])
}
