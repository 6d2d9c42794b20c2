/*
 * Holds five composable lambdas as singleton fields, so the same instances are reused and not
 * rebuilt on each composition. Four have the lazy-grid item signature. Each of them ignores its
 * scope and index and draws a single MovieItemBoxShimmer, so any of them can fill placeholder grid
 * cells. The fifth takes no arguments and draws a short rounded bar. Each is made by
 * composableLambdaInstance with its own integer key and tracking set to false, then cast back to
 * its declared function type.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.platform.mediacenter.ui.components.MovieItemBoxShimmer

// Shared composable lambdas: shimmer placeholders for grid items and a small rounded bar
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$MoreItemScreenKt` {
    @JvmField
    val lambda_1: @Composable (LazyGridItemScope.(Int) -> Unit) =
        composableLambdaInstance(
            -40661043,
            false,
            @Composable { _: LazyGridItemScope, _: Int ->
                MovieItemBoxShimmer()
            },
        ) as @Composable (LazyGridItemScope.(Int) -> Unit)

    /**
     * Same body as lambda_1, but it has its own key, so the runtime treats it as a separate group.
     */
    @JvmField
    val lambda_2: @Composable (LazyGridItemScope.(Int) -> Unit) =
        composableLambdaInstance(
            -1220947530,
            false,
            @Composable { _: LazyGridItemScope, _: Int ->
                MovieItemBoxShimmer()
            },
        ) as @Composable (LazyGridItemScope.(Int) -> Unit)

    @JvmField
    val lambda_3: @Composable (LazyGridItemScope.(Int) -> Unit) =
        composableLambdaInstance(
            -167910763,
            false,
            @Composable { _: LazyGridItemScope, _: Int ->
                MovieItemBoxShimmer()
            },
        ) as @Composable (LazyGridItemScope.(Int) -> Unit)

    @JvmField
    val lambda_4: @Composable (LazyGridItemScope.(Int) -> Unit) =
        composableLambdaInstance(
            885126004,
            false,
            @Composable { _: LazyGridItemScope, _: Int ->
                MovieItemBoxShimmer()
            },
        ) as @Composable (LazyGridItemScope.(Int) -> Unit)

    /**
     * The bar itself measures 40 by 4 dp, and the 12 dp vertical padding outside it makes the Box
     * take 28 dp of height (12 + 4 + 12).
     */
    @JvmField
    val dragHandle: @Composable () -> Unit =
        composableLambdaInstance(
            1480513580,
            false,
            @Composable {
                // A 2 dp corner radius on a 4 dp tall shape makes both ends fully round. Because
                // clip comes before background, the colour fills only that rounded shape.
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 0.dp, vertical = 12.dp)
                            .width(40.dp)
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color(4285427310)),
                )
            },
        ) as @Composable () -> Unit
}
