/*
 * Runs downloads as a started service. onStartCommand turns start, stop and stop-all intents into
 * messages for a private HandlerThread, whose MyHandler creates or cancels FDownloader threads one
 * message at a time. Each downloader is kept in the downloaders map under its source URL and
 * reports back through onProgress and onError. These drop finished or failed entries, leave the
 * foreground state once the map is empty, and broadcast a NotifyDWProgress on EventBus. The map is
 * touched from the main, worker and downloader threads, so every access synchronizes on it, and
 * subclasses supply the notifications.
 */
package com.soltara.sdownloader

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.TikTokParser
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus

abstract class DownloadManagerService : Service(), FDownloader.OnProgressReport {
    companion object {
        /**
         * Message codes for the worker handler; MyHandler acts on these two only.
         */
        val START_DOWNLOAD_WHAT = 1
        val STOP_DOWNLOAD_WHAT = 16
        /**
         * Intent extra holding the parcelable FbModel to start or stop.
         */
        val EXTRA_ITEM_MODEL = "extra-item-model"
        val ACTION_START_DOWNLOAD = "action_start_download"
        val ACTION_STOP_DOWNLOAD = "action_stop_download"
        val ACTION_STOP_ALL_DOWNLOAD = "action_stop_all_download"

        private const val NOTIFICATION_ID = 12321
        const val NOTIFICATION_CHANNEL_ID = "video_downloader_id"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    val lock = MyLock()
    val workerThread = HandlerThread("DownloadManagerService")
    /**
     * compareAndSet lets only the first onCreate of this instance start the worker thread, which
     * can be started once only.
     */
    val started = AtomicBoolean(false)
    /**
     * Null until onCreate; sendToHandler drops messages while it is null.
     */
    var workerHandler: MyHandler? = null
    private lateinit var notificationManager: NotificationManager
    /**
     * Keyed by source URL, so at most one downloader per URL is tracked at a time.
     */
    val downloaders = hashMapOf<String, FDownloader>()

    override fun onProgress(
        progress: Int,
        downloadedBytes: Long,
        url: String,
        pathSave: String,
        failedPackages: String?
    ) {

        // On completion the notification is shown with the downloading state, the entry is
        // dropped, and the foreground notification is removed when no other download remains; the
        // progress event below is still posted for this final value.
        if (progress == FDownloader.MAX_PROGRESS) {
            showNotification(pathSave, NotifyDWProgress.STATE_DOWNLOADING, failedPackages)
            synchronized(downloaders) {
                downloaders.remove(url)
                if (downloaders.size == 0) {
                    stopForeground(true)
                }
            }
        }

        EventBus.getDefault().post(
            NotifyDWProgress(
                NotifyDWProgress.STATE_DOWNLOADING,
                progress,
                downloadedBytes,
                url,
                pathSave
            )
        )

    }

    override fun onError(
        exe: Exception,
        downloadedBytes: Long,
        url: String,
        pathSave: String,
        failedPackages: String?
    ) {
        synchronized(downloaders) {
            downloaders.remove(url)
            if (downloaders.isEmpty()) {
                stopForeground(true)
            }
        }
        // A cancelled HttpError is reported as cancelled and returns early; any other exception,
        // HTTP or not, is reported as failed. Both events carry code -1.
        if (exe is FDownloader.HttpError) {
            if (exe.getStatusCode() == FDownloader.HttpError.getCancelledCode()) {
                showNotification(pathSave, NotifyDWProgress.STATE_CANCELLED, failedPackages)
                EventBus.getDefault().post(
                    NotifyDWProgress(
                        NotifyDWProgress.STATE_CANCELLED,
                        -1,
                        downloadedBytes,
                        url,
                        pathSave
                    )
                )
                return
            }
        }
        showNotification(pathSave, NotifyDWProgress.STATE_FAILED, failedPackages)
        EventBus.getDefault().post(
            NotifyDWProgress(
                NotifyDWProgress.STATE_FAILED,
                -1,
                downloadedBytes,
                url,
                pathSave
            )
        )
    }

    abstract fun showNotification(savePath: String, state: Int, failedPackages: String?)

    private fun cancelAllDownloads() {
        // Iterates a copy taken under the lock, so cancel and showNotification run without holding
        // it; entries are not removed here.
        for (thread in synchronized(downloaders) { downloaders.toMap() }) {
            thread.value.cancel()
            thread.value.savePath?.let { showNotification(it, NotifyDWProgress.STATE_CANCELLED, null) }
        }
    }

    private fun getCurrentTime(): Long {
        synchronized(lock) {
            return System.currentTimeMillis()
        }
    }

    private fun getFileName(filePath: String): String? {
        val segments = filePath.split(File.separator)

        if (segments.isEmpty()) {
            return null
        }
        return try {
            segments.last()
        } catch (ignored: Exception) {
            filePath
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The channel is created before any startForeground call, since from Android O a
        // notification needs its channel to exist.
        createNotificationChannel()
        if (started.compareAndSet(false, true)) {
            workerThread.start()
            workerHandler = MyHandler(workerThread.looper)
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance makes this channel's notifications silent.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "Video Downloader", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        // Takes the same snapshot as cancelAllDownloads, and the worker thread is quit only after
        // every downloader is cancelled; any messages still queued on it are discarded.
        for (thread in synchronized(downloaders) { downloaders.toMap() }) {
            if (thread.value.savePath != null) {
                showNotification(thread.value.savePath!!, NotifyDWProgress.STATE_CANCELLED, null)
            }
            thread.value.cancel()
        }
        stopForeground(true)
        workerThread.quit()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(lock) {
            // The extra is read as FbModel and handed on as SModel. Stop-all is checked first and
            // needs no model, while start and stop are ignored without one.
            val model = intent?.getParcelableExtra<FbModel>(EXTRA_ITEM_MODEL)
            val action = intent?.action
            when {
                action == ACTION_STOP_ALL_DOWNLOAD -> {
                    cancelAllDownloads()
                }
                model != null -> {
                    when {
                        action == ACTION_START_DOWNLOAD -> {
                            sendToHandler(START_DOWNLOAD_WHAT, model)
                        }
                        action == ACTION_STOP_DOWNLOAD -> {
                            sendToHandler(STOP_DOWNLOAD_WHAT, model)
                        }
                    }
                }
            }
            // With START_NOT_STICKY, if the process is killed the system does not recreate the
            // service for these intents.
            return START_NOT_STICKY
        }
    }

    fun sendToHandler(status: Int, model: SModel?) {
        // A null model is still sent, but MyHandler drops any message whose object is not an
        // SModel.
        workerHandler?.obtainMessage(status, model)?.sendToTarget()
    }

    abstract fun createForegroundNotification(): Notification

    private fun startDownload(model: SModel) {
        val currentTime = getCurrentTime()
        var cookie: String? = null
        // TikTok downloads also send the TikTok site address, as the referer (FDownloader's last argument).
        if (SModel.tikTok == model.type) cookie = TikTokParser.BASE_URL
        val sourceUrl = model.sourceUrl
        val destinationPath = model.destinationPath ?: return

        // Skip when a download for this URL is still running
        if (synchronized(downloaders) { downloaders.containsKey(sourceUrl) && downloaders[sourceUrl]?.isAlive != false }) return

        // A null URL passes the map check above, since that key is never present, and is rejected
        // here.
        if (sourceUrl == null) return
        val extension= model.extension
        // The thread name and start time both come from getCurrentTime; the last argument is the
        // TikTok referer or null.
        val thread = FDownloader(model.type, this, sourceUrl, currentTime, "FDownloader_$currentTime",  extension, this, model.cookie, cookie)
            .withSavePath(destinationPath)
        // Registered before start, so the thread's first onProgress or onError can find and remove
        // its entry.
        synchronized(downloaders) { downloaders[sourceUrl] = thread }
        thread.start()
        val notification = createForegroundNotification()
        // Called for each started download with the same notification ID, so one foreground
        // notification is replaced rather than stacked.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun stopDownload(model: SModel) {
        val url = model.sourceUrl
        // Removal and cancel happen only when an entry exists. Otherwise a cancelled event is
        // still posted so listeners learn of the stop, with -1 for code and bytes and empty
        // strings for a missing URL or path.
        synchronized(downloaders) { downloaders.remove(url) }?.cancel() ?: run {
            EventBus.getDefault().post(
                NotifyDWProgress(
                    NotifyDWProgress.STATE_CANCELLED,
                    -1,
                    -1,
                    model.sourceUrl ?: "",
                    model.destinationPath ?: ""
                )
            )
        }
    }

    inner class MyHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val data = msg.obj
            // Runs on the worker thread, so start and stop requests are processed one after
            // another in arrival order.
            if (
                data is SModel
            ) {
                when (msg.what) {
                    START_DOWNLOAD_WHAT -> {
                        startDownload(data)
                    }
                    STOP_DOWNLOAD_WHAT -> {
                        stopDownload(data)
                    }
                }
            }
        }
    }

    /**
     * Posted on EventBus. code carries the progress while downloading and -1 on failure or
     * cancellation, and downloadedBytes is -1 when stopDownload found no downloader.
     */
    class NotifyDWProgress(
        val type: Int,
        val code: Int,
        val downloadedBytes: Long,
        val url: String,
        val pathSave: String
    ) {
        companion object {
            val STATE_DOWNLOADING = 4097
            val STATE_FAILED = 8193
            val STATE_CANCELLED = 12289
        }
    }

    /**
     * Empty type used only as the monitor for onStartCommand and getCurrentTime.
     */
    inner class MyLock : Serializable
}
