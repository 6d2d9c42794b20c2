/*
 * Toggles the reply input for one comment, based on isOpen as it was when the action was built. If
 * it was open, the action closes the input. Otherwise it opens input for this comment's id and
 * launches a coroutine that scrolls the list to that comment.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.lazy.LazyListState
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ReplyToggleAction(
  private val isOpen: Boolean,
  private val viewModel: DetailViewModel,
  private val comment: CommentsResponse,
  private val coroutineScope: CoroutineScope,
  private val comments: List<CommentsResponse>,
  private val listState: LazyListState,
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    if (isOpen) {
      viewModel.closeReplyInput()
    } else {
      viewModel.toggleReplyInput(commentId = comment.commentsId)
      // Scroll the list so the comment being replied to is visible.
      coroutineScope.launch {
        // The scroll target is the first position in comments whose id matches. For example, if
        // there is no match the index is -1, and the list does not scroll.
        val targetIndex = comments.indexOfFirst { it.commentsId == comment.commentsId }
        if (targetIndex >= 0) {
          listState.animateScrollToItem(index = targetIndex)
        }
      }
    }
  }
}
