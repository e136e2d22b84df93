/*
 * Manages downloaded social-media files and their database records: it builds destination paths
 * under three fixed external-storage folders, turns an SModel into an ItemDownloadEntity and keeps
 * rows in step with files on disk. Nearly every database operation starts its own coroutine on
 * Dispatchers.IO and hands any result back through a callback on Dispatchers.Main. All of them
 * share the nullable database field, so initDatabase (or a list query given a Context) must run
 * first; until then DAO calls are skipped, yet callbacks still fire with empty lists, null, 0 or
 * true. Files are grouped by path prefix: video under dcimDir, audio under musicDir and images
 * under picturesDir.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.webkit.URLUtil

import com.soltara.core.bmedia.TimeUtils
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.common.db.DownloadDB
import com.zensatec.mytuber.common.db.DownloadStatus
import com.zensatec.mytuber.common.db.ItemDownloadEntity

import java.io.File

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadUtils {
    /**
     * Platform tags act as keys for createEntity, shortSocialCode, openSocialWebsite and
     * openSocialApp, so each when branch compares against these exact strings.
     */
    @JvmStatic
    val facebookTag = "FACEBOOK"
    @JvmStatic
    val instagramTag = "INSTAGRAM"
    @JvmStatic
    val tiktokTag = "TIKTOK"
    @JvmStatic
    val whatsappTag = "WHATSAPP"
    @JvmStatic
    val twitterTag = "TWITTER"

    /**
     * getRedownFailCount reports that a retry is still allowed while the stored fail count is
     * below this value, which means counts 0, 1 and 2.
     */
    const val maxRetries = 3

    /**
     * Each folder path ends with a separator, so buildFileName can append a bare name, and the
     * list queries can use it as a startsWith prefix.
     */
    @JvmStatic
    val dcimDir =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Wtuber" + File.separator
    @JvmStatic
    val musicDir =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_MUSIC + File.separator + "Wtuber" + File.separator
    @JvmStatic
    val picturesDir =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Wtuber" + File.separator

    @JvmStatic
    val maxDurationMs = 3 * 60 * 60 * 1000

    /**
     * Stays null until initDatabase runs. Every DAO call below goes through ?. and silently does
     * nothing while it is null.
     */
    var database: DownloadDB? = null

    /**
     * Creates all three download folders along with the database, so later writes to paths from
     * buildFileName have a parent directory.
     */
    fun initDatabase(context: Context) {
        database = DownloadDB.getDatabase(context)
        ensureDirectory(musicDir)
        ensureDirectory(picturesDir)
        ensureDirectory(dcimDir)
    }

    fun canWriteFile(path: String): Boolean {
        val file = File(path)
        // Returns true when the file is absent, so it can be created, or when it exists and is
        // writable.
        return !file.exists() || file.exists() && file.canWrite()
    }

    fun String.isAudioMime(): Boolean {
        return contains("audio/")
    }

    fun isVideoMime(mime: String): Boolean {
        return mime.contains("video/")
    }

    fun isImageMime(mime: String): Boolean {
        return mime.contains("image/")
    }

    fun isAudioFile(path: String): Boolean {
        return path.startsWith(musicDir) && (path.endsWith(".m4a") || path.endsWith(".mp3"))
    }

    /**
     * Example: title "clip.mp4", a video with label "720p" and extension "mp4" give dcimDir +
     * "clip_720p_<currentTimeMillis>.mp4". The title is not sanitized here.
     */
    fun buildFileName(model: SModel): String {
        val title: String = model.title ?: URLUtil.guessFileName(model.sourceUrl, null, null)
        val name = try {
            // Keeps only the text before the first dot. With no dot, indexOf gives -1, substring
            // throws, and the catch keeps the whole title. A leading dot yields an empty name.
            title.substring(0, title.indexOf("."))
        } catch (e: Exception) {
            title
        }

        return "${
            when {
                model.isVideo -> dcimDir
                model.isAudio -> musicDir
                else -> picturesDir
            }
        }$name${
            if (model.isVideo) "_${model.label}" else ""
        }${"_${System.currentTimeMillis()}" + "." + model.extension}"
    }

    /**
     * Any failure, such as a missing permission, is swallowed, so callers cannot tell whether the
     * folder exists afterwards.
     */
    fun ensureDirectory(path: String) {
        try {
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Null strings become "". The fail counter and one other field are passed positionally as 0,
     * and the mime type defaults to SModel.videoMp4.
     */
    fun createEntity(sModel: SModel, social: String = facebookTag): ItemDownloadEntity {
        return ItemDownloadEntity(
            originUrl = sModel.downloadUrl ?: "",
            downloadUrl = sModel.sourceUrl ?: "",
            path = sModel.destinationPath ?: "",
            preview = sModel.thumbUrl ?: "",
            fileName = sModel.title ?: "",
            social = social,
            duration = TimeUtils.parseDuration(sModel.videoDuration).toInt() * 1000,
            size = sModel.fileSize?.toLong() ?: 0L,
            quality = sModel.quality,
            0,
            0,
            extension = sModel.mimeType ?: SModel.videoMp4,
            date = sModel.timestamp,
        )
    }

    // A finished download only counts while its file is still on disk
    fun isFileAvailable(entity: ItemDownloadEntity): Boolean {
        return entity.status != DownloadStatus.DOWNLOADED || (entity.status == DownloadStatus.DOWNLOADED && File(
            entity.path
        ).exists())
    }

    fun fileExists(path: String): Boolean {
        try {
            if (File(path).exists()) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Returns the container duration in milliseconds. It returns 0 when the file cannot be read or
     * has no duration key. The retriever is released in finally on every path.
     */
    fun extractDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        var duration = 0
        try {
            retriever.setDataSource(path)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (durationStr != null) {
                duration = durationStr.toInt()
            }
        } catch (_: Exception) {
        } finally {
            retriever.release()
        }
        return duration
    }

    fun fileSize(path: String): Long {
        val file = File(path)
        return if (file.exists()) file.length() else 0L
    }

    fun sanitizeFileName(title: String): String {
        // Every character other than ASCII letters, digits and spaces becomes "_", and trim then
        // strips outer spaces. Example: " Hi! me " becomes "Hi_ me".
        return title.replace("[^A-Za-z\\d ]".toRegex(), "_").trim()
    }

    fun getAvailableStorage(): Long {
        // Measures free space on the partition of the data directory, not the external-storage
        // partition that holds the download folders.
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes
    }

    fun shortSocialCode(tag: String): String {
        return when (tag) {
            facebookTag -> "FB"
            instagramTag -> "IG"
            tiktokTag -> "TK"
            twitterTag -> "TW"
            else -> tag
        }
    }

    fun openSocialWebsite(activity: Context, socialTag: String) {
        val url = when (socialTag) {
            facebookTag -> "http://www.facebook.com/watch"
            instagramTag -> "https://www.instagram.com/"
            twitterTag -> "https://twitter.com/"
            tiktokTag -> "https://www.tiktok.com/"
            else -> "https://whatsapp.com"
        }
        openUrl(activity, url)
    }

    fun openSocialApp(activity: Context, tag: String) {
        val pm = activity.packageManager
        try {
            val intent = when (tag) {
                facebookTag -> pm.getLaunchIntentForPackage("com.facebook.katana")
                instagramTag -> pm.getLaunchIntentForPackage("com.instagram.android")
                tiktokTag -> pm.getLaunchIntentForPackage("com.ss.android.ugc.trill")
                twitterTag -> pm.getLaunchIntentForPackage("com.twitter.android")
                else -> pm.getLaunchIntentForPackage("com.whatsapp")
            }
            // A null launch intent means the app is not installed, so the matching website opens
            // instead. An exception from startActivity takes the same fallback.
            intent?.let {
                activity.startActivity(it)
            } ?: openSocialWebsite(activity, tag)
        } catch (e: Exception) {
            openSocialWebsite(activity, tag)
        }
    }

    fun openUrl(activity: Context, url: String = "") {
        try {
            val uri = Uri.parse(url)
            // If no activity can handle the URI, startActivity throws ActivityNotFoundException,
            // which is swallowed here.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: Exception) {
        }
    }

    fun saveToDB(sModel: SModel, social: String = facebookTag) {
        // Fire-and-forget: nothing tells the caller when the insert finishes or whether it failed.
        CoroutineScope(Dispatchers.IO).launch {
            val entity: ItemDownloadEntity = createEntity(sModel, social)
            database?.itemDownloadDao()?.insert(entity)
        }
    }

    fun updateCountFail(path: String, callBack: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Reads the current count and then writes count + 1 in two separate DAO calls. The
            // callback runs even when database is null.
            database?.itemDownloadDao()?.let { it.updateCountReDownFail(path, it.getCountReDownFail(path) + 1) }
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    fun renameFile(
        context: Context, item: ItemDownloadEntity, newItem: ItemDownloadEntity, callBack: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val src = File(item.path)
            val dst = File(newItem.path)
            // Skips the rename when the source is missing or both paths are equal.
            // replaceEntityAndNotify is still called with newItem even if renameTo fails.
            if (src.exists() && src != dst) {
                val success = src.renameTo(dst)
                if (success) {
                    MediaScannerConnection.scanFile(context, arrayOf(dst.absolutePath), null, null)
                }
            }
            replaceEntityAndNotify(item, newItem, context, callBack)
        }
    }

    fun deleteFiles(context: Context, list: List<ItemDownloadEntity>, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val listFile = ArrayList<File>()
            // Removes each row by path before all files are handed to deleteFilesAndRescan in one
            // batch.
            list.forEach {
                listFile.add(File(it.path))
                database?.itemDownloadDao()?.deleteByPath(it.path)
            }
            FileUtilsKt.deleteFilesAndRescan(listFile, context)
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    fun getListVideoItem(
        context: Context? = null,
        callBack: (ArrayList<ItemDownloadEntity>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Lets a screen query before initDatabase has run. Without a context and with no
            // database, the callback receives an empty list.
            if (database == null && context != null) initDatabase(context)
            val list = ArrayList<ItemDownloadEntity>()
            database?.itemDownloadDao()?.getAll()?.filterTo(list) {
                // A video is any row whose path lies under dcimDir, whatever its extension.
                // Finished rows whose file has been deleted are dropped through isFileAvailable.
                isFileAvailable(it) && it.path.startsWith(dcimDir)
            }
            withContext(Dispatchers.Main) {
                callBack(list)
            }
        }
    }

    fun getListAudioItem(
        context: Context? = null,
        callBack: (ArrayList<ItemDownloadEntity>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            if (database == null && context != null) initDatabase(context)
            val list = ArrayList<ItemDownloadEntity>()
            database?.itemDownloadDao()?.getAll()?.filterTo(list) {
                // Audio requires both the musicDir prefix and an .m4a or .mp3 ending, unlike the
                // video and image lists, which check only the prefix.
                isFileAvailable(it) && isAudioFile(it.path)
            }
            withContext(Dispatchers.Main) {
                callBack(list)
            }
        }
    }

    fun getListImageItem(
        context: Context? = null,
        callBack: (ArrayList<ItemDownloadEntity>) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            if (database == null && context != null) initDatabase(context)
            val list = ArrayList<ItemDownloadEntity>()
            database?.itemDownloadDao()?.getAll()?.filterTo(list) {
                isFileAvailable(it) && it.path.startsWith(picturesDir)
            }
            withContext(Dispatchers.Main) {
                callBack(list)
            }
        }
    }

    fun updateSize(path: String, callBack: (size: Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A missing file gives size 0, and that 0 is written to the row and passed to the
            // callback.
            val size = fileSize(path)
            database?.itemDownloadDao()?.updateSize(size, path)
            withContext(Dispatchers.Main) {
                callBack(size)
            }
        }
    }

    fun updateDuration(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Stores 0 when the file cannot be read, because extractDuration returns 0 on failure.
            database?.itemDownloadDao()?.updateDuration(path, extractDuration(path))
        }
    }

    fun updateTimeDownloaded(path: String, timestamp: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            database?.itemDownloadDao()?.updateDate(path, timestamp)
        }
    }

    fun updateStatusDB(context: Context? = null, path: String, status: DownloadStatus) {
        CoroutineScope(Dispatchers.IO).launch {
            database?.itemDownloadDao()?.updateStatus(status, path)
            // Only a finished download is passed to the media scanner, so it shows up in gallery
            // and music apps. Without a context the status still updates.
            if (status == DownloadStatus.DOWNLOADED && context != null) {
                MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
            }
        }
    }

    fun deleteItemInDB(context: Context, path: String, callBack: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            database?.itemDownloadDao()?.deleteByPath(path)
            // The row is removed first, and then the file is deleted through deleteFilesAndRescan.
            FileUtilsKt.deleteFilesAndRescan(arrayListOf(File(path)), context)
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    fun getFileInDB(path: String, callBack: (ItemDownloadEntity?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val item = database?.itemDownloadDao()?.getByPath(path)
            withContext(Dispatchers.Main) {
                callBack(item)
            }
        }
    }

    fun updateCancelDownload() {
        CoroutineScope(Dispatchers.IO).launch {
            cancelDownloadingEntries()
        }
    }

    fun getRedownFailCount(path: String, callBack: (count: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val countDown = database?.itemDownloadDao()?.getCountReDownFail(path) ?: 0
            withContext(Dispatchers.Main) {
                // With no database or no row, the count defaults to 0, so the callback receives
                // true and a retry is allowed.
                callBack(countDown < maxRetries)
            }
        }
    }

    fun getDurationInDb(path: String, callBack: (duration: Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var duration: Int = database?.itemDownloadDao()?.getByPath(path)?.duration ?: 0
            // A missing row or a stored duration of 0 or less triggers a read from the file
            // itself. This fallback is not written back to the database.
            if (duration <= 0) {
                duration = extractDuration(path)
            }
            withContext(Dispatchers.Main) {
                callBack(duration)
            }
        }
    }

    fun getFileByUrl(url: String, callBack: (item: ItemDownloadEntity?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Looks up the row by its stored downloadUrl column. Note that createEntity fills that
            // column from SModel.sourceUrl.
            val item = database?.itemDownloadDao()?.getByDownloadUrl(url)
            withContext(Dispatchers.Main) {
                callBack(item)
            }
        }
    }

}
