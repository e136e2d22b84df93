/*
 * Hides videos by moving them into a private folder on external storage, and unhides them by
 * moving them back to where they came from. Each hidden file is recorded as a row in HideVideoDB.
 * initialize must run first, because it creates the folders and the .nomedia marker and sets db,
 * which the hide, unhide, delete and load paths all read. hideItem and unHideItem each start an IO
 * coroutine that runs a pre-check first, which can refuse the whole run with callback(-1, true).
 * They then move each item, update its row, rescan the old and new paths and report a 1-based item
 * count with an error flag on the main thread. State shared across calls lives in the companion:
 * db, modelList, hideJob and the BMediaHolder singleton.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.soltara.core.bmedia.BMediaHolder
import com.soltara.core.bmedia.MediaContainer
import com.soltara.core.bmedia.model.IModel
import com.soltara.core.bmedia.model.VideoModel
import com.soltara.core.bmedia.task.BAsyncTask
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.FileUtil
import com.zensatec.mytuber.common.db.HideVideoDB
import com.zensatec.mytuber.common.db.ItemHideEntity
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HideVideoUtil {
    companion object {
        /**
         * Root of every path below. For example, if external storage is /storage/emulated/0,
         * videosDir becomes /storage/emulated/0/.wTuber/private/Videos.
         */
        private val rootDir: String =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + ".wTuber"

        /**
         * Marker inside rootDir; ensureExists creates it as a file rather than a directory.
         */
        private val noMediaFile = rootDir + File.separator + ".nomedia"
        private val privateDir = rootDir + File.separator + "private"

        /**
         * Every hidden file is moved here by buildPath, and isHiddenModel treats any path starting
         * with this prefix as hidden.
         */
        @JvmStatic
        val videosDir: String = privateDir + File.separator + "Videos"
        private val doNotDeleteDir: String = privateDir + File.separator + "DoNotDelete"

        /**
         * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var db: HideVideoDB

        @JvmStatic
        val modelList: ArrayList<IModel> = arrayListOf()

        val galleryDbDir = doNotDeleteDir + File.separator + "galleryDB"

        @JvmStatic
        var enabled = true
        const val buildCode = 19112000

        var delayShort: Long = 800

        var delayLong: Long = 1000;

        @JvmStatic
        var processing = false;

        /**
         * Each hideItem or unHideItem call overwrites this with its own job, so it refers to the
         * most recent run only.
         */
        @JvmStatic
        var hideJob: Job? = null

        /**
         * Folders are created before the database is opened, and ensureExists ignores any failure
         * to create them.
         */
        fun initialize(context: Context) {
            ensureExists(doNotDeleteDir)
            ensureExists(videosDir)
            ensureExists(noMediaFile)
            // The !! throws NullPointerException if getDatabase returns null, leaving db unset.
            db = HideVideoDB.getDatabase(context)!!
        }

        /**
         * For an item that was not moved, the callback fires at once. For a moved item, it waits
         * until scanPaths reports the last path in that item's scan list.
         */
        fun hideItem(listItem: List<IModel>, context: Context, callback: (Int, Boolean) -> Unit) {
            hideJob = CoroutineScope(Dispatchers.IO)
                .launch {

                    // The pre-check runs before any file is touched, and on refusal it posts its
                    // own callback(-1, true), so this only returns.
                    if (!checkSDCard(
                            context,
                            listItem.map { it.path },
                            callback
                        )
                    ) return@launch
                    var count = 1
                    // The whole selection leaves the media holder before the first move, so a
                    // model is removed even if its own move later fails.
                    BMediaHolder.getInstance().removeEverywhere(listItem)
                    listItem.forEach { model ->
                        var error = false
                        val listScanFile = arrayListOf<String>()
                        val path = model.path
                        val srcFile = File(path)
                        // A missing source shows a toast and flags an error; no row is written and
                        // nothing is scanned.
                        if (srcFile.exists()) {
                            // For example, /DCIM/trip.mp4 becomes videosDir/trip.mp4.hide, or
                            // trip(1).mp4.hide if that name is taken.
                            val destPath = buildNewFilePath(path)
                            val destFile = File(destPath)
                            try {
                                // The row is inserted only after the move reports success. A false
                                // return leaves the file where it was and adds nothing to the scan
                                // list.
                                if (moveFileSafely(context, srcFile, destFile)) {
                                    insertHiddenEntity(model, destPath)
                                    removeFromMediaHolder(model)
                                    // Both paths are scanned so the media store drops the old
                                    // entry and picks up the new location.
                                    listScanFile.add(model.path)
                                    listScanFile.add(destPath)
                                    if (!File(noMediaFile).exists()) {
                                        File(noMediaFile).mkdir()
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from the move or the database insert is reported
                                // as an error for this item only; the loop goes on to the next
                                // one.
                                error = true;
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    context,
                                    path + " " + context.getString(R.string.file_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            error = true;
                        }

                        // The toast and callback touch the UI, so they run on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            if (listScanFile.isEmpty()) {
                                callback(count, error)
                                count++
                            } else {
                                // The callback fires once the last scanned path is reported
                                FileUtilsKt.scanPaths(
                                    listScanFile.toTypedArray(),
                                    context
                                ) { s: String?, uri: Uri? ->
                                    if (s == listScanFile.last()) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            callback(count, error)
                                            count++
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
        }

        // Files on the SD card are copied and deleted through SDCardUtils, others are renamed
        @Throws(IOException::class)
        private fun moveFileSafely(context: Context, src: File, dest: File): Boolean {
            // An SD-card path on either side goes through SDCardUtils, since File.renameTo can
            // fail across mount points.
            return if (SDCardUtils.isOnSdCard(src, context) || SDCardUtils.isOnSdCard(dest, context)) {
                val moveSuccess = SDCardUtils.moveFile(context, src, dest)
                // The source is deleted only after the copy reports success, so a failed copy
                // leaves the original in place.
                if (moveSuccess) SDCardUtils.deleteFile(context, src)
                moveSuccess
            } else {
                src.renameTo(dest)
            }
        }

        /**
         * Drops the model from every container in the holder and also from the video container's
         * item list.
         */
        private fun removeFromMediaHolder(model: IModel) {
            BMediaHolder.getInstance().getVideoContainer()
            BMediaHolder.getInstance().removeModelEverywhere(model)
            BMediaHolder.getInstance().getVideoContainer().getItems().remove(model)
        }

        /**
         * srcPath keeps the original location and srcHidePath the new one. unHideItem looks rows
         * up by srcHidePath and restores files to srcPath.
         */
        private fun insertHiddenEntity(model: IModel, destPath: String) {
            db.getItemHideDao().insert(
                ItemHideEntity(
                    srcPath = model.path,
                    srcHidePath = destPath,
                    fileName = model.title,
                    fileSize = model.size,
                    modifierTime = model.dateModified,
                    duration = model.durationInSeconds,
                    extension = FileUtil.getExtension(model.path).get()
                )
            )
        }

        /**
         * listItem holds hidden paths, the srcHidePath values stored by insertHiddenEntity.
         */
        fun unHideItem(
            listItem: List<String>,
            context: Context,
            callback: (Int, Boolean) -> Unit
        ) {
            hideJob = CoroutineScope(Dispatchers.IO)
                .launch {

                    // On refusal, checkSDCardWithListDB has already posted callback(-1, true).
                    if (!checkSDCardWithListDB(
                            context,
                            listItem,
                            callback
                        )
                    ) return@launch
                    var count = 1
                    listItem.forEachIndexed { _, currentPath ->
                        var error = false
                        val listScanFile = arrayListOf<String>()
                        // The lookup happens outside the inner checks. When no row exists, item!!
                        // below throws, the catch flags an error and the file stays hidden.
                        val item = db.getItemHideDao().getByHidePath(currentPath)
                        try {
                            val fileHide = File(currentPath)
                            if (fileHide.exists()) {
                                // Restores to the original path, or to a "(n)" variant if
                                // something now occupies it.
                                val uniqueDesPath: String = generateUniquePath(item!!)
                                val desFile = File(uniqueDesPath)
                                // Recreates the original parent folder in case it was removed
                                // while the file was hidden.
                                desFile.parentFile?.let { parent ->
                                    ensureExists(parent.path)
                                }
                                if (moveFileSafely(context, fileHide, desFile)) {
                                    // The row is removed only after the move succeeds, so a failed
                                    // move keeps the file listed as hidden.
                                    db.getItemHideDao()
                                        .deleteBySrcHidePath(currentPath)
                                    listScanFile.add(currentPath)
                                    listScanFile.add(uniqueDesPath)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        context,
                                        currentPath + " " + context.getString(R.string.file_not_found),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                error = true;
                            }

                        } catch (e: Exception) {
                            error = true;
                        }

                        withContext(Dispatchers.Main) {
                            if (listScanFile.isEmpty()) {
                                callback(count, error)
                                count++
                            } else {
                                FileUtilsKt.scanPaths(
                                    listScanFile.toTypedArray(),
                                    context
                                ) { s: String?, uri: Uri? ->
                                    if (s == listScanFile.last()) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            callback(count, error)
                                            count++
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
        }

        /**
         * Permanently deletes the files in modelList, removes their rows, rescans and clears the
         * list. The callback runs on the main thread in every case, including an empty list.
         */
        fun deleteFile(context: Context, callback: () -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                if (modelList.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        callback.invoke()
                    }
                    return@launch
                }
                val listFile = ArrayList<File>()
                modelList.forEach {
                    listFile.add(File(it.path))
                    // Rows are keyed by srcHidePath, so each entry's path must be the hidden path
                    // for its row to be removed.
                    db.getItemHideDao().deleteBySrcHidePath(it.path)
                }
                FileUtilsKt.deleteFilesAndRescan(listFile, context)
                modelList.clear();
                withContext(Dispatchers.Main) {
                    callback.invoke()
                }
            }
        }

        // Appends "(n)" to the original name until no file with that path exists
        private fun generateUniquePath(item: ItemHideEntity): String {
            // The name is rebuilt from the stored fileName and extension, not taken from srcPath.
            // For example, if /sd/Movies/clip.mp4 exists and fileName is "clip" with extension
            // "mp4", the result is /sd/Movies/clip(1).mp4, then clip(2).mp4.
            var desPath = item.srcPath
            val parentDesDir = File(desPath).parent
            var i = 1
            while (File(desPath).exists()) {

                val fileName = String.format(
                    Locale.US, "%s%s.%s",
                    item.fileName, "(" + i + ")", item.extension
                )
                desPath = File(parentDesDir, fileName).absolutePath
                i++
            }
            return desPath
        }

        /**
         * A run is refused only when every path is missing; a partly missing list is handled item
         * by item in hideItem.
         */
        private fun noFilesExist(paths: List<String>): Boolean =
            paths.all { !File(it).exists() }

        /**
         * An empty result means no path is on the SD card, and checkSDCard then skips all of its
         * SD checks.
         */
        private fun firstSdCardPath(context: Context, paths: List<String>): String =
            paths.firstOrNull { SDCardUtils.isOnSdCard(File(it), context) } ?: ""

        /**
         * Checks run in order: all files missing, then, only when some path is on the SD card,
         * folder access, secondary storage present and free space. The first failure posts
         * callback(-1, true) on the main thread and returns false; passing every check returns
         * true.
         */
        private fun checkSDCard(
            context: Context,
            paths: List<String>,
            callback: (Int, Boolean) -> Unit
        ): Boolean {
            if (noFilesExist(paths)) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(-1, true)
                    Toast.makeText(
                        context,
                        context.getString(R.string.file_not_found),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return false
            }

            val sdCardPath = firstSdCardPath(context, paths)
            if (sdCardPath.isNotEmpty()) {
                if (!isStorageAccessible(context, File(sdCardPath))) {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.invoke(-1, true)
                    }
                    return false
                }
                if (!SDCardUtils.hasSecondaryStorage(context)) {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            context,
                            context.getString(R.string.sdcard_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                        callback.invoke(-1, true)
                    }
                    return false
                }
                // File.length() is 0 for missing files, so they add nothing. The run is refused
                // when the total equals or exceeds the free bytes reported by getAvailableBytes.
                val size = paths.sumOf { File(it).length() }
                if (size >= HideVideoUtil.getAvailableBytes()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            context,
                            context.getString(R.string.not_enough_storage),
                            Toast.LENGTH_SHORT
                        ).show()
                        callback.invoke(-1, true)
                    }
                    return false
                }
            }
            return true
        }

        private fun checkSDCardWithListDB(
            context: Context,
            paths: List<String>,
            callback: (Int, Boolean) -> Unit
        ): Boolean {
            var desPath = ""
            // any stops at the first original path found on the SD card. desPath keeps the last
            // srcPath found, and a lookup that fails or finds no row leaves it unchanged.
            val hasSdPath = paths.any {
                val item = try {
                    db.getItemHideDao().getByHidePath(it)
                } catch (e: Exception) {
                    null
                }
                desPath = item?.srcPath ?: desPath
                SDCardUtils.isOnSdCard(File(desPath), context)
            }
            if (hasSdPath) {
                // For example, "/storage/ABCD-1234/Movies/a.mp4" splits into ["", "storage",
                // "ABCD-1234", "Movies", "a.mp4"]. Its size 5 is over 3, so the volume root
                // checked is "/storage/ABCD-1234".
                val externalPath = desPath.split("/")
                val path =
                    if (externalPath.size > 3) "/storage/" + externalPath[2] else ""
                // The run is refused when no secondary storage is reported, or when a volume root
                // was derived but no longer exists.
                if (!SDCardUtils.hasSecondaryStorage(context) || path
                        .isNotEmpty() && !File(path.trim()).exists()
                ) {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(
                            context,
                            context.getString(R.string.sdcard_not_available),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        callback.invoke(-1, true)
                    }

                    return false
                }
                // isStorageAccessible checks the parent of desPath, which is the folder the file
                // will be restored into.
                if (!isStorageAccessible(
                        context,
                        File(desPath)
                    )
                ) {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.invoke(-1, true)
                    }
                    return false
                }
            }
            return true
        }

        /**
         * A status of 2 from requestFolderAccess counts as no access. Any exception counts as no
         * access too, including a context that is not an AppCompatActivity. The check is made on
         * the parent of dir.
         */
        private fun isStorageAccessible(context: Context, dir: File): Boolean {
            return try {
                val status = SDCardUtils.requestFolderAccess(
                    null,
                    context as AppCompatActivity,
                    dir.parentFile
                )
                status != 2
            } catch (e: Exception) {
                false
            }
        }

        /**
         * The plain name is tried first, then suffixes 1, 2, … until a free path in videosDir is
         * found.
         */
        private fun buildNewFilePath(srcPath: String): String {
            val extension = FileUtil.getExtension(srcPath).get()
            val title = extractTitle(srcPath)
            var desPath = buildPath(title, 0, extension)
            var i = 1
            while (File(desPath).exists()) {
                desPath = File(buildPath(title, i, extension)).path
                i++
            }
            return desPath
        }

        /**
         * For example, title "trip" with extension "mp4" gives videosDir/trip.mp4.hide at i = 0
         * and videosDir/trip(2).mp4.hide at i = 2.
         */
        private fun buildPath(title: String, i: Int, extension: String?): String =
            videosDir + File.separator + title + (if (i > 0) "($i)" else "") + "." + extension + ".hide"

        /**
         * Every ".hide" is removed first, then the last path segment is cut at its first dot. For
         * example, ".../Videos/trip(1).mp4.hide" gives "trip(1)". A name without a dot makes
         * indexOf return -1, so substring throws and the whole name is returned.
         */
        fun extractTitle(path: String): String {
            val separatedPath = path.replace(".hide", "").split(File.separator)
            if (separatedPath.isEmpty()) return "Unknown"
            return try {
                val fileName = separatedPath[separatedPath.size - 1]
                fileName.substring(0, fileName.indexOf("."))
            } catch (e: Exception) {
                separatedPath[separatedPath.size - 1]
            }
        }

        @JvmStatic
        fun loadDataVideo(callback: (Boolean) -> Unit) {
            // The container is emptied and reset to NONE before reloading, so items from an
            // earlier load cannot linger in it.
            BMediaHolder.getInstance().getVideoContainer().getItems().clear()
            BMediaHolder.getInstance().getVideoContainer().getFolders().clear()
            BMediaHolder.getInstance().getVideoContainer().getGroupMap().clear()
            BMediaHolder.getInstance().getVideoContainer().setState(MediaContainer.ContainerState.NONE)

            // The callback gets true when loadVideoContent reports success and false on failure.
            BMediaHolder.getInstance().loadVideoContent(object : BAsyncTask.Callback<IModel> {

                override fun onSuccess(data: IModel) {
                    callback.invoke(true)
                }

                override fun onFailure(e: Exception) {
                    callback.invoke(false)
                }
            })
        }

        @JvmStatic
        fun isHiddenModel(model: IModel?): Boolean {
            val path = model?.path
            // A null model or an empty path counts as not hidden.
            return !path.isNullOrEmpty() && path.startsWith(videosDir)
        }

        private fun toVideoModel(e: ItemHideEntity): IModel {
            // The model points at the hidden file, while the folder name comes from the parent of
            // the original path.
            val baseModel = VideoModel().apply {
                setPath(e.srcHidePath)
                setDate(e.modifierTime)
                setDisplayName(e.fileName)
                setTitle(extractTitle(e.srcHidePath))
                setDurationInSeconds(e.duration)
                setSize(e.fileSize)
                val folderName = File(e.srcPath).parentFile?.name ?: "Unknown"
                setFolderName(folderName)
                // The folder path is set to srcPath itself, the full original file path.
                setFolderPath(e.srcPath)
            }
            return baseModel
        }

        fun loadHiddenModels(): ArrayList<IModel> {
            val result = ArrayList<IModel>()
            val entities = db.getItemHideDao().getAll()
            // Rows are returned in the reverse of the order getAll gives them.
            entities.reversed().forEach { e ->
                result.add(toVideoModel(e))
            }

            return result
        }

        // The .nomedia marker is created as a file, every other path as a directory
        private fun ensureExists(pathName: String) {
            try {
                val file = File(pathName)
                if (!file.exists()) {
                    if (pathName != noMediaFile) {
                        file.mkdirs()
                    } else {
                        file.createNewFile()
                    }
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Measures free space on the data partition from Environment.getDataDirectory, and
         * checkSDCard compares the selection's total size against it.
         */
        fun getAvailableBytes(): Long {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            return stat.availableBytes
        }
    }
}
