/*
 * This follows the same flow as the cast sheet but uses the comments body. The content is set
 * synchronously first, and then the suspending show() runs in a coroutine launched in the given
 * scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the bottom sheet displaying the list of comments.
 */
class ShowCommentsSheet(
    private val viewModel: DetailViewModel,
    private val scope: CoroutineScope,
    private val modalState: ModalBottomSheetState
) : Function0<Unit> {

    override fun invoke() {
        viewModel.showBottomSheet(BottomSheetContent.Comments)
        scope.launch { modalState.show() }
    }
}
