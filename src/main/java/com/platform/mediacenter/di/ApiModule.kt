package com.platform.mediacenter.di

import com.platform.mediacenter.data.api.ContinueWatchingApi
import com.platform.mediacenter.data.api.CountryApi
import com.platform.mediacenter.data.api.DetailApi
import com.platform.mediacenter.data.api.DeviceManagerApi
import com.platform.mediacenter.data.api.FavouriteApi
import com.platform.mediacenter.data.api.GenreApi
import com.platform.mediacenter.data.api.GenreItemApi
import com.platform.mediacenter.data.api.HomeApi
import com.platform.mediacenter.data.api.LiveTvApi
import com.platform.mediacenter.data.api.NotificationApi
import com.platform.mediacenter.data.api.PaymentApi
import com.platform.mediacenter.data.api.ProfileApi
import com.platform.mediacenter.data.api.PurchaseHistoryApi
import com.platform.mediacenter.data.api.SearchApi
import com.platform.mediacenter.data.api.SubscriptionApi
import com.platform.mediacenter.data.api.TvSeriesApi
import com.platform.mediacenter.data.api.UserAccountApi
import com.platform.mediacenter.data.api.VideoReactionApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/** Every Retrofit interface of data/api, on the one Retrofit of NetworkModule. */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideContinueWatchingApi(retrofit: Retrofit): ContinueWatchingApi = retrofit.create(ContinueWatchingApi::class.java)

    @Provides
    @Singleton
    fun provideCountryApi(retrofit: Retrofit): CountryApi = retrofit.create(CountryApi::class.java)

    @Provides
    @Singleton
    fun provideDetailApi(retrofit: Retrofit): DetailApi = retrofit.create(DetailApi::class.java)

    @Provides
    @Singleton
    fun provideDeviceManagerApi(retrofit: Retrofit): DeviceManagerApi = retrofit.create(DeviceManagerApi::class.java)

    @Provides
    @Singleton
    fun provideFavouriteApi(retrofit: Retrofit): FavouriteApi = retrofit.create(FavouriteApi::class.java)

    @Provides
    @Singleton
    fun provideGenreApi(retrofit: Retrofit): GenreApi = retrofit.create(GenreApi::class.java)

    @Provides
    @Singleton
    fun provideGenreItemApi(retrofit: Retrofit): GenreItemApi = retrofit.create(GenreItemApi::class.java)

    @Provides
    @Singleton
    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)

    @Provides
    @Singleton
    fun provideLiveTvApi(retrofit: Retrofit): LiveTvApi = retrofit.create(LiveTvApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    @Singleton
    fun providePaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun providePurchaseHistoryApi(retrofit: Retrofit): PurchaseHistoryApi = retrofit.create(PurchaseHistoryApi::class.java)

    @Provides
    @Singleton
    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)

    @Provides
    @Singleton
    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)

    @Provides
    @Singleton
    fun provideTvSeriesApi(retrofit: Retrofit): TvSeriesApi = retrofit.create(TvSeriesApi::class.java)

    @Provides
    @Singleton
    fun provideUserAccountApi(retrofit: Retrofit): UserAccountApi = retrofit.create(UserAccountApi::class.java)

    @Provides
    @Singleton
    fun provideVideoReactionApi(retrofit: Retrofit): VideoReactionApi = retrofit.create(VideoReactionApi::class.java)
}
