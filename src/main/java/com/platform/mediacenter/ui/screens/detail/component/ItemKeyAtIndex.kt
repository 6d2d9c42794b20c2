/*
 * Turns a key function that works on items into one that works on indices by applying key to
 * items[index]. The index must be within items.
 */
package com.platform.mediacenter.ui.screens.detail.component

import com.platform.mediacenter.data.model.comment.CommentsResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ItemKeyAtIndex(
  private val key: Function1<CommentsResponse, Any>,
  private val items: List<CommentsResponse>,
) : Lambda<Any>(1), Function1<Int, Any> {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
