/*
 * Keeps one shared composable lambda instance that wraps CommentsListEndSpacer and is typed as
 * lazy-list item content, so the comments list can add it as its trailing 24 dp gap.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

object CommentsBottomSheetContents {
  @Suppress("UNCHECKED_CAST")
  internal val listEndSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
    -1565960479,
    false,
    CommentsListEndSpacer,
  ) as Function3<LazyItemScope, Composer, Int, Unit>
}
