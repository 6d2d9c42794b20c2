package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each val holds one shared lambda instance that every call site reuses. The cast from
 * ComposableLambda to a plain function type is unchecked, so the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
object AddEditProfileAuthDialogTexts {

    // 1. متن دکمه تایید
    internal val okButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1196406375, false, @Composable { _: RowScope ->
            Text("باشه")
        }) as Function3<RowScope, Composer, Int, Unit>

    // 2. عنوان پیام خطای احراز هویت
    internal val authErrorTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1894669972, false, @Composable {
            Text("خطای احراز هویت")
        }) as Function2<Composer, Int, Unit>

    // 3. متن پیام انقضای دسترسی
    internal val accessExpiredText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1315903827, false, @Composable {
            // The same two texts appear in ProfileManagerAuthDialogTexts, so any
            // wording change must be made in both objects.
            Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
        }) as Function2<Composer, Int, Unit>
}
