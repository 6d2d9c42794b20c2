/*
 * Runs downloads keyed by URL for the UI, keeping one Downloader and one IO Job per URL in
 * concurrent maps so that a second start for a running URL is ignored. startDownload creates the
 * Downloader, attaches its listener through observeDownloaderState, then runs it. Each listener
 * callback becomes a DownloadItems snapshot, which updates the URL-keyed state map and an ongoing
 * notification whose id is the URL's hashCode. A finished or aborted snapshot, or a call to
 * abortDownload, removes that URL's downloader, job, state entry and notification, so the URL can
 * be started again.
 */
package com.platform.mediacenter.viewmodel

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.data.repository.DownloadRepository
import com.platform.mediacenter.utils.DownloadActionReceiver
import com.platform.mediacenter.utils.Downloader
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DownloadViewModel2 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager,
    private val repository: DownloadRepository
) : ViewModel() {

    // StateFlow برای وضعیت کلی دانلودها
    private val _downloadState =
        MutableStateFlow<Map<String, DownloadItems>>(emptyMap())

    /**
     * Exposes the map's values as a list that starts empty; WhileSubscribed(5000) keeps the
     * mapping running for five seconds after the last collector leaves.
     */
    val downloadState = _downloadState
        .map { state -> state.values.toList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

    // برای جلوگیری از شروع دانلود تکراری
    private val activeDownloaders =
        ConcurrentHashMap<String, Downloader>()

    /**
     * startDownload checks this map, not activeDownloaders, to reject duplicates, and every
     * teardown path removes and cancels the entry here.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()

    init {
        // Sends the receiver's cancel action to this instance's abortDownload, so a notification
        // action tears down the same maps and state as a UI call; a later instance of this
        // ViewModel replaces the binding.
        DownloadActionReceiver.onCancel = ::abortDownload
    }

    // دانلودهای در حال انجام و تکمیل شده
    val history = repository.getAllDownload()?.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList(),
    )

    // شروع دانلود جدید
    fun startDownload(url: String, fileName: String?, title: String?, imageUrl: String?, category: String?) {
        // The entry lasts from when the job is stored below until teardown, so repeat calls for a
        // running URL create no second Downloader.
        if (activeJobs.containsKey(url)) {
            return
        }

        // Only the category is transformed: it is Base64-encoded with NO_WRAP, so the result has
        // no line breaks, and a null category stays null.
        val downloader =
            Downloader(
                context,
                url,
                fileName,
                repository,
                viewModelScope,
                title,
                imageUrl,
                category?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) },
            )

        activeDownloaders[url] = downloader

        // The listener is attached before startDownload runs, so the earliest updates reach the
        // state map and notification.
        val job =
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    observeDownloaderState(url, downloader)
                    downloader.startDownload()
                } catch (e: Exception) {
                    // Shows the Toast on the main thread; abortDownload starts its own IO work and
                    // removes the notification right away.
                    withContext(Dispatchers.Main) {
                        // Torn down like a cancel, so the url can be started again.
                        abortDownload(url)
                        Toast
                            .makeText(context, e.message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

        // The job is stored only after launch returns; the terminal branch in
        // observeDownloaderState removes and cancels it from here.
        activeJobs[url] = job
    }

    private fun observeDownloaderState(
        url: String,
        currentDownloader: Downloader,
    ) {
        // Turns the callback listener into a cold flow: each callback copies the downloader's
        // current fields into a DownloadItems snapshot, and awaitClose clears the listener when
        // collection stops.
        val flow =
            callbackFlow {
                currentDownloader.setDownloadStateListener(
                    object :
                        Downloader.DownloadStateListener {
                        override fun downloadStateUpdate(downloader: Downloader) {
                            val items =
                                DownloadItems(
                                    downloader.url,
                                    downloader.fileName,
                                    downloader,
                                    downloader.progressPercentage,
                                    downloader.bytesReceived,
                                    downloader.totalSize,
                                    downloader.errorMessage,
                                    downloader.downloadSpeed,
                                    downloader.isPaused,
                                    downloader.isAborted,
                                    downloader.isFinished,
                                )
                            // trySend never suspends; if the channel buffer is full the snapshot
                            // is dropped, and the next callback carries fresher values.
                            trySend(items)
                        }
                    },
                )
                awaitClose {
                    currentDownloader.setDownloadStateListener(null)
                }
            }

        // Collects on viewModelScope rather than inside the IO job, so cancelling that job does
        // not stop this collector; only cancel() below or clearing the scope does.
        viewModelScope.launch {
            flow.collect {
                // Uses the same hashCode that removeNotification cancels, so each URL owns one
                // notification; URLs with equal hash codes would share it.
                val idNotification = it.url.hashCode()
                _downloadState.update { state -> state + (url to it) }
                // نوتیفیکیشن پیشرفت
                updateDownloadNotification(
                    id = idNotification,
                    state = it,
                )

                // A terminal snapshot gets the same cleanup as abortDownload; the notification
                // just posted for it is removed right after.
                if (it.isAborted || it.isFinished) {
                    activeDownloaders.remove(url)
                    activeJobs.remove(url)?.cancel()
                    _downloadState.update { state -> state - url }
                    removeNotification(it.url ?: "")
                    // Cancels this collecting coroutine, which closes the callbackFlow and runs
                    // awaitClose, detaching the listener.
                    cancel()
                }
            }
        }
    }

    /**
     * Pause and resume do nothing for a URL with no active Downloader.
     */
    fun pauseDownload(url: String) {
        activeDownloaders[url]?.pauseDownload()
    }

    fun resumeDownload(url: String) {
        activeDownloaders[url]?.resumeDownload()
    }

    /**
     * Map and state cleanup run later on IO, while the notification is removed at once on the
     * caller's thread.
     */
    fun abortDownload(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            activeDownloaders[url]?.abortDownload()
            activeJobs.remove(url)?.cancel()
            activeDownloaders.remove(url)

            _downloadState.update { it - url }
        }

        removeNotification(url)
    }

    fun playDownloadedVideo(downloadEntity: DownloadEntity) {
        // A null filePath makes the whole call do nothing.
        downloadEntity.filePath?.let {
            val file = File(it)
            if (!file.exists()) {
                Toast
                    .makeText(context, "فایل وجود ندارد!", Toast.LENGTH_LONG)
                    .show()
                return
            }

            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            val uri =
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file, // file is java.io.File
                )

            val intent =
                Intent(Intent.ACTION_VIEW)
                    .apply {
                        setDataAndType(uri, "video/*")
                        // The read grant lets the player open the content URI; NEW_TASK is needed
                        // because the application context is not an Activity.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast
                    .makeText(
                        context,
                        "هیچ برنامه‌ای برای پخش ویدیو یافت نشد.",
                        Toast.LENGTH_LONG,
                    ).show()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cleanup when ViewModel is destroyed. viewModelScope is already cancelled here, so
        // abortDownload's launch does not run; each downloader is aborted directly.
        activeDownloaders.values.forEach { it.abortDownload() }
        // Because the launch inside abortDownload is skipped, this loop in effect only removes
        // each URL's notification.
        activeDownloaders.keys.forEach { abortDownload(it) }
    }

    fun deleteDownload(
        downloadEntity: DownloadEntity,
        deleteFile: Boolean,
        filePath: String?,
    ) {
        // Deletes the row first; the file goes only when deleteFile is true and the path is
        // non-empty, so a failed file delete still leaves the row gone.
        viewModelScope.launch {
            repository.delete(downloadEntity)
            if (deleteFile) {
                if (!filePath.isNullOrEmpty()) {
                    try {
                        val file = File(filePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun removeNotification(url: String) {
        notificationManager.cancel(url.hashCode())
    }

    private fun updateDownloadNotification(
        id: Int,
        state: DownloadItems,
    ) {
        // Keeps at most 30 characters: a 45-character name shows its first 30, a 12-character name
        // shows whole, and a null name appears as "null".
        val displayName = state.fileName?.substring(0, state.fileName.length.coerceAtMost(30))
        // setOnlyAlertOnce lets each progress update silently replace the notification; a null
        // percentage shows as 0 of 100.
        val builder =
            NotificationCompat
                .Builder(context, "download_channel")
                .setOnlyAlertOnce(true)
                .setContentTitle("در حال دانلود $displayName...")
                .setContentText("${state.progressPercentage}% دریافت شد")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .setProgress(100, state.progressPercentage ?: 0, false)

        if (state.isFinished) {
            builder
                .setContentText("دانلود با موفقیت به پایان رسید.")
                .setOngoing(false)
                .setProgress(0, 0, false)
        }
        // Checked after the finished branch, so an abort or error message overrides the success
        // text even when isFinished is also true.
        if (state.isAborted || state.errMessage != null) {
            builder
                .setContentText("دانلود ناموفق بود.")
                .setOngoing(false)
                .setProgress(0, 0, false)
        }
        notificationManager.notify(id, builder.build())
    }
}
