/*
 * Supplies one app-wide NotificationManager and registers its channel ids the first time it is
 * injected, so anything that posts to those ids must get the manager from here first.
 */
package com.platform.mediacenter.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.platform.mediacenter.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NotificationModule {

    /** The system's NotificationManager, with the channels that downloads and pushes post to. */
    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. On older systems the manager is returned
        // without them, and notifications there need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset it; Android only updates its
            // name, so a user's own settings survive later app starts.
            manager.createNotificationChannel(
                NotificationChannel("download_channel", context.getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW)
            )
            // High importance lets these notifications show over the screen, unlike the
            // low-importance download channel.
            manager.createNotificationChannel(
                NotificationChannel("fcm_channel", context.getString(R.string.notification), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        return manager
    }
}
