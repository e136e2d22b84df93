/*
 * Builds ExoPlayer media sources and a track selection factory. DASH and HLS sources read their
 * network addresses through a default HTTP data source. Progressive sources are backed only by a
 * file data source, so they expect local files, and createMediaSourceFromPath turns a plain path
 * into a file URI before taking that same route.
 */
package com.soltara.exoplayer.utils

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import java.io.File

object PlayerUtils {
    private const val USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; rv:91.0) Gecko/20100101 Firefox/91.0"

    @JvmStatic
    fun createDashMediaSource(dashUri: String): DashMediaSource {
        val factory = DefaultHttpDataSource.Factory()
        return DashMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(dashUri))
    }

    @JvmStatic
    fun createHlsMediaSource(hlsUri: String): HlsMediaSource {
        val factory = DefaultHttpDataSource.Factory()
        return HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(hlsUri))
    }

    @JvmStatic
    fun createMediaSourceFromUri(mediaUri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(createDataSourceFactory()).createMediaSource(MediaItem.fromUri(mediaUri))
    }

    @JvmStatic
    fun createMediaSourceFromPath(path: String): MediaSource {
        return ProgressiveMediaSource.Factory(createDataSourceFactory()).createMediaSource(MediaItem.fromUri(Uri.fromFile(File(path))))
    }

    @JvmStatic
    fun createAdaptiveTrackSelectionFactory(): ExoTrackSelection.Factory {
        // In order, the arguments are the minimum buffered milliseconds before switching up in
        // quality, the maximum before switching down, the minimum to keep after discarding, and
        // the fraction of estimated bandwidth treated as usable.
        return AdaptiveTrackSelection.Factory(
            1000,
            25000,
            25000,
            0.7f
        )
    }

    private fun createDataSourceFactory(): DataSource.Factory {
        return FileDataSource.Factory()
    }
}
