/*
 * Binds DataStoreRepository to one DataStoreRepositoryImpl built on the application context,
 * shared by the whole app. NetworkModule's interceptor reads the access token through it on every
 * request.
 */
package com.platform.mediacenter.di

import android.content.Context
import com.platform.mediacenter.data.datastore.DataStoreRepository
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext context: Context): DataStoreRepository =
        DataStoreRepositoryImpl(context)
}
