package com.platform.mediacenter.data.model.download

/**
 * SUCCESS, CANCELED and FAILED end a download; RUNNING and PAUSED mark one still in progress.
 */
enum class DownloadStatus {
    SUCCESS, CANCELED, FAILED, RUNNING, PAUSED
}
