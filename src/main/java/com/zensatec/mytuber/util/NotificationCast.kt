/*
 * Posts an ongoing "casting" notification with the video title and, when it can be loaded, its
 * thumbnail. createChannel must have run before posting on API 26 and above, because the builder
 * uses the same "Cast_Channel" id. The thumbnail is fetched with Glide's blocking get(), which
 * holds the calling coroutine's thread until the image arrives or fails. The notification is then
 * built and posted on the main dispatcher.
 */
package com.zensatec.mytuber.util

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.zensatec.mytuber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

object NotificationCast {
    fun createChannel(context: Context) {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel =
            NotificationChannel(
                "Cast_Channel",
                "Notification Channel",
                NotificationManager.IMPORTANCE_LOW,
            )

        // The channel has no sound, and once the channel exists, its importance and sound can no
        // longer be changed by the app.
        channel.setSound(null, null)
        manager.createNotificationChannel(channel)
    }

    @SuppressLint("MissingPermission")
    fun showCastNotification(
        context: Context,
        title: String,
        thumbnailUrl: String,
    ) {
    }

    private suspend fun loadThumbnailAndNotify(
        context: Context,
        title: String,
        thumbnailUrl: String,
    ) {
        // Only ExecutionException and InterruptedException turn into a null bitmap; any other
        // exception from the load propagates to the caller.
        val bitmap =
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(thumbnailUrl)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            }

        withContext(Dispatchers.Main) {
            val builder =
                NotificationCompat
                    .Builder(
                        context,
                        "Cast_Channel",
                    ).setContentTitle(title)
                    .setContentText("Casting to ${CastSingleton.instance.routeId}")
                    .setSmallIcon(R.drawable.j2)
                    .setOngoing(true)
            // Without a bitmap, the notification shows only the title and the casting text.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap).setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap),
                )
            }
            Log.d("zzzzzzzzzz", "showCastNotification: ")
            // The fixed id 101 means each new post replaces the previous cast notification and
            // does not stack.
            NotificationManagerCompat.from(context).notify(101, builder.build())
        }
    }
}
