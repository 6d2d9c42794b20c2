package com.platform.mediacenter.data.model.download

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One download of the history, as Room stores it. createdAt takes construction time by default;
 * copy() keeps the stored value. category is stored as Base64 text.
 */
@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val workId: String? = null,
    val fileName: String,
    val url: String,
    val status: DownloadStatus,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val createdAt: Long = System.currentTimeMillis(),
    val filePath: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val category: String? = null
)
