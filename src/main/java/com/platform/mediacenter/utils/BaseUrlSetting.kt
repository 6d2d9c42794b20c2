package com.platform.mediacenter.utils

import android.content.Context
import com.platform.mediacenter.R

/**
 * The one setting that names the server: SharedPreferences "settings"/"base_url", which falls back
 * to R.string.base_url. MyApp reads it into Constants.BASE_URL at start.
 */
object BaseUrlSetting {
    private const val PREFS = "settings"
    private const val KEY = "base_url"

    fun read(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY, null) ?: context.getString(R.string.base_url)

    /** Stores [url] and applies it at once, as the next start would. */
    fun write(context: Context, url: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, url).apply()
        Constants.BASE_URL = url
    }
}
