package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The OK button label, title and text of VerifySwitchScreen's authentication-failure dialog.
 */
internal object VerifySwitchAuthDialogTexts {
  /**
   * The RowScope receiver lets this be passed where Row-scoped content is expected.
   */
  internal val okButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    VerifySwitchScreenLambda1()
  }

  internal val authErrorTitle: @Composable () -> Unit = @Composable {
    AuthErrorTitle()
  }

  internal val accessExpiredText: @Composable () -> Unit = @Composable {
    AccessExpiredText()
  }
}
