/*
 * Wraps one download as a no-argument callback that aborts it through the view model.
 */
package com.platform.mediacenter.ui.screens.download

import com.platform.mediacenter.viewmodel.DownloadItems
import com.platform.mediacenter.viewmodel.DownloadViewModel2

internal class AbortDownloadAction(
    private val download: DownloadItems,
    private val viewModel: DownloadViewModel2
) : () -> Unit {
    override fun invoke() {
        // A download with a null URL makes this call do nothing.
        download.url?.let { viewModel.abortDownload(it) }
    }
}
