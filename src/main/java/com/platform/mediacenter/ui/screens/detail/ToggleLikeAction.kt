package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.viewmodel.DetailViewModel

/**
 * Toggles the like and refreshes the favorite status via the ViewModel.
 */
class ToggleLikeAction(
    private val viewModel: DetailViewModel,
    private val detail: SingleDetailResponseV105
) : Function0<Unit> {

    override fun invoke() {
        viewModel.toggleLike(detail.videosId)
        // Favorite status for the same id is requested again after toggling, so the shown state
        // refreshes.
        viewModel.getFavoriteStatus(detail.videosId)
    }
}
