/*
 * Shows a right-to-left comments sheet for one video: a heading, a field for a new comment, and a
 * list of comment cards, each with its replies and a reply field that opens in place.
 * CommentsBottomSheet sets the layout direction and hands off to CommentsBottomSheetContent, which
 * asks the view model for the comments once per video id and draws the Loading, Error or Success
 * state it collects. Which card's reply field is open comes only from the view model's
 * activeReplyCommentId; cards report taps upward and never hold that flag themselves. When that id
 * changes, the content scrolls to the matching card and then focuses one FocusRequester shared by
 * all cards, which only an open reply field attaches. CommentInputField is the single text field
 * used for both top-level comments and replies.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.data.model.comment.ReplyResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlinx.coroutines.delay

@Composable
fun CommentsBottomSheet(
    videoId: String,
    viewModel: DetailViewModel,
) {
    // Forcing Rtl here flips every Start/End below: Start means the right edge and End the left,
    // and Rows lay out their children from right to left, so the avatar sits at the right of each
    // card.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        CommentsBottomSheetContent(videoId, viewModel)
    }
}

@Composable
private fun CommentsBottomSheetContent(
    videoId: String,
    viewModel: DetailViewModel,
) {
    // Both values are collected as Compose state, so a new NetworkResult or a new active reply id
    // from the view model recomposes this content.
    val commentsState by viewModel.comments.collectAsState()
    val activeReplyCommentId by viewModel.activeReplyCommentId.collectAsState()
    var newCommentText by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on videoId, the fetch runs on first composition and again only if the sheet is reused
    // for another video, not on every recomposition.
    LaunchedEffect(videoId) {
        viewModel.getAllComments(videoId)
    }

    // One requester for the whole list; CommentWithReplies attaches it only inside a card whose
    // reply field is shown, so requesting focus reaches that card's field and never the top-level
    // comment field.
    val replyFocusRequester = remember { FocusRequester() }
    // A new id cancels a still-running run of this effect and starts over; a null id (no reply
    // field open) does nothing at all.
    LaunchedEffect(activeReplyCommentId) {
        if (activeReplyCommentId == null) return@LaunchedEffect

        // اسکرول به آیتم مربوطه
        val state = commentsState
        // The list is read as it was when the effect started; if comments are still Loading or
        // failed, the scroll is skipped but the focus step below still runs.
        if (state is NetworkResult.Success) {
            // The index matches the LazyColumn position because the list is built from the same
            // filterNotNull list in the same order, and the heading and top-level input sit
            // outside the LazyColumn. For example, with comments [A, null, B] the filtered list is
            // [A, B], so replying to B scrolls to item 1.
            val index = (state.data ?: emptyList())
                .filterNotNull()
                .indexOfFirst { it.commentsId == activeReplyCommentId }
            if (index >= 0) {
                // Opening the reply field makes the target card taller through AnimatedVisibility,
                // so the first scroll can land on a layout that is still changing; the second
                // scroll, after the delay, targets the same index again.
                listState.animateScrollToItem(index)
                // بعد از کمی تأخیر یک بار دیگر اسکرول می‌کنیم
                delay(150)
                listState.animateScrollToItem(index)
            }
        }
        // کمی صبر کن سپس فوکوس کن
        delay(100)
        // requestFocus can throw when the shared requester is not attached to any composed field,
        // for example when the target card is not composed or the list is not showing; the
        // exception is swallowed so the effect ends quietly.
        try {
            replyFocusRequester.requestFocus()
            keyboardController?.show()
        } catch (_: Exception) {}
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, // راست‌چین برای فارسی
    ) {
        // تیتر
        Text(
            text = "نظرات",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
        )

        // === ورودی برای ارسال کامنت اصلی ===
        CommentInputField(
            value = newCommentText,
            onValueChange = { newCommentText = it },
            placeholder = "نظر خود را بنویسید...",
            onSend = {
                if (newCommentText.isNotBlank()) {
                    // The text is read before it is cleared; clearing first would hand an empty
                    // string to postComment.
                    viewModel.postComment(videoId, newCommentText)
                    newCommentText = ""
                    // Sending a top-level comment also asks the view model to close whichever
                    // reply field is open.
                    viewModel.closeReplyInput()
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp),
            focusRequester = null,
        )

        // لیست کامنت‌ها
        when (val state = commentsState) {
            is NetworkResult.Loading -> {
                // A fixed 200dp box keeps the sheet from collapsing while the spinner is shown.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }

            is NetworkResult.Error -> {
                // Falls back to a fixed Persian message when the error carries no message.
                Text(
                    text = state.message ?: "خطا در دریافت نظرات",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    color = Color.Red,
                    textAlign = TextAlign.Center,
                )
            }

            is NetworkResult.Success -> {
                // Null data and null entries are both dropped, so a Success with null data shows
                // the empty-state text rather than an empty list.
                val comments = (state.data ?: emptyList()).filterNotNull()
                if (comments.isEmpty()) {
                    Text(
                        text = "هنوز نظری ثبت نشده است.",
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding =
                            PaddingValues(
                                horizontal = 16.dp,
                                vertical = 4.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // commentsId is the item key and must be unique within the list, since
                        // LazyColumn rejects duplicate keys; it is also the value compared against
                        // activeReplyCommentId to decide which single card shows its reply field.
                        items(comments, key = { it.commentsId }) { comment ->
                            CommentWithReplies(
                                comment = comment,
                                replies = comment.replies ?: emptyList(),
                                isReplyInputOpen = activeReplyCommentId == comment.commentsId,
                                replyFocusRequester = replyFocusRequester,
                                onReplyToggle = {
                                    viewModel.toggleReplyInput(comment.commentsId)
                                },
                                onSendReply = PostReplyAction(viewModel, videoId, comment),
                            )
                        }
                        // Trailing space after the last card; it is an extra item, so comment
                        // indexes used for scrolling are unaffected.
                        item { Spacer(modifier = Modifier.height(24.dp)) }
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Draws one comment card: avatar, name and text, a toggle label, the collapsible reply field and
 * the reply rows. The open/closed state comes from isReplyInputOpen and taps only call
 * onReplyToggle. replyText is held per card with remember, so it survives closing and reopening
 * the field but is lost when the item leaves the LazyColumn's composition. A reply is sent through
 * onSendReply and the field is cleared, while the field itself stays open.
 */
@Composable
private fun CommentWithReplies(
    comment: CommentsResponse,
    replies: List<ReplyResponse>,
    isReplyInputOpen: Boolean,
    replyFocusRequester: FocusRequester,
    onReplyToggle: () -> Unit,
    onSendReply: (String) -> Unit,
) {
    var replyText by remember { mutableStateOf("") }
    // Modifier order matters: the border is drawn on the outer rounded shape, clip then keeps the
    // background inside the same corners, and the padding is applied last so it sits inside the
    // background.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(1.dp, Color(0xFF3A3A3A), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF1E1E1E))
                .padding(12.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            AsyncImage(
                model = comment.userImgUrl,
                contentDescription = comment.userName,
                modifier =
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color.DarkGray),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name and text all the width left after the 36dp avatar and 10dp
            // spacer.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    text = comment.userName,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF9E9E9E),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.caption,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = comment.comments,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Start,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label shows "بستن" while this card's field is open and "پاسخ" otherwise; under Rtl,
        // TextAlign.End places it at the left edge.
        Text(
            text = if (isReplyInputOpen) "بستن" else "پاسخ",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onReplyToggle() }
                    .padding(4.dp),
            color = Color(0xFF9E9E9E),
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
        // The field is composed only while visible or while shrinking out, so the shared focus
        // requester is attached only during that time.
        AnimatedVisibility(visible = isReplyInputOpen, enter = expandVertically(), exit = shrinkVertically()) {
            // === ورودی ارسال ریپلای (تحت همین کامنت خاص) ===
            CommentInputField(
                value = replyText,
                onValueChange = { replyText = it },
                placeholder = "پاسخ خود را بنویسید...",
                onSend = {
                    if (replyText.isNotBlank()) {
                        // The text is passed before being cleared, so the callback receives what
                        // the user typed.
                        onSendReply(replyText)
                        replyText = ""
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                focusRequester = replyFocusRequester
            )
        }
        // Replies are drawn with forEach rather than as lazy items, so every reply is composed
        // whenever its card is.
        if (replies.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            replies.forEach { reply ->
                ReplyItem(reply = reply)
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Draws one reply row, indented and smaller than a comment card, with avatar, name and text.
 */
@Composable
private fun ReplyItem(reply: ReplyResponse) {
    // The 32dp start padding comes before clip and background, so the indent is left outside the
    // shaded area; under Rtl it indents from the right.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF2A2A2A))
                .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AsyncImage(
            model = reply.userImgUrl,
            contentDescription = reply.userName,
            modifier =
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color.DarkGray),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(
                text = reply.userName,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF9E9E9E),
                fontSize = 11.sp,
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = reply.comments,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFE0E0E0),
                fontSize = 13.sp,
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * فیلد ورودی با فوکوس + IME Send
 */
@Composable
private fun CommentInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF2D2D2D)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) leaves room for the send button; the focus requester is attached only when
        // one is passed, so the top-level field, which passes null, never takes the shared
        // requester.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .let { base ->
                    if (focusRequester != null) base.focusRequester(focusRequester) else base
                },
            textStyle = MaterialTheme.typography.body2.copy(color = Color.White, textAlign = TextAlign.Start),
            placeholder = {
                Text(
                    text = placeholder,
                    color = Color.Gray,
                    fontSize = 13.sp,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
            },
            singleLine = false,
            maxLines = 4,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = { onSend() }
            ),
            colors =
                TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
        )

        // The button is disabled for blank input, but the IME Send action calls onSend whatever
        // the text is. The caller's onSend must do its own blank check, as the main comment field
        // and the reply fields do.
        IconButton(
            onClick = { onSend() },
            enabled = value.isNotBlank(),
        ) {
            // The tint follows the same blank check as the button's enabled flag: white when there
            // is text to send, gray otherwise.
            Icon(
                imageVector = Icons.Default.Send,
                contentDescription = "ارسال",
                modifier = Modifier
                    .size(20.dp)
                    .graphicsLayer { },
                tint = if (value.isNotBlank()) Color.White else Color.Gray,
            )
        }
    }
}
