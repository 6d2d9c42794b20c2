package com.platform.mediacenter.utils

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.platform.mediacenter.MainActivity
import com.platform.mediacenter.navigation.Screen

/** Opens the app on the notifications screen when the user taps a push notification. */
class NotificationClickHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_ROUTE, Screen.Notification.route)
        context.startActivity(intent)
    }

    companion object {
        /** The route that MainActivity opens once the start has led past the splash. */
        const val EXTRA_ROUTE = "route"
    }
}
