/*
 * Deletes files and passes their paths to the media scanner, which reports each scanned path and
 * its Uri through a callback.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

object FileUtilsKt {
    fun scanPaths(
        paths: Array<String>,
        context: Context,
        callback: (String?, Uri?) -> Unit,
    ) {
        try {
            // If scanFile throws, the callback still runs once, with (null, null).
            MediaScannerConnection.scanFile(context, paths, null) { scanPath, uri ->
                callback(scanPath, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, null)
        }
    }

    fun deleteFilesAndRescan(files: List<File>, context: Context) {
        // Missing files are skipped, and an empty result returns before any scan.
        val validFiles = files.filter { it.exists() }
        if (validFiles.isEmpty()) return

        // Deletes through the canonical path first, then through the plain path if the file is
        // still there.
        validFiles.forEach { file ->
            file.canonicalFile.delete()
            if (file.exists()) file.delete()
        }

        // The plain paths are scanned, after all deletions.
        val allPaths = validFiles.map { it.path }.toTypedArray()

        scanPaths(allPaths, context) { _, _ -> }
    }
}
