/*
 * Holds one sample video; likes and dislikes default to 122 and 6.
 */
package com.platform.mediacenter.ui.screens.detail.data

data class MockVideo(
    val id: String,
    val title: String,
    val description: String,
    val thumbnail: String,
    val duration: String,
    val videoUrl: String,
    val likeCount: Int = 122,
    val dislikeCount: Int = 6
)
