/*
 * Posts reply text through viewModel.postReply for a video and parent comment fixed when the
 * action is built, so each comment needs its own instance.
 */
package com.platform.mediacenter.ui.screens.detail.component

import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlin.jvm.internal.Lambda

internal class PostReplyAction(
  private val viewModel: DetailViewModel,
  private val videoId: String,
  private val comment: CommentsResponse,
) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(replyText: String) {
    viewModel.postReply(
      videoId = videoId,
      parentCommentId = comment.commentsId,
      replyText = replyText,
    )
  }
}
