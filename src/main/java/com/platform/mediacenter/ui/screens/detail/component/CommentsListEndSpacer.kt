/*
 * Emits a blank Spacer 24 dp tall as a lazy-list item, which adds empty space wherever the caller
 * places it in the list. It takes no data of its own, so whether it recomposes depends only on the
 * caller's change flags.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object CommentsListEndSpacer : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  @Composable
  override fun invoke(`$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
    // The lambda skips only when $changed masked with 0x51 equals exactly 16 and the composer
    // allows skipping. In every other case it emits the spacer again.
    if (`$changed` and 0x51 != 16 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1565960479.toInt(),
          `$changed`,
          -1,
          "com.platform.mediacenter.ui.screens.detail.component.ComposableSingletons\$CommentsBottomSheetKt.lambda-1.<anonymous> (CommentsBottomSheet.kt:222)",
        )
      }
      Spacer(modifier = Modifier.height(24.dp), `$composer`, 0x6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
