package com.platform.mediacenter.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.platform.mediacenter.data.datastore.DataStoreRepository
import com.platform.mediacenter.data.datastore.DeviceDataStore
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    /**
     * Every request goes to Constants.BASE_URL as it is when the request is made (the splash waits
     * for it to be set), and carries the stored access token, when there is one, and this device's
     * id.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        dataStore: DataStoreRepository,
        deviceDataStore: DeviceDataStore
    ): OkHttpClient {
        val headers = Interceptor { chain ->
            val token = runBlocking { dataStore.getString(DataStoreViewModel.ACCESS_TOKEN_KEY) }
            val deviceId = runBlocking { deviceDataStore.getDeviceId() }
            val called = chain.request().url
            val url = Constants.BASE_URL.toHttpUrl().newBuilder()
                .addEncodedPathSegments(called.encodedPath.removePrefix("/"))
                .encodedQuery(called.encodedQuery)
                .build()
            val request = chain.request().newBuilder()
                .url(url)
                .header("Device-Id", deviceId)
                .apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }
                .build()
            chain.proceed(request)
        }
        return OkHttpClient.Builder()
            .addInterceptor(headers)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** The interceptor above puts each call on Constants.BASE_URL; this base is only its form. */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
