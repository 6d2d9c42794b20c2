package com.platform.mediacenter.data.model.download

/**
 * timestamp takes construction time by default; copy() keeps the stored value.
 */
data class DownloadEntity(
    val id: Int = 0,
    val workId: String? = null,
    val fileName: String,
    val url: String,
    val status: DownloadStatus,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val timestamp: Long = System.currentTimeMillis(),
    val filePath: String? = null
)
