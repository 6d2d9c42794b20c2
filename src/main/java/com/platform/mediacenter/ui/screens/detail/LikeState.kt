/*
 * Lists the three like states: no vote, liked, or disliked.
 */
package com.platform.mediacenter.ui.screens.detail

enum class LikeState {
    None,
    Liked,
    Disliked
}
