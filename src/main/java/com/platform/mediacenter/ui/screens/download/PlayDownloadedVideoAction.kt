/*
 * Binds one stored download record to a play callback that asks the view model to play it.
 */
package com.platform.mediacenter.ui.screens.download

import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.viewmodel.DownloadViewModel2

internal class PlayDownloadedVideoAction(
    private val viewModel: DownloadViewModel2,
    private val history: DownloadEntity
) : (DownloadEntity) -> Unit {
    override fun invoke(entity: DownloadEntity) {
        // The entity argument is not used, so the bound history record is the one played.
        viewModel.playDownloadedVideo(history)
    }
}
