/*
 * Deletes a path's database row, then its file, then signals completion on the main dispatcher.
 */
package com.zensatec.mytuber.common

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class DeleteItemInDbJob(private val path: String,private val context: Context, private val callBack: () -> Unit) {
    suspend fun run() {
        // When database is null, the row step is skipped, but the file is still deleted.
        DownloadUtils.database?.itemDownloadDao()?.deleteByPath(path)
        FileUtilsKt.deleteFilesAndRescan(listOf(File(path)),context)
        withContext(Dispatchers.Main){
            DeleteItemInDbCallback(callBack).invoke()
        }

    }
}
