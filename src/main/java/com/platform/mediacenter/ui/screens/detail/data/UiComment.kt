/*
 * Immutable display data for one comment; relativeTime is preformatted text, not a timestamp.
 */
package com.platform.mediacenter.ui.screens.detail.data

data class UiComment(
    val id: String,
    val userName: String,
    val rating: Int,
    val text: String,
    val relativeTime: String,
    val likeCount: Int,
    val dislikeCount: Int
)
