/*
 * A click handler that, in one coroutine, closes the modal sheet, passes the episode's download
 * links to the view model, switches the sheet to the download list and reopens it.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

import com.platform.mediacenter.data.model.detail.EpisodeResponse
import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadLinksSheetAction(
    private val scope: CoroutineScope,
    private val modalState: ModalBottomSheetState,
    private val viewModel: DetailViewModel,
    private val episode: EpisodeResponse
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Hiding first means the content swap happens while the sheet is closed.
            modalState.hide()
            viewModel.setSelectedDownloadLinks(episode.downloadLinks)
            viewModel.showBottomSheet(BottomSheetContent.DownloadLinks)
            modalState.show()
        }
    }
}
