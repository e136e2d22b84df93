/*
 * Downloads one URL on its own thread into a temp file in the app's external cache, then moves it
 * to the path set by withSavePath, reporting whole-percent progress through OnProgressReport. run
 * opens a plain GET with openConnection and validates it with checkResponse. It then streams 64
 * KiB chunks until the end of the stream, or until cancel clears running, and finally copies or
 * renames the temp file. Failures reach onError as an IOException or an HttpError, and a final 100
 * is sent only after the file has reached savePath. withSavePath must be called before the thread
 * starts.
 */
package com.soltara.sdownloader

import android.content.Context
import android.os.Build
import android.os.FileUtils
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.SDownloader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL

open class FDownloader(
    val sourceType: String?,
    val context: Context,
    val urlToDownload: String,
    val videoId: Long,
    name: String,
    val extType: String,
    val listener: OnProgressReport? = null,
    val cookie: String? = null,
    val referer: String? = null
) : Thread(name) {

    companion object {
        @JvmStatic
        val TAG = "FDownloader"
        /**
         * Reserved for the single report sent after the file is in place; read-loop progress is
         * capped one below it.
         */
        @JvmStatic
        val MAX_PROGRESS = 100
        /**
         * Connect timeouts in milliseconds; openConnection uses the long one only when sourceType
         * equals SModel.tikTok.
         */
        @JvmStatic
        val CONNECT_TIMEOUT_SHORT = 15000
        @JvmStatic
        val CONNECT_TIMEOUT_LONG = 30000
        /**
         * Bytes requested per read; on small files one chunk can raise progress by several percent
         * at once.
         */
        const val BUFFER_SIZE = 65536
    }


    var savePath: String? = null
    var fileName: String? = null
    var connection: HttpURLConnection? = null
    /**
     * Written by cancel on the caller's thread and read by the loop on the download thread, so it
     * is volatile; the loop stops only after the read in progress returns.
     */
    @Volatile
    var running = false
    /**
     * Becomes true only once the temp file has reached savePath, and it gates the closing 100
     * report.
     */
    var downloadComplete = false
    /**
     * Guarded by lock together with running, so a cancel issued before run starts is not
     * overwritten.
     */
    private var cancelRequested = false

    val lock = MyLock()

    /**
     * This only clears the flag, and keeps a run that has not begun from setting it again. The
     * read loop notices after its current read returns, then deletes the temp file and reports a
     * cancel error.
     */
    fun cancel() {
        synchronized(lock) {
            cancelRequested = true
            running = false
        }
    }

    /**
     * Accepts only 2xx codes, and even then rejects 204, 205 and 207; 200 and 206 pass. A
     * rejection is thrown as HttpError, so callers only ever see true returned.
     */
    fun checkResponse(requestCode: Long, connection: HttpURLConnection): Boolean {
        val responseCode = connection.responseCode
        if (responseCode == 204 || responseCode == 205 || responseCode == 207) {
            throw HttpError(responseCode, "HTTP problem")
        } else if (responseCode == 416) {
            throw HttpError(responseCode, "416 Range Not Satisfiable")
        } else if (responseCode < 200 || responseCode > 299) {
            throw HttpError(responseCode, "HTTP problem")
        }
        return true
    }

    fun openConnection(
        url: String,
        isHead: Boolean,
        start: Long,
        end: Long,
        cookie: String? = null
    ): HttpURLConnection? {
        // Yields null when the URL's protocol does not produce an HttpURLConnection, and run then
        // makes no listener call at all.
        val connection = URL(url).openConnection() as? HttpURLConnection
        connection?.instanceFollowRedirects = true
        connection?.setRequestProperty("User-Agent", SDownloader.USER_AGENT)
        connection?.setRequestProperty("Accept", "*/*")
        connection?.setRequestProperty("Accept-Encoding", "*")
        if (referer != null) {
            connection?.setRequestProperty("Referer", referer)
        }
        if (cookie != null) {
            connection?.setRequestProperty("Cookie", cookie)
        }
        if (isHead) {
            connection?.requestMethod = "HEAD"
        }
        connection?.connectTimeout =
            if (sourceType == SModel.tikTok) CONNECT_TIMEOUT_LONG else CONNECT_TIMEOUT_SHORT
        // A negative start omits Range. Start 0 with end 99 gives bytes=0-99, and start 100 with
        // end 0 gives the open-ended bytes=100-.
        if (start >= 0) {
            var query = "bytes=$start-"
            if (end > 0) {
                query += end
            }
            connection?.setRequestProperty("Range", query)
        }
        return connection
    }

    /**
     * Call before start(): run reads savePath after the download to pick the destination, and with
     * it unset the temp file is never moved and no completion is reported.
     */
    fun withSavePath(path: String): FDownloader {
        this.savePath = path
        this.fileName = File(path).name
        return this
    }

    override fun run() {
        // If a cancel arrived before the thread began, running stays false, so the loop exits
        // after its first read and takes the cancel branch.
        synchronized(lock) {
            running = !cancelRequested
        }
        try {
            connection = openConnection(urlToDownload, false, -1, -1, cookie)
            if (connection != null) {
                if (checkResponse(videoId, connection!!)) {
                    val inputStream = connection!!.inputStream
                    val buffer = ByteArray(BUFFER_SIZE)
                    var progress: Int
                    var lastProgress = 0
                    var read: Int
                    var t = 0
                    // The length is -1 when the server sends none; progress then stays negative
                    // and no intermediate reports are made.
                    val length = connection!!.contentLength
                    val tmpFile =
                        File(context.externalCacheDir, "vid_tmp_$videoId" + "." + extType)
                    val fileOutputStream = FileOutputStream(tmpFile)
                    try {
                        do {
                            read = inputStream.read(buffer)
                            if (read != -1) {
                                t += read
                                fileOutputStream.write(buffer, 0, read)
                                // Example: 3,276,800 of 6,553,600 bytes gives 50. The float
                                // multiply keeps t * 100 from overflowing Int on files over about
                                // 21 MB.
                                progress = (t * 100f / length).toInt()
                                if (progress >= MAX_PROGRESS) {
                                    progress = MAX_PROGRESS - 1
                                }
                                // A report goes out only when the whole percent rises, so the
                                // listener sees each value at most once and in increasing order.
                                if (progress > lastProgress) {
                                    listener?.onProgress(progress, videoId, urlToDownload, savePath ?: "", sourceType)
                                    lastProgress = progress
                                }
                            }
                        } while (read != -1 && running)
                        fileOutputStream.flush()
                    } finally {
                        inputStream.close()
                        fileOutputStream.close()
                        connection?.disconnect()
                    }
                    if (running) {
                        savePath?.let { savePath ->
                            val downloadedFile = File(savePath)
                            // On API 29 and later the temp file is copied with FileUtils.copy, and
                            // success is assumed unless it throws. Earlier versions rename, which
                            // returns false when the move fails, for example across file systems.
                            downloadComplete = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                FileInputStream(tmpFile).use { input ->
                                    FileOutputStream(downloadedFile).use { output ->
                                        FileUtils.copy(input, output)
                                    }
                                }
                                true
                            } else {
                                tmpFile.renameTo(downloadedFile)
                            }
                            if (!downloadComplete) {
                                throw HttpError(HttpError.getCopyFailedCode(), "Copy failed")
                            }
                        }
                    } else {// cancelled download
                        // On cancel the partial temp file is removed, and the cancel is reported
                        // through onError as an HttpError carrying the cancelled code.
                        tmpFile.delete()
                        throw HttpError(HttpError.getCancelledCode(), "Download file cancelled")
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            listener?.onError(e, videoId, urlToDownload, savePath ?: "", sourceType)
        } catch (e: HttpError) {
            e.printStackTrace()
            listener?.onError(e, videoId, urlToDownload, savePath ?: "", sourceType)
        }
        // This runs after both catches. downloadComplete is still false after any error, so only a
        // fully saved file produces onProgress(100).
        if (downloadComplete) {
            listener?.onProgress(MAX_PROGRESS, videoId, urlToDownload, savePath ?: "", sourceType)
        }
    }

    /**
     * Serves only as the monitor that cancel and run synchronize on.
     */
    inner class MyLock : Serializable

    /**
     * The negative codes from the companion mark local outcomes, so they cannot be confused with
     * real HTTP statuses. getLocalizedMessage gives only the code, for example HTTP -990 for a
     * cancel, while message keeps the text passed in.
     */
    class HttpError(statusCode: Int, message: String?) : Exception(message) {

        private var statusCode = 0

        fun getStatusCode(): Int {
            return statusCode
        }

        override fun getLocalizedMessage(): String =
            "HTTP $statusCode"

        init {
            this.statusCode = statusCode
        }

        companion object {
            private const val CANCELLED_CODE = -990
            private const val COPY_FAILED_CODE = -999

            @JvmStatic
            fun getCopyFailedCode(): Int {
                return COPY_FAILED_CODE
            }

            @JvmStatic
            fun getCancelledCode(): Int {
                return CANCELLED_CODE
            }
        }
    }

    /**
     * Both callbacks run on the thread executing run. During reading pc rises from at least 1 to
     * at most 99, then 100 arrives once on success; saveFullPath is an empty string when no
     * savePath was set.
     */
    interface OnProgressReport {
        fun onProgress(
            pc: Int,
            id: Long,
            url: String,
            saveFullPath: String,
            sourceType: String?
        )

        fun onError(
            error: Exception,
            id: Long,
            url: String,
            saveFullPath: String,
            sourceType: String?
        )
    }
}
