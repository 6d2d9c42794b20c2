/*
 * Binds one stored download record to a delete callback whose Boolean argument says whether its
 * file goes too.
 */
package com.platform.mediacenter.ui.screens.download

import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.viewmodel.DownloadViewModel2

internal class DeleteDownloadAction(
    private val viewModel: DownloadViewModel2,
    private val history: DownloadEntity
) : (Boolean) -> Unit {
    override fun invoke(deleteFile: Boolean) {
        // The record's own filePath is passed along, so the path always matches the bound record.
        viewModel.deleteDownload(history, deleteFile, history.filePath)
    }
}
