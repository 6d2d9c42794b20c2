package com.platform.mediacenter.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The cancel button of a download's notification: aborts the download of the "url" extra. */
class DownloadActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val url = intent.getStringExtra("url") ?: return
        onCancel?.invoke(url)
    }

    companion object {
        /** Set by the view model that runs the downloads. */
        var onCancel: ((String) -> Unit)? = null
    }
}
