/*
 * Maps a comment to its commentsId, so it can serve as a per-item key for comment lists.
 */
package com.platform.mediacenter.ui.screens.detail.component

import com.platform.mediacenter.data.model.comment.CommentsResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private object CommentIdKey : Lambda<Any>(1), Function1<CommentsResponse, Any> {
  override fun invoke(comment: CommentsResponse) = comment.commentsId
}
