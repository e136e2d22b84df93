package com.zensatec.mytuber.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.soltara.sdownloader.DownloadManagerService
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.DownloadStatus
import java.io.File

/**
 * The app's download service: DownloadManagerService runs the downloads; this class posts their
 * notifications and records each finished, failed or cancelled download in the download database.
 */
class MyDownloadService : DownloadManagerService() {

    companion object {
        @JvmStatic
        fun start(context: Context, model: SModel) {
            send(context, DownloadManagerService.ACTION_START_DOWNLOAD, model)
        }

        @JvmStatic
        fun startDownload(context: Context, model: SModel) {
            send(context, DownloadManagerService.ACTION_START_DOWNLOAD, model)
        }

        /** Hands a running download back to the service, which stops it (the gallery's cancel button). */
        @JvmStatic
        fun queueDownload(context: Context, model: SModel) {
            // The running download keeps the service in the foreground, so the stop is a plain start.
            context.startService(intent(context, DownloadManagerService.ACTION_STOP_DOWNLOAD, model))
        }

        private fun send(context: Context, action: String, model: SModel) {
            ContextCompat.startForegroundService(context, intent(context, action, model))
        }

        private fun intent(context: Context, action: String, model: SModel): Intent =
            Intent(context, MyDownloadService::class.java)
                .setAction(action)
                .putExtra(DownloadManagerService.EXTRA_ITEM_MODEL, model)

        /** The bridge lambdas (app.download.bridge) return what these give: Unit. */
        @JvmStatic
        fun noOpCallbackWithId(id: Long?): Any = Unit

        @JvmStatic
        fun noOpAction(): Any = Unit
    }

    override fun createForegroundNotification(): Notification {
        return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.a)
            .setContentTitle(getString(R.string.q1))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    /** At the end of a download (state STATE_DOWNLOADING comes with the finished file). */
    override fun showNotification(savePath: String, state: Int, failedPackages: String?) {
        val status = when (state) {
            NotifyDWProgress.STATE_DOWNLOADING -> DownloadStatus.DOWNLOADED
            NotifyDWProgress.STATE_FAILED -> DownloadStatus.FAILED
            else -> DownloadStatus.CANCEL
        }
        DownloadUtils.updateStatusDB(this, savePath, status)
        if (status == DownloadStatus.DOWNLOADED) {
            DownloadUtils.updateTimeDownloaded(savePath, System.currentTimeMillis())
            DownloadUtils.updateSize(savePath) {}
            DownloadUtils.updateDuration(savePath)
        } else if (status == DownloadStatus.FAILED) {
            DownloadUtils.updateCountFail(savePath) {}
        }
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.a)
            .setContentTitle(File(savePath).name)
            .setContentText(
                getString(
                    when (status) {
                        DownloadStatus.DOWNLOADED -> R.string.download_complete
                        DownloadStatus.FAILED -> R.string.W1
                        else -> R.string.e0
                    }
                )
            )
            .setAutoCancel(true)
            .build()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(savePath.hashCode(), notification)
    }
}
