/*
 * Holds one download's state under its workId, with counts defaulting to zero.
 */
package com.platform.mediacenter.viewmodel

import java.util.UUID

data class DownloadItem(
    val workId: UUID,
    val fileName: String,
    val progress: Int,
    val downloaded: Long = 0,
    val total: Long = 0,
    val isPaused: Boolean = false,
    val url: String
)
