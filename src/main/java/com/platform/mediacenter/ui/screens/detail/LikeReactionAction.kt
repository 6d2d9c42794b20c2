/*
 * Each time this no-argument callback is invoked, it sends a like reaction for the held detail's
 * video id to the view model.
 */
package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.viewmodel.DetailViewModel

/**
 * Handles like click (reaction).
 */
class LikeReactionAction(
    private val viewModel: DetailViewModel,
    private val detail: SingleDetailResponseV105
) : Function0<Unit> {

    override fun invoke() {
        viewModel.handleReactionClick(detail.videosId, "like")
    }
}
