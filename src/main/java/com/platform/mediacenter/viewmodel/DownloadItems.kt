/*
 * Immutable snapshot of one download: its url, file name, Downloader, progress counters, error
 * text and pause, abort and finish flags.
 */
package com.platform.mediacenter.viewmodel

import com.platform.mediacenter.data.model.download.DownloadStatus
import com.platform.mediacenter.utils.Downloader

data class DownloadItems(
    val url: String? = null,
    val fileName: String? = null,
    val downloader: Downloader? = null,
    val progressPercentage: Int? = null,
    val bytesReceived: Long? = null,
    val totalSize: Long? = null,
    val errMessage: String? = null,
    val downloadSpeed: Long? = null,
    val isPaused: Boolean = false,
    val isAborted: Boolean = false,
    val isFinished: Boolean = false
) {
    /**
     * Only isPaused decides this, so an aborted or finished item still reports RUNNING.
     */
    val status: DownloadStatus get() = if (isPaused) DownloadStatus.PAUSED else DownloadStatus.RUNNING
}
