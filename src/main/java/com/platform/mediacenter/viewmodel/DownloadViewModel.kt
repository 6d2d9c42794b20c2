/*
 * Keeps the list of active downloads shown on screen and the stored download history, and runs the
 * downloads as WorkManager work. Starting, resuming or cancelling enqueues or cancels unique work
 * named by the file name, adds or removes a DownloadItem row keyed by its work id, and attaches an
 * observer to that id. The observer turns RUNNING progress into row updates, and turns SUCCEEDED
 * or CANCELLED into history records written through the repository and the removal of the row. A
 * pause flag in DownloadStatusRepository, keyed by file name, lets the CANCELLED handler tell a
 * pause from a cancel. Observers stay registered until onCleared.
 */
package com.platform.mediacenter.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.data.model.download.DownloadStatus
import com.platform.mediacenter.data.repository.DownloadRepository
import com.platform.mediacenter.utils.DownloadActionReceiver
import com.platform.mediacenter.utils.DownloadWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.io.resolve
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt supplies both context and application from the app, and application is handed to
 * AndroidViewModel so getApplication works.
 */
@HiltViewModel
class DownloadViewModel @Inject constructor(
   @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager,
    application: Application,
    private val repository: DownloadRepository
) : AndroidViewModel(application) {

    /**
     * Null when repository.allDownload is null. Otherwise it shares the history, starting with an
     * empty list, and keeps upstream collection alive for 5 seconds after the last collector
     * leaves.
     */
    val history : StateFlow<List<DownloadEntity>>?
     private val workManager = WorkManager.getInstance(application)

    /**
     * Rows are matched on workId everywhere except the two start paths, which match on fileName.
     * It is written with both setValue and postValue, and setValue must run on the main thread.
     */
    private val _downloads = MutableLiveData<List<DownloadItem>>(emptyList())
    val downloads: LiveData<List<DownloadItem>> get() = _downloads

    // Each observed work's LiveData and its observer, removed again when the view model is cleared.
    private val workObservers = mutableListOf<Pair<LiveData<WorkInfo>, Observer<WorkInfo>>>()
    init {
        history=repository.allDownload?.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),emptyList())
    }
    // ------------------------ Public API ------------------------

    fun startOrResumeDownload(
        url: String,
        fileName: String,
        downloadedSoFar: Long = 0L
    )
    {
        // The same three input keys are used by every request built here. downloadedSoFar travels
        // as downloaded_so_far so the work is told how many bytes it already has.
        val work = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(
                workDataOf(
                    "url" to url,
                    "file_name" to fileName,
                    "downloaded_so_far" to downloadedSoFar
                )
            )
            .build()

        // REPLACE cancels any unfinished work under this file name and enqueues this request in
        // its place.
        workManager
            .beginUniqueWork(fileName, ExistingWorkPolicy.REPLACE, work)
            .enqueue()

        val list = (_downloads.value ?: emptyList()).toMutableList()

        // حذف آیتم قبلی با همین نام فایل
        val oldItem = list.find { it.fileName == fileName }
        // Matching on file name drops any earlier row, whatever its work id, so this call leaves
        // exactly one row for the name.
        if (oldItem != null) {
            list.removeAll { it.fileName == fileName }
        }

        // اضافه کردن آیتم جدید
        list.add(
            DownloadItem(
                workId = work.id,
                fileName = fileName,
                progress = 0,
                downloaded = downloadedSoFar,
                total = 0L,
                isPaused = false,
                url = url
            )
        )

        // setValue publishes at once, so the observer attached next and any later findItem already
        // see the new row.
        _downloads.value = list
        observeDownload(work.id)

    }

    fun startDownload(url: String, fileName: String) {
        // A file name that already has a row is downloading or paused: KEEP would drop this
        // request, and a row with its id would never update.
        if (_downloads.value.orEmpty().any { it.fileName == fileName }) return
        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf(
                "url" to url,
                "file_name" to fileName,
                "downloaded_so_far" to 0L
            ))
            .build()

        // KEEP leaves unfinished work under this name in place and drops this request.
        workManager.beginUniqueWork(
            fileName,
            ExistingWorkPolicy.KEEP,
            workRequest
        ).enqueue()

        val list = _downloads.value.orEmpty().toMutableList()
        // Positional arguments: progress 0, downloaded 0, total 0, not paused.
        list.add(DownloadItem(workRequest.id, fileName, 0, 0, 0, false, url))
        _downloads.value = list

        observeDownload(workRequest.id)
    }

    /**
     * Enqueues or cancels no work. It only sets the shared pause flag and marks the row paused,
     * and the observer's CANCELLED branch later reads that flag.
     */
    fun pauseDownload(item: DownloadItem) {
        DownloadStatusRepository.setPauseStatus(item.fileName, true)
        updateDownloadItem(item.workId, item.progress, item.downloaded, item.total, isPaused = true)
    }

    fun cancelDownload(item: DownloadItem) {
        viewModelScope.launch {
            val history = DownloadEntity(
                fileName = item.fileName,
                url = item.url,
                status = DownloadStatus.CANCELED,
                totalSize = item.total,
                downloadedSize = item.downloaded,
                workId = item.workId.toString()
            )
            // Stores the row's last known sizes, so total is 0 if no progress was ever reported.
            repository.insertDownloadItem(history)

            // Clearing the flag before cancelWorkById means the observer's CANCELLED branch treats
            // this work as cancelled, not paused.
            DownloadStatusRepository.setPauseStatus(item.fileName, false)
            workManager.cancelWorkById(item.workId)
            removeNotification(item.workId)

            val list = (_downloads.value ?: emptyList()).toMutableList()
            list.removeAll { it.workId == item.workId }
            _downloads.postValue(list)

            // The partial file sits in filesDir under the file name. This is the same path
            // recorded on success and opened by playDownloadedVideo. The result of delete is
            // ignored.
            val filesDir = getApplication<Application>().filesDir
            val partFile = filesDir.resolve(item.fileName)
            if (partFile.exists()) partFile.delete()
        }
    }


    fun resumeDownload(item: DownloadItem) {
        DownloadStatusRepository.setPauseStatus(item.fileName, false)
        updateDownloadItem(item.workId, item.progress, item.downloaded, item.total, isPaused = false)

        val resumeRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf(
                "url" to item.url,
                "file_name" to item.fileName,
                "downloaded_so_far" to item.downloaded
            ))
            .build()

        // APPEND chains this request after any work still under the file name, so it starts only
        // after that work ends. downloaded_so_far carries the byte count from the row.
        workManager.beginUniqueWork(
            item.fileName,
            ExistingWorkPolicy.APPEND,
            resumeRequest
        ).enqueue()

        val list = _downloads.value.orEmpty().toMutableList()
        list.removeAll { it.workId == item.workId }
        // The row must carry the new request id because every lookup, update and cancel matches on
        // workId. The list is posted like the update above, so it replaces that one rather than
        // being overwritten by it when it is delivered.
        list.add(item.copy(
            workId = resumeRequest.id,
            isPaused = false
        ))
        _downloads.postValue(list)

        // A fresh observer is attached for the new id. The observer for the old id stays
        // registered until onCleared.
        observeDownload(resumeRequest.id)
    }

    /**
     * Deletes the history record first and then, if asked, the file at filePath. A null or empty
     * path skips the file, and an exception during deletion is printed instead of thrown.
     */
    fun deleteDownload(downloadEntity: DownloadEntity,deleteFile : Boolean,filePath: String?) {
        viewModelScope.launch {
        repository.delete(downloadEntity)
        if(deleteFile && !filePath.isNullOrEmpty()){

                try{
                    val file=File(filePath)
                    if(file.exists())file.delete()
                }catch (e : Exception){
                    e.printStackTrace()
                }

        }
        }
    }
    // ------------------------ Internal helpers ------------------------

    @SuppressLint("SuspiciousIndentation")
    private fun observeDownload(workId: UUID) {
        // This LiveData emits the current WorkInfo for workId and emits again on each change of
        // state or progress.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workId)

        // With no lifecycle owner, callbacks keep arriving for every state change of this id
        // whether or not a screen is attached, until onCleared removes the observer.
        val observer = Observer<WorkInfo> { workInfo ->
            workInfo ?: return@Observer

            // Only RUNNING, SUCCEEDED and CANCELLED are handled. ENQUEUED, BLOCKED and FAILED
            // leave the row as it is.
            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    // Missing progress keys read as 0. For example, a first RUNNING emission
                    // before any report shows 0% with 0 of 0 bytes.
                    val progress = workInfo.progress.getInt("progress", 0)
                    val downloaded = workInfo.progress.getLong("downloaded", 0)
                    val total = workInfo.progress.getLong("total", 0)
                    updateDownloadItem(workId, progress, downloaded, total, isPaused = false)
                }

                WorkInfo.State.SUCCEEDED -> {
                    val downloaded = workInfo.progress.getLong("downloaded", 0)
                    val total = workInfo.progress.getLong("total", 0)

                    viewModelScope.launch {
                        // A row replaced by a resume or removed by a cancel is no longer found
                        // under this id, and nothing is recorded for it.
                        val item = findItem(workId) ?: return@launch
                        val context = getApplication<Application>()
                        val finalFile = context.filesDir.resolve(item.fileName)
                        // Sizes from the final WorkInfo win only when positive. For example,
                        // downloaded 0 from WorkInfo with 5,000,000 in the row stores 5,000,000.
                        val history = DownloadEntity(
                            fileName = item.fileName,
                            url = item.url,
                            status = DownloadStatus.SUCCESS,
                            filePath = finalFile.absolutePath,
                            totalSize = if (total > 0) total else item.total,
                            downloadedSize = if (downloaded > 0) downloaded else item.downloaded,
                            workId = workId.toString()
                        )
                        repository.insertDownloadItem(history)
                        // Also sets the path on the record whose work id string matches, the same
                        // id the record above was inserted with.
                        repository.updateFilePath(item.workId.toString(), finalFile.absolutePath)
                    }
                    updateDownloadItem(
                        workId,
                        progress = 100,
                        downloaded,
                        total,
                        isPaused = false
                    )
                    // The row is first posted at 100% and then posted as removed. When both posts
                    // are still pending, only the last list is delivered, so the row ends up gone.
                    val list = _downloads.value.orEmpty().toMutableList()
                        list.removeAll { it.workId == workId }
                        _downloads.postValue(list)

                }

                WorkInfo.State.CANCELLED -> {
                    val oldItem = _downloads.value?.find { it.workId == workId }
                    if (oldItem != null) {
                        // The pause flag is set by pauseDownload and cleared by cancelDownload and
                        // resumeDownload. It decides whether a CANCELLED state restores the paused
                        // row or records a canceled download.
                        if (DownloadStatusRepository.isPaused(oldItem.fileName)) {
                            updateDownloadItem(workId, oldItem.progress, oldItem.downloaded, oldItem.total, true)
                        } else {
                            viewModelScope.launch {
                                val history = DownloadEntity(
                                    fileName = oldItem.fileName,
                                    url = oldItem.url,
                                    status = DownloadStatus.CANCELED,
                                    totalSize = oldItem.total,
                                    downloadedSize = oldItem.downloaded,
                                    workId = workId.toString()
                                )
                                repository.insertDownloadItem(history)
                            }
                        }
                        // حذف آیتم از لیست و حذف نوتیفیکیشن
                        val list = _downloads.value.orEmpty().toMutableList()
                        list.removeAll { it.workId == oldItem.workId }
                        _downloads.value = list

                        removeNotification(workId)
                    }
                }

                else -> { /* بقیه وضعیت‌ها */ }
            }
        }
        // observeForever has to run on the main thread. It keeps this view model reachable from
        // WorkManager's LiveData until removeObserver is called.
        workInfoLiveData.observeForever(observer)
        workObservers += workInfoLiveData to observer
    }

    override fun onCleared() {
        super.onCleared()
        // Every observer added by observeDownload is removed here, including those for work that
        // has already finished.
        workObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
    }

    /**
     * Opens filesDir/fileName, the path stored as filePath on success, in another app through a
     * content URI. A missing file shows a toast and returns.
     */
    fun playDownloadedVideo(fileName: String) {
        val file = File(getApplication<Application>().filesDir, fileName)
        if (!file.exists()) {
            Toast.makeText(context, "فایل وجود ندارد!", Toast.LENGTH_LONG).show()
            return
        }

        // The authority is the package name plus .fileprovider, and it has to match a FileProvider
        // declared for the app.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "video/*")
            // NEW_TASK is required because context is the application, not an activity. The read
            // grant lets the receiving app open the URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

        // ------------------------ Get Item ------------------------
        private fun findItem(workId: UUID): DownloadItem? =
            _downloads.value?.find { it.workId == workId }

        // ------------------------ Update UI ------------------------
        private fun updateDownloadItem(workId: UUID, progress: Int, downloaded: Long, total: Long, isPaused: Boolean) {
            // Only the row with a matching workId changes. If no row matches, the same rows are
            // posted again.
            val newList = _downloads.value?.map {
                if (it.workId == workId) it.copy(
                    progress = progress,
                    downloaded = downloaded,
                    total = total,
                    isPaused = isPaused
                ) else it
            }
            // postValue may run on any thread but is delivered later, so a setValue made before
            // delivery is overwritten by this list.
            _downloads.postValue(newList)
        }

        // ------------------------ Notifications ------------------------
        private fun removeNotification(workId: UUID) {
            // Cancels the notification whose id is the hash of the work id.
            notificationManager.cancel(workId.hashCode())
        }

        /**
         * The cancel PendingIntent request code and the notification id are both url.hashCode().
         * Each URL therefore has one notification and one cancel intent, and FLAG_UPDATE_CURRENT
         * refreshes the intent's extras.
         */
        private fun showNotification(progress: Int, url: String) {
            val cancelIntent = Intent(getApplication<Application>(), DownloadActionReceiver::class.java).apply {
                putExtra("action", "CANCEL")
                putExtra("url", url)
            }

            val cancelPendingIntent = PendingIntent.getBroadcast(
                getApplication<Application>(),
                url.hashCode(),
                cancelIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(getApplication<Application>(), "download_channel")
                .setContentTitle("در حال دانلود ویدیو...")
                .setContentText("$progress% دریافت شد")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setProgress(100, progress, false)
                .addAction(android.R.drawable.ic_delete, "لغو", cancelPendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .build()

            notificationManager.notify(url.hashCode(), notification)
        }
    /**
     * Builds the same progress notification as showNotification, but wraps it with the fixed id 1.
     * Every caller shares one foreground notification, while the PendingIntent is still keyed by
     * the URL hash.
     */
    fun createForegroundInfo(progress: Int,url: String): ForegroundInfo {
        val cancelIntent = Intent(getApplication<Application>(), DownloadActionReceiver::class.java).apply {
            putExtra("action", "CANCEL")
           putExtra("url", url)
        }
        val cancelPendingIntent = PendingIntent.getBroadcast(
            getApplication<Application>(),
            url.hashCode(),
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(getApplication<Application>(), "download_channel")
            .setContentTitle("در حال دانلود ویدیو...")
            .setContentText("$progress% دریافت شد")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setProgress(100, progress, false)
            .addAction(android.R.drawable.ic_delete, "لغو", cancelPendingIntent)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
        return ForegroundInfo(1, notification)
    }
}
