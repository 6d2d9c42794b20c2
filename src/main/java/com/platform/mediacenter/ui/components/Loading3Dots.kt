/*
 * Plays a three-dot Lottie animation that loops forever, choosing the dark or the non-dark raw
 * resource by isDark.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.platform.mediacenter.R

@Composable
fun Loading3Dots(isDark: Boolean) {
    if (isDark) {
        // The composition state's value is null until the raw file has loaded. Until then
        // LottieAnimation draws nothing, so the dots can appear a moment late.
        LottieAnimation(
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading3dotsdark)).value,
            iterations = LottieConstants.IterateForever
        )
    } else {
        LottieAnimation(
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading3dots)).value,
            iterations = LottieConstants.IterateForever,
        )
    }

}
