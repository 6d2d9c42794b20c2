package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.viewmodel.DetailViewModel

/**
 * Toggles the like and refreshes the favorite status via the ViewModel.
 */
class ToggleLikeReactionAction(
    private val viewModel: DetailViewModel,
    private val detail: SingleDetailResponseV105
) : Function0<Unit> {

    override fun invoke() {
        // These are the same two steps as ToggleLikeAction: toggle, then request favorite status
        // again for the same id.
        viewModel.toggleLike(detail.videosId)
        viewModel.getFavoriteStatus(detail.videosId)
    }
}
