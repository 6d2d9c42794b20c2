/*
 * Renders one comment row of a lazy list by index: it reads the comment from items, compares its
 * id with the active reply id, and passes it to CommentWithReplies along with a reply-toggle
 * callback and a post-reply callback. The toggle callback searches comments, which is a separate
 * list from items, when it looks for the row to scroll to.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

private class CommentItemContent(
  private val items: List<CommentsResponse>,
  private val replyFocusRequester: FocusRequester,
  private val activeReplyId: State<String?>,
  private val viewModel: DetailViewModel,
  private val coroutineScope: CoroutineScope,
  private val comments: List<CommentsResponse>,
  private val listState: LazyListState,
  private val videoId: String,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
  @Composable
  override fun invoke(
    `$this$items`: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    sourceInformation(`$composer`, "C152@7074L22:LazyDsl.kt#428nma")
    var `$dirty` = `$changed`
    // When bits 0x6 of $changed are zero, the caller gave no verdict on the scope, so the composer
    // is asked and records 0x4 for changed or 0x2 for unchanged. Bits 0x30 work the same way for
    // index, using 0x20 or 0x10. For example, an unchanged scope and index give 0x12, and skipping
    // needs the masked value to be exactly 0x92.
    if (`$changed` and 0x6 == 0) {
      `$dirty` = `$dirty` or
        if (`$composer`.changed(`$this$items`)) 0x4 else 0x2
    }
    if (`$changed` and 0x30 == 0) {
      `$dirty` = `$dirty` or
        if (`$composer`.changed(index)) 0x20 else 0x10
    }
    // Recompose unless neither the scope nor the index changed and skipping is allowed.
    if (`$dirty` and 0x93 xor 0x92 != 0 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -632812321.toInt(),
          `$dirty`,
          -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
        )
      }
      // The index must lie within items.
      val comment = items[index]
      val isReplying = activeReplyId.value == comment.commentsId
      // Null replies become an empty list. Only the row whose id matches the active reply id gets
      // the focus requester, so no other row's reply field is tied to it.
      CommentWithReplies(
        comment = comment,
        replies = comment.replies ?: emptyList(),
        isReplying = isReplying,
        replyFocusRequester = if (isReplying) replyFocusRequester else null,
        onReplyClick = ReplyToggleAction(
          isOpen = isReplying,
          viewModel = viewModel,
          comment = comment,
          coroutineScope = coroutineScope,
          comments = comments,
          listState = listState,
        ),
        onSendReply = PostReplyAction(viewModel = viewModel, videoId = videoId, comment = comment),
        `$composer` = `$composer`,
        `$changed` = CommentsResponse.`$stable` or 0x40,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps the content this row emitted last time.
      `$composer`.skipToGroupEnd()
    }
  }
}
