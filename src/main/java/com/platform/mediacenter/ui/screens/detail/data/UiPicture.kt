/*
 * Picture display data; title may be null, counts default to 12 and 4.
 */
package com.platform.mediacenter.ui.screens.detail.data

data class UiPicture(
    val id: String,
    val imageUrl: String,
    val title: String?,
    val likeCount: Int = 12,
    val dislikeCount: Int = 4
)
