/*
 * When invoked, it first sets the view model's sheet body to the cast view. It then launches a
 * coroutine in the given scope to show the modal sheet, because show() suspends.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the bottom sheet displaying the cast.
 */
class ShowCastSheet(
    private val viewModel: DetailViewModel,
    private val scope: CoroutineScope,
    private val modalState: ModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        viewModel.showBottomSheet(BottomSheetContent.Cast)
        scope.launch { modalState.show() }
    }
}
