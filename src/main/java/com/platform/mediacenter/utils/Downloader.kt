/*
 * Downloads one URL over HttpURLConnection into a temporary file under the public Downloads
 * directory, then copies it to its final name and records the result in DownloadRepository.
 * startDownload starts a DownloaderThread and a Timer; the timer reports speed and state to the
 * listener every 200 ms and also refreshes a progress notification. The worker thread and callers
 * share volatile flags (isPaused, isAborted, errorMessage); pause, resume and abort only flip
 * them, and the read loop polls them. State can be saved with toJSONObject and rebuilt by the JSON
 * constructor, and network failures start a new thread that resumes with an HTTP Range request
 * from the temp file's length.
 */
package com.platform.mediacenter.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.platform.mediacenter.data.model.download.DownloadEntity
import com.platform.mediacenter.data.model.download.DownloadStatus
import com.platform.mediacenter.data.repository.DownloadRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.net.ssl.SSLProtocolException
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * url must be non-null once a download runs, since both repository writes use url!!; fileName
 * falls back to the URL's last path segment when requestedFileName is null.
 */
class Downloader @Inject constructor(
    @ApplicationContext private val context: Context,
    var url: String? = null,
    private var requestedFileName: String? = null,
    private val repository: DownloadRepository,
    private val scope: CoroutineScope,
    private val title: String? = null,
    private val imageUrl: String? = null,
    private val category: String? = null
) {

    private var listener: DownloadStateListener? = null
    private var timer: Timer? = null

    /**
     * Clock modulo 10000, so it lies in 0..9999 (1700000012345 gives 2345); it keys both the
     * notification and its cancel PendingIntent.
     */
    internal var notificationId: Int = (System.currentTimeMillis() % 10000).toInt()
    var name: String? = null
    var startedAt: Long = 0
    /**
     * These flags are written by callers and by the worker thread and read by both, hence
     * volatile; the private setters leave only this class able to change them.
     */
    @Volatile
    var isStarted: Boolean = false
        private set
    @Volatile
    var isPaused: Boolean = false
        private set
    @Volatile
    var isAborted: Boolean = false
        private set
    @Volatile
    var isFinished: Boolean = false
        private set
    @Volatile
    var isWaitingForConnection: Boolean = false
        private set
    var progressPercentage: Int = 0
        private set
    var bytesReceived: Long = 0
        private set
    /**
     * Stays -1 until a connection reports a length; set to -7091 when the server sends no positive
     * Content-Length, which hasResumeCapability treats as not resumable.
     */
    var totalSize = -1L
        private set
    @Volatile
    var errorMessage: String? = null
        private set

    /**
     * Example: a url ending in /media/clip.mp4 with no requested name gives clip.mp4, and the temp
     * file is then clip.mp4.temp.
     */
    val fileName: String
        get() = requestedFileName ?: getFileNameFromUrl(url ?: "")

    private var downloadThread: DownloaderThread? = null

    /**
     * Bytes per second, written only by the timer thread in startTimer.
     */
    var downloadSpeed: Long = 0L

    interface DownloadStateListener {

        fun downloadStateUpdate(downloader: Downloader)
    }


    /**
     * Rebuilds a downloader from toJSONObject output; the value under directoryPath becomes
     * requestedFileName, while title, image URL and category are not stored and stay null.
     */
    constructor(context: Context, json: JSONObject, repository: DownloadRepository,scope: CoroutineScope) : this(
        context,
        json.optString("url"),
        json.optString("directoryPath"),
        repository,
        scope
    ) {
        name = json.optString("name")
        startedAt = json.optLong("startedAt")
        isStarted = json.optBoolean("isStarted")
        isPaused = json.optBoolean("isPaused")
        isAborted = json.optBoolean("isAborted")
        isFinished = json.optBoolean("isFinished")
        isWaitingForConnection = json.optBoolean("isWaitingForConnection")
        progressPercentage = json.optInt("progressPercentage")
        bytesReceived = json.optLong("bytesReceived")
        totalSize = json.optLong("totalSize", -1L)
        errorMessage = json.optString("errorMessage", null)

        // Only a download saved while running restarts here; because isStarted is already true,
        // startDownload keeps the saved startedAt.
        if (isStarted && !isPaused && !isAborted && !isFinished) {
            startDownload()
        }
    }

    /**
     * Replaces any earlier timer, then every 200 ms after a 200 ms delay computes bytes per second
     * since the last sample and calls the listener; nothing is sampled while no listener is set.
     * Example: 2,000,000 new bytes over 500 ms gives 2,000,000 / 0.5 = 4,000,000.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = Timer()

        var lastBytes = bytesReceived
        var lastTime = System.currentTimeMillis()

        timer?.schedule(object : TimerTask() {
            override fun run() {
                listener?.let {

                    // Calculate speed
                    val bytesDiff = bytesReceived - lastBytes
                    val timeDiff = System.currentTimeMillis() - lastTime
                    // Samples closer than 100 ms apart are skipped, and while paused the previous
                    // speed and baseline are kept.
                    if (timeDiff > 100 && !isPaused) {
                        downloadSpeed = (bytesDiff / (timeDiff / 1000f)).toLong()
                        lastTime = System.currentTimeMillis()
                        lastBytes = bytesReceived
                    }

                    //notify listener
                    it.downloadStateUpdate(this@Downloader)
                }
            }
        }, 200, 200)
    }

    /**
     * Synchronized so two callers cannot both create a thread. A started download with a thread
     * reference returns at once; a first start stamps startedAt. The timer must exist before
     * showDownloadNotification, which schedules its refresh task on it.
     */
    @Synchronized
    fun startDownload() {

        if (isStarted) {
            if (downloadThread != null) return
        } else {
            startedAt = System.currentTimeMillis()
        }
        isStarted = true
        printLog("Starting download")
        downloadThread = DownloaderThread().apply { start() }
        startTimer()
        showDownloadNotification()
    }

    /**
     * Only sets the flag; the worker keeps its connection open and idles inside the read loop.
     */
    fun pauseDownload() {
        isPaused = true // Pause the download
    }

    /**
     * A new thread starts only after an error or when no thread exists; otherwise clearing
     * isPaused lets the waiting read loop continue.
     */
    fun resumeDownload() {
        isPaused = false
        if (errorMessage != null || downloadThread == null) {
            errorMessage = null
            startDownload()
        }
    }

    /**
     * Sets the flag the read loop checks, writes a CANCELED row asynchronously with the current
     * counters, and deletes the file on disk.
     */
    fun abortDownload() {
        isAborted = true
        scope.launch {
            repository.insertDownloadItem(
                DownloadEntity(
                    fileName = fileName,
                    status = DownloadStatus.CANCELED,
                    totalBytes = totalSize,
                    filePath = getFilePath(),
                    url = url!!,
                    downloadedBytes = bytesReceived,
                    title = title,
                    imageUrl = imageUrl,
                    category = category
                )
            )
        }
        // For a finished download this removes the completed file, not just the temp file.
        val file = if (isFinished) getFinishedFile() else getTempFile()
        if (file.exists()) {
            file.delete()
        }
    }

    fun setDownloadStateListener(listener: DownloadStateListener?) {
        this.listener = listener
    }

    /**
     * Milliseconds since the first start, or 0 if never started.
     */
    fun getDownloadAge(): Long {
        return if (startedAt != 0L) (System.currentTimeMillis() - startedAt) else 0
    }

    /**
     * Keys match those the JSON constructor reads, so a saved downloader can be rebuilt from this
     * object.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.put("url", url)
        json.put("directoryPath", requestedFileName)
        json.put("name", name)
        json.put("startedAt", startedAt)
        json.put("isStarted", isStarted)
        json.put("isPaused", isPaused)
        json.put("isAborted", isAborted)
        json.put("isFinished", isFinished)
        json.put("isWaitingForConnection", isWaitingForConnection)
        json.put("progressPercentage", progressPercentage)
        json.put("bytesReceived", bytesReceived)
        json.put("totalSize", totalSize)
        json.put("errorMessage", errorMessage)
        return json
    }

    /**
     * The path switches from the temp file to the final file once isFinished is set.
     */
    fun getFilePath(): String =
        (if (isFinished) getFinishedFile() else getTempFile()).path

    /**
     * Creates the Downloads directory and its subfolder when missing; an existing file at this
     * path is what the worker resumes from.
     */
    private fun getTempFile(): File {
        val externalDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        if (!externalDir.exists()) {
            externalDir.mkdirs()
        }
        val downloadDir = File(externalDir, "FilmRail")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        return File(downloadDir, "$fileName.temp")
    }

    /**
     * Same directory as getTempFile without the suffix; finalizeDownload overwrites any file
     * already here.
     */
    private fun getFinishedFile(): File {
        val externalDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        if (!externalDir.exists()) {
            externalDir.mkdirs()
        }
        val downloadDir = File(externalDir, "FilmRail")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        return File(downloadDir, fileName)
    }

    /**
     * Five-second connect and read timeouts surface as SocketTimeoutException, which
     * handleConnectionError retries.
     */
    private fun getUrlConnection(): HttpURLConnection {
        return (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
    }

    /**
     * A non-null message clears isStarted, isFinished, isWaitingForConnection and isAborted, so
     * startDownload can create a new thread; null only clears the message, as each new connection
     * does first. isPaused is left as it is.
     */
    private fun setError(msg: String?) {
        errorMessage = msg
        if (msg != null) {
            isStarted = false
            isFinished = false
            isWaitingForConnection = false
            isAborted = false
        }
    }

    private fun getFileNameFromUrl(url: String): String {
        return url.substringAfterLast('/')
    }

    private fun printLog(message: String) {
        Log.w("Downloader7091", message)
    }

    /**
     * False only for the value set when the server gave no positive length; the initial -1 counts
     * as resumable.
     */
    fun hasResumeCapability(): Boolean {
        return totalSize != -7091L
    }

    /**
     * The action broadcasts the url to DownloadActionReceiver, and using notificationId as request
     * code keeps each download's PendingIntent separate. Without the POST_NOTIFICATIONS grant it
     * returns before posting or scheduling refreshes.
     */
    private fun showDownloadNotification() {
        val intent = Intent(context, DownloadActionReceiver::class.java)
        intent.putExtra("url", url)
        val cancelIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, "fcm_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(fileName)
            .setContentText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f...")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .addAction(android.R.drawable.ic_delete, "\u0644\u063a\u0648", cancelIntent)
            .setProgress(100, progressPercentage, false)
        val manager = NotificationManagerCompat.from(context)
        if (ActivityCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        manager.notify(notificationId, builder.build())

        // Refresh the notification until the download ends
        timer?.schedule(200L, 200L) {
            // Runs on the download timer's thread every 200 ms, reposting the current percentage.
            builder.setProgress(100, progressPercentage, false)
            manager.notify(notificationId, builder.build())
            // Once finished or aborted, the notification is removed and this task stops itself.
            if (isFinished || isAborted) {
                manager.cancel(notificationId)
                cancel()
            }
        }
    }

    /**
     * Each instance makes one connection attempt; retries create a new instance rather than
     * looping.
     */
    inner class DownloaderThread : Thread() {
        override fun run() {
            try {
                startNewConnection()
            } catch (e: Exception) {
                // Anything thrown outside the inner handler, for example by handleConnectionError
                // itself, ends the thread with isStarted false so startDownload can run again.
                isStarted = false
                Log.e("Downloader7091", "Error: ${e.message}", e)
            }
        }

        private fun startNewConnection() {
            try {
                // Clears a previous error first, since a leftover message would make the read loop
                // wait.
                setError(null)
                isStarted = true

                val connection = getUrlConnection()
                val outputFile = getTempFile()
                // The existing temp file's length is the resume offset. Its bytes are kept and the
                // request continues from that point, if the server answers the range with 206; a
                // 200 carries the whole file, which then replaces them.
                val downloadedLength = if (outputFile.exists()) outputFile.length() else 0L

                if (downloadedLength > 0) {
                    printLog("Resuming from byte $downloadedLength")
                    connection.setRequestProperty("Range", "bytes=$downloadedLength-")
                }

                connection.connect()
                // Set during a retry's wait, and cleared only once a connection succeeds.
                isWaitingForConnection = false

                val responseCode = connection.responseCode
                printLog("Server response: $responseCode")

                // A 206 keeps the offset so the file is appended; any other code passes 0, so a
                // 200 rewrites the temp file from the start.
                handleServerResponse(
                    connection, outputFile,
                    if (responseCode == HttpURLConnection.HTTP_PARTIAL) downloadedLength else 0L, responseCode
                )
            } catch (e: Exception) {
                handleConnectionError(e)
            }
        }

        private fun handleServerResponse(
            connection: HttpURLConnection,
            outputFile: File,
            downloadedLength: Long,
            responseCode: Int
        ) {
            // Only 200 and 206 are read; any other code becomes an error message and the thread
            // ends.
            when (responseCode) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_PARTIAL -> {

                    connection.inputStream.use { input ->
                        FileOutputStream(outputFile, downloadedLength > 0).use { output ->
                            val buffer = ByteArray(1024 * 1024)
                            // Example: resuming at 200 bytes with a 206 whose length is 800 gives
                            // 1000.
                            totalSize = connection.contentLengthLong.let {
                                if (it > 0) it + downloadedLength else -7091L
                            }
                            // Progress restarts from the bytes kept on disk on every connection,
                            // including automatic retries.
                            bytesReceived = downloadedLength

                            while (true) {
                                val bytesRead = input.read(buffer)
                                if (bytesRead == -1) break
                                output.write(buffer, 0, bytesRead)

                                bytesReceived += bytesRead
                                // Example: 250 of 1000 bytes gives 25; an unknown size gives -1.
                                progressPercentage = if (totalSize > 0)
                                    ((bytesReceived * 100) / totalSize).toInt()
                                else -1

                                // Keeps the open stream and waits in 200 ms steps while paused or
                                // errored, until an abort. Clearing both flags lets this same loop
                                // continue reading.
                                while ((isPaused || errorMessage != null) && !isAborted) {
                                    sleep(200)
                                }

                                // Deletes the partial file and returns before finalizeDownload, so
                                // an aborted download is never moved.
                                if (isAborted) {
                                    outputFile.delete()
                                    return
                                }
                            }
                        }
                    }

                    finalizeDownload(outputFile)
                }

                else -> setError("Server error: $responseCode")
            }
        }

        /**
         * Copies, then deletes the temp file; isFinished is set only after the copy, so
         * getFilePath still names the temp file until then. A failed copy leaves the temp file in
         * place and sets an error.
         */
        private fun finalizeDownload(tempFile: File) {
            val finalFile = getFinishedFile()
            try {
                finalFile.parentFile?.mkdirs()
                tempFile.copyTo(finalFile, overwrite = true)
                tempFile.delete()
                isFinished = true
                progressPercentage = 100
                scope.launch {
                    repository.insertDownloadItem(
                        DownloadEntity(
                            fileName = fileName,
                            status = DownloadStatus.SUCCESS,
                            totalBytes = totalSize,
                            filePath = finalFile.absolutePath,
                            url = url!!,
                            downloadedBytes = bytesReceived,
                            title = title,
                            imageUrl = imageUrl,
                            category = category
                        )
                    )
                }
            } catch (e: Exception) {
                setError("File finalize failed: ${e.message}")
            }
        }

        private fun handleConnectionError(e: Exception) {
            when (e) {
                is SocketTimeoutException, is UnknownHostException, is SSLProtocolException -> {
                    // Network failures retry after 500 ms through a new connection, which resumes
                    // from the temp file's length. It runs on a new thread, so retries do not pile
                    // up on this one's stack, and an abort in the meantime ends them.
                    if (hasResumeCapability()) {
                        // Stays true until the next connection connects.
                        isWaitingForConnection = true
                        sleep(500)
                        if (!isAborted) downloadThread = DownloaderThread().apply { start() }
                    } else {
                        // Without a known length the download stops with an error instead of
                        // retrying.
                        setError("Connection lost. Resume not supported!")
                    }
                }

                else -> setError(e.message)
            }
        }


    }
}
