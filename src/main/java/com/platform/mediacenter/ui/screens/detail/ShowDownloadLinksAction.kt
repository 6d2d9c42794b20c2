/*
 * Click handler that, inside a coroutine, hides the modal sheet and stores the episode's download
 * links. It then switches the sheet content to download links and shows the sheet again.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState

import com.platform.mediacenter.data.model.detail.EpisodeResponse
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowDownloadLinksAction(
        private val scope: CoroutineScope,
        private val modalState: ModalBottomSheetState,
        private val viewModel: DetailViewModel,
        private val episode: EpisodeResponse
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // hide and show suspend until they finish, so an open sheet is closed before its
            // content is swapped and reopened.
            modalState.hide()
            viewModel.setSelectedDownloadLinks(episode.downloadLinks)
            viewModel.showBottomSheet(BottomSheetContent.DownloadLinks)
            modalState.show()
        }
    }
}
