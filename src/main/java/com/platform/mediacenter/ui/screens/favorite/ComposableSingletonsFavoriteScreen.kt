/*
 * Holds fixed composable pieces for the favorites screen: an OK button label, an
 * authentication-error dialog title and message in Persian, and a shimmer grid cell. Each is built
 * once in this object through composableLambdaInstance and cast to its function type, so every
 * caller reuses the same lambda instance.
 */
package com.platform.mediacenter.ui.screens.favorite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer

object `ComposableSingletons$FavoriteScreenKt` {

    /**
     * The RowScope receiver lets this label be passed straight in as button content.
     */
    internal val okButtonLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        561213162,
        false,
        @Composable fun RowScope.() { Text(text = "باشه") }
    ) as @Composable RowScope.() -> Unit

    internal val authErrorTitle: @Composable () -> Unit = composableLambdaInstance(
        -141920521,
        false,
        @Composable { Text(text = "خطای احراز هویت") }
    ) as @Composable () -> Unit

    internal val authErrorText: @Composable () -> Unit = composableLambdaInstance(
        -1798926762,
        false,
        @Composable {
            Text(
                text = "دسترسی شما منقضی شده است. برای خروج تایید کنید."
            )
        }
    ) as @Composable () -> Unit

    /**
     * The index is ignored, so every grid cell shows the same MovieItemBoxShimmer placeholder.
     */
    internal val shimmerCell: @Composable LazyGridItemScope.(Int) -> Unit =
        composableLambdaInstance(
            -266449678,
            false,
            @Composable fun LazyGridItemScope.(index: Int) { MovieItemBoxShimmer() }
        ) as @Composable LazyGridItemScope.(Int) -> Unit
}
