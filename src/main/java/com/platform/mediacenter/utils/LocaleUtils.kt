/*
 * Switches the app's language by making a Locale from the given code the JVM default and writing
 * it into the context's resources.
 */
package com.platform.mediacenter.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object LocaleUtils {

    fun setLocale(context: Context, language: String) {
        updateResource(context, language)
    }

    private fun updateResource(context: Context, language: String) {
        val resouces: Resources = context.resources
        val locale = Locale(language)
        // The copy carries the new locale, so the current configuration stays untouched until
        // updateConfiguration applies the copy.
        val config = Configuration(resouces.configuration)
        context.createConfigurationContext(resouces.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        // This updates the resources of the context passed in.
        context.resources.updateConfiguration(config, resouces.displayMetrics)
    }
}
