/*
 * Defines the app's colours: fixed palette values, and extension properties on Material `Colors`
 * that pick a light or dark shade from `isLight`. The `get...` functions wrap three of those
 * properties for callers.
 */
package com.platform.mediacenter.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val ColorPrimary = Color(0xFFE50914)
/**
 * Both `colorPrimary` and `ColorPrimary` would compile to a getter named `getColorPrimary`, so
 * this one is given another JVM name.
 */
@get:JvmName("getColorPrimaryLowercase")
val colorPrimary = ColorPrimary
val colorAccent = Color(0xFF1F1F1F)
val blackWindowLight = Color(0xFF141414)
val Red600 = Color(0xFFE53935)

/**
 * Text contrast flips with the theme: near-black on light and near-white on dark.
 */
val Colors.darkText: Color get() = if (isLight) Color(0xFF121212) else Color(0xFFF5F5F5)
val Colors.semiDarkText: Color get() = if (isLight) Color(0xFF5F5F5F) else Color(0xFFBDBDBD)
/**
 * This one and the bottom-bar and top-bar colours stay the same in both themes.
 */
val Colors.textLight: Color get() = Color(0xFFF5F5F5)
val Colors.searchBarBg: Color get() = if (isLight) Color(0xFFECECEC) else Color(0xFF2A2A2A)
val Colors.cardBg: Color get() = if (isLight) Color(0xFFF7F7F7) else Color(0xFF232323)
val Colors.selectedBottomBar: Color get() = ColorPrimary
val Colors.unSelectedBottomBar: Color get() = if (isLight) Color(0xFF8A8A8A) else Color(0xFF5C5C5C)
/**
 * The three top-bar stops fade black from mostly opaque, through half, to fully transparent.
 */
val Colors.topbarStart: Color get() = Color(0xE6000000)
val Colors.topbarCenter: Color get() = Color(0x80000000)
val Colors.topbarEnd: Color get() = Color(0x00000000)

/**
 * The extension property's getter already compiles to `getDarkText(Colors)`, so each wrapper needs
 * its own JVM name.
 */
@JvmName("darkTextOf")
fun getDarkText(colors: Colors): Color = colors.darkText
@JvmName("semiDarkTextOf")
fun getSemiDarkText(colors: Colors): Color = colors.semiDarkText
@JvmName("cardBgOf")
fun getCardBg(colors: Colors): Color = colors.cardBg
