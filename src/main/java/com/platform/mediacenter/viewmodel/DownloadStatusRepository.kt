/*
 * Keeps a paused flag per file name in a process-wide map held only in memory.
 */
package com.platform.mediacenter.viewmodel

object DownloadStatusRepository {
    private val downloadStatuses = mutableMapOf<String, Boolean>()

    fun setPauseStatus(fileName: String, isPaused : Boolean) {
        // Later calls overwrite.
        downloadStatuses[fileName] = isPaused
    }

    fun isPaused(fileName: String): Boolean {
        return downloadStatuses[fileName] ?: false // Default to not paused
    }

}
