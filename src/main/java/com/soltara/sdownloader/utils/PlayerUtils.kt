/*
 * Builds ExoPlayer components for local playback. Both source builders wrap a FileDataSource
 * factory in a ProgressiveMediaSource, so each reads one file directly. One takes the Uri as
 * given, and the other first turns a filesystem path into a file Uri.
 */
package com.soltara.sdownloader.utils

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import java.io.File

object PlayerUtils {
    const val userAgent = "Mozilla/5.0 (Windows NT 10.0; rv:91.0) Gecko/20100101 Firefox/91.0"
    @JvmStatic
    fun createSourceFromUri(mediaUri : Uri) : MediaSource {
        val dataSourceFactory: DataSource.Factory = FileDataSource.Factory()
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaUri))
    }

    @JvmStatic
    fun createSourceFromPath(path : String) : MediaSource {
        val dataSourceFactory: DataSource.Factory = FileDataSource.Factory()
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
    }

    @JvmStatic
    fun createTrackSelectionFactory(): ExoTrackSelection.Factory {
        // The arguments, in order, are: at least 1000 ms buffered before switching quality up, at
        // most 25000 ms before switching down, 25000 ms kept after a discard, and 0.7 of the
        // bandwidth estimate used.
        return AdaptiveTrackSelection.Factory(
            1000, 25000, 25000, 0.7f
        )
    }

    fun createDataSourceFactory(): DataSource.Factory {
        return FileDataSource.Factory()
    }
}
