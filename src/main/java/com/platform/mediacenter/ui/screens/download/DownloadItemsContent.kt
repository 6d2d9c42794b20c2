/*
 * Renders one row of the active-download list. The index selects a DownloadItems, and pause,
 * resume and abort callbacks are built bound to that download.
 */
package com.platform.mediacenter.ui.screens.download

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.viewmodel.DownloadItems
import com.platform.mediacenter.viewmodel.DownloadViewModel2

class DownloadItemsContent(
    private val items: List<DownloadItems>,
    private val viewModel: DownloadViewModel2
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val download = items[index]
        // cancelDownload receives the abort action, so cancelling a row aborts that download by
        // its URL.
        DownloadItemView(
            download = download,
            onPause = PauseDownloadAction(download, viewModel),
            onResume = ResumeDownloadAction(download, viewModel),
            cancelDownload = AbortDownloadAction(download, viewModel)
        )
    }
}
