/*
 * Builds the app's single Room database, media_center.db, on the application context, and hands
 * out its download DAO.
 */
package com.platform.mediacenter.di

import android.content.Context
import androidx.room.Room
import com.platform.mediacenter.data.db.AppDatabase
import com.platform.mediacenter.data.db.DownloadDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "media_center.db").build()

    /**
     * Unscoped, so Hilt calls downloadDao() on the one singleton database for each injection. The
     * database stays the single owner of the connection.
     */
    @Provides
    fun provideDownloadDao(database: AppDatabase): DownloadDao = database.downloadDao()
}
