/*
 * Reloads a title's details and its favorite status through the view model on every resume,
 * including the first one after the screen starts.
 */
package com.platform.mediacenter.ui.screens.detail

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.mediacenter.viewmodel.DetailViewModel

/** Lifecycle observer that (re)fetches detail data when the screen resumes. */
internal class DetailScreenLifecycleObserver(
    private val videoId: String,
    private val type: String,
    private val viewModel: DetailViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored, so pausing or stopping sends no request.
        if (event == Lifecycle.Event.ON_RESUME) {
            Log.e("TEST_LOG", "ON_RESUME: getSingleDetails called for videoId=$videoId type=$type")
            // The argument order here is type first, then videoId.
            viewModel.getSingleDetails(type, videoId)
            viewModel.getFavoriteStatus(videoId)
        }
    }
}
