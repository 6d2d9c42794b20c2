/*
 * Thin layer over DownloadDao for stored download records. Inserts, deletes and file-path updates
 * are suspending calls, while the full list is read as a Flow that callers collect.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.db.DownloadDao
import com.platform.mediacenter.data.model.download.DownloadEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DownloadRepository @Inject constructor(
    private val dao:DownloadDao
)
 {
     suspend fun insertDownloadItem(item: DownloadEntity) {
         dao.insertDownloadInfo(item)
     }

    fun getAllDownload(): Flow<List<DownloadEntity>> = dao.getAllDownloads()

    suspend fun delete(downloadInfo: DownloadEntity){
        dao.deleteDownload(downloadInfo)
    }
     suspend fun updateFilePath( id: String,path:String){
         dao.updateFilePath(id,path)
     }

 }
