/*
 * Provides an authentication dialog's OK label, error title and access-expired message as cached
 * composable lambdas; the label takes RowScope for a button slot, and the other two take no
 * receiver.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The first argument is the key Compose uses to identify each lambda's group across
 * recompositions.
 */
@Suppress("UNCHECKED_CAST")
object ProfileManagerAuthDialogTexts {
    // 1. متن دکمه تایید
    internal val okButtonLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1937046133, false, @Composable { _: RowScope ->
            Text("باشه")
        }) as Function3<RowScope, Composer, Int, Unit>

    // 2. عنوان پیام خطای احراز هویت
    internal val authErrorTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-157271842, false, @Composable {
            Text("خطای احراز هویت")
        }) as Function2<Composer, Int, Unit>

    // 3. متن پیام انقضای دسترسی
    internal val accessExpiredText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(849650847, false, @Composable {
            // This is plain material Text with no style or colour set, so the surrounding theme
            // decides its look.
            Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
        }) as Function2<Composer, Int, Unit>
}
