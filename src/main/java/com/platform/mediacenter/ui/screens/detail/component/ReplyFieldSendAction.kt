/*
 * Passes the current reply text to onSendReply and then empties the MutableState. Text made only
 * of whitespace is neither sent nor cleared, so it stays in the field.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ReplyFieldSendAction(
  private val onSendReply: Function1<String, Unit>,
  private val replyText: MutableState<String>,
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    // Only non-blank replies are sent; the input is cleared afterwards.
    if (replyText.value.isNotBlank()) {
      onSendReply.invoke(replyText.value)
      replyText.value = ""
    }
  }
}
