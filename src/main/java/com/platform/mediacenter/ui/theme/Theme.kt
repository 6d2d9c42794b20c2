/*
 * Builds the app's Material theme: one font family as the default for all typography, dark and
 * light palettes that share the primary colours, and the spacing and shape values read through
 * composition locals. MediaCenterTheme picks the palette from darkTheme, which defaults to dark,
 * and passes the same typography either way. It then wraps the content in a
 * CompositionLocalProvider, so anything inside can read LocalSpacing and LocalShape.
 */
package com.platform.mediacenter.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.platform.mediacenter.R

val font_standard = FontFamily(Font(R.font.irs))

/**
 * Dark mode sets background, surface and every "on" colour, so text is white on each of them.
 */
private val DarkColorPalette = darkColors(
    primary = ColorPrimary,
    primaryVariant = Red600,
    secondary = ColorPrimary,
    background = blackWindowLight,
    surface = colorAccent,
    onPrimary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White
)

/**
 * Only the primary colours and onPrimary are set; background, surface and the other "on" colours
 * keep the lightColors defaults.
 */
private val LightColorPalette = lightColors(
    primary = ColorPrimary,
    primaryVariant = Red600,
    secondary = ColorPrimary,
    onPrimary = Color.White
)

/**
 * let gives copy() the font-carrying defaults to start from. Headings keep their other attributes,
 * but h1 and h2 also lose their default letter spacing.
 */
private val AppTypography = Typography(defaultFontFamily = font_standard).let {
    it.copy(
        h1 = it.h1.copy(fontSize = 24.sp, letterSpacing = 0.sp),
        h2 = it.h2.copy(fontSize = 22.sp, letterSpacing = 0.sp),
        h3 = it.h3.copy(fontSize = 20.sp),
        h4 = it.h4.copy(fontSize = 18.sp),
        h5 = it.h5.copy(fontSize = 16.sp),
        h6 = it.h6.copy(fontSize = 14.sp),
        body1 = TextStyle(fontFamily = font_standard, fontSize = 14.sp),
    )
}

@Composable
fun MediaCenterTheme(darkTheme: Boolean = true, content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        typography = AppTypography
    ) {
        // A fresh Spacing() and Shape() are provided each time the theme composes.
        CompositionLocalProvider(
            LocalSpacing provides Spacing(),
            LocalShape provides Shape(),
            content = content
        )
    }
}
