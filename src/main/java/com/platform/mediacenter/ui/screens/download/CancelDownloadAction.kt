/*
 * Wraps a cancel callback so that invoking this object simply forwards to it.
 */
package com.platform.mediacenter.ui.screens.download

internal class CancelDownloadAction(
    private val cancelDownload: () -> Unit
) : () -> Unit {
    override fun invoke() {
        cancelDownload()
    }
}
