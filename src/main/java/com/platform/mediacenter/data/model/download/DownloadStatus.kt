package com.platform.mediacenter.data.model.download

/**
 * Only end states exist; no value marks a download still running.
 */
enum class DownloadStatus {
    SUCCESS, CANCELED, FAILED
}
