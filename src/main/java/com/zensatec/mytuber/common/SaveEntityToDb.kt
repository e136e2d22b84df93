/*
 * Builds a download record from the SModel and social name and inserts it into the database.
 */
package com.zensatec.mytuber.common

import com.soltara.sdownloader.fb.SModel

suspend fun saveEntityToDb(
    sModel: SModel,
    social: String
) {
    val entity = DownloadUtils.createEntity(sModel, social)
    DownloadUtils.database?.getItemDownloadDao()?.insert(entity)
}
