package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Static singletons for lambdas at file VerifySwitchScreen.kt.
 */
@Suppress("ktlint")
internal object ComposableSingletonsVerifySwitchScreen {
  /**
   * The RowScope receiver lets this be passed where Row-scoped content is expected.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
    VerifySwitchScreenLambda1()
  }

  /**
   * Shared instances mean callers never rebuild these lambdas.
   */
  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    VerifySwitchScreenLambda2()
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    VerifySwitchScreenLambda3()
  }
}
