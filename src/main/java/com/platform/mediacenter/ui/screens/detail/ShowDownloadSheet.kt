/*
 * Switches the modal sheet to the download links of one detail, doing every step inside one
 * launched coroutine so they run in sequence.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the bottom sheet displaying download links.
 */
class ShowDownloadSheet(
    private val scope: CoroutineScope,
    private val modalState: ModalBottomSheetState,
    private val viewModel: DetailViewModel,
    private val detail: SingleDetailResponseV105
) : Function0<Unit> {

    override fun invoke() {
        scope.launch {
            // Hiding first, and waiting for it to finish, lets an open sheet close before its
            // links and body are swapped. The sheet then reopens with the new content.
            modalState.hide()
            viewModel.setSelectedDownloadLinks(detail.downloadLinks)
            viewModel.showBottomSheet(BottomSheetContent.DownloadLinks)
            modalState.show()
        }
    }
}
