/*
 * Room access to the downloads table: insert or replace a record, watch all records, delete one,
 * and set one record's file path.
 */
package com.platform.mediacenter.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.platform.mediacenter.data.model.download.DownloadEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadInfo(item: DownloadEntity)

    /**
     * The Flow emits again after every change to the table, newest first by createdAt.
     */
    @Query("SELECT * FROM downloads ORDER BY createdAt DESC")
    fun getAllDownloads(): Flow<List<DownloadEntity>>

    @Delete
    suspend fun deleteDownload(item: DownloadEntity)

    /**
     * An unknown id updates no row and raises no error.
     */
    @Query("UPDATE downloads SET filePath = :path WHERE id = :id")
    suspend fun updateFilePath(id: String, path: String)
}
