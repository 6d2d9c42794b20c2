/*
 * Creates a lifecycle observer that reloads the detail data each time the owner resumes, so
 * returning to the screen refreshes it.
 */
package com.platform.mediacenter.ui.screens.detail

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.platform.mediacenter.viewmodel.DetailViewModel

@Suppress("NOTHING_TO_INLINE")
internal inline fun videoResumeObserver(
    videoId: String?,
    type: String,
    viewModel: DetailViewModel
): LifecycleEventObserver = LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_RESUME) {
        Log.e("TEST_LOG", "ON_RESUME: getSingleDetails called for videoId=$videoId type=$type")
        // Details and favorite status are requested even when videoId is null, and only the
        // reaction fetch is skipped when the id is null or empty.
        viewModel.getSingleDetails(type, videoId)
        viewModel.getFavoriteStatus(videoId = videoId)
        if (!videoId.isNullOrEmpty()) viewModel.getVideoReactionFromServer(videoId)
    }
}
