/*
 * Holds the layout constants the screens share. `Dimensions` has fixed paddings. `Spacing` and
 * `Shape` are value sets provided through static composition locals. Composables read spacing
 * through `MaterialTheme.spacing`, and the defaults apply wherever no value is provided.
 */
package com.platform.mediacenter.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * These are plain constants, not composition locals, so they cannot be overridden for part of the
 * tree.
 */
object Dimensions {
    /** Room that screens leave above their content for the TopAppBar drawn over them. */
    val contentTopPadding = 72.dp
    /** Room that lists leave below their content for the bottom bar. */
    val contentBottomPadding = 64.dp
}

/**
 * The defaults double each step from 4.dp to 32.dp, with 8.dp between small and medium.
 */
data class Spacing(
    val small: Dp = 4.dp,
    val semiMedium: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 32.dp
)

/**
 * A static local is not tracked per reader. Providing a new value recomposes the whole subtree
 * under it.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
/**
 * Renamed for the JVM for the same getter-name clash as the lowercase colour.
 */
@get:JvmName("getLocalSpacingLowercase")
val localSpacing = LocalSpacing

/**
 * `ReadOnlyComposable` fits because this getter only reads the local and emits nothing.
 */
val MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/**
 * Corner radii grow from 4.dp to 16.dp in four steps.
 */
data class Shape(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val biggerSmall: CornerBasedShape = RoundedCornerShape(8.dp),
    val semiMedium: CornerBasedShape = RoundedCornerShape(12.dp),
    val medium: CornerBasedShape = RoundedCornerShape(16.dp)
)

/**
 * Unlike spacing, shapes have no `MaterialTheme` accessor here and are read through
 * `LocalShape.current`.
 */
val LocalShape = staticCompositionLocalOf { Shape() }
@get:JvmName("getLocalShapeLowercase")
val localShape = LocalShape
