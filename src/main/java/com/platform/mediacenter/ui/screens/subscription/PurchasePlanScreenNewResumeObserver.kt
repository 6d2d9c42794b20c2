/*
 * Lifecycle observer that calls the application's sendBazaarPurchaseToServer with this context and
 * DataStoreViewModel on every ON_RESUME event and ignores all other events.
 */
package com.platform.mediacenter.ui.screens.subscription

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.mediacenter.MyApp
import com.platform.mediacenter.viewmodel.DataStoreViewModel

internal class PurchasePlanScreenNewResumeObserver(
    private val context: Context,
    private val dataStoreViewModel: DataStoreViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
            // The cast throws ClassCastException if the application context is not MyApp.
            val app = context.applicationContext as MyApp
            app.sendBazaarPurchaseToServer(context, dataStoreViewModel)
        }
    }
}
