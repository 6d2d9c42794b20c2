/*
 * Copies each edited value into replyText, so the state always holds the latest text of the field.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ReplyFieldTextChange(private val replyText: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {
  override fun invoke(value: String) {
    replyText.value = value
  }
}
