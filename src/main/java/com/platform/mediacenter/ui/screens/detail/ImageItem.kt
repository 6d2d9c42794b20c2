/*
 * Holds an image URL and an optional title that defaults to empty.
 */
package com.platform.mediacenter.ui.screens.detail

data class ImageItem(
    val imageUrl: String,
    val title: String = ""
)
