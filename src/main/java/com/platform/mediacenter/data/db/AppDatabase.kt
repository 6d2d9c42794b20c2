/*
 * Room database with one table of DownloadEntity rows, reached through downloadDao.
 */
package com.platform.mediacenter.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.platform.mediacenter.data.model.download.DownloadEntity

/**
 * exportSchema = false means Room writes no schema file for version 1.
 */
@Database(entities = [DownloadEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
}
