/*
 * Picks a media model's identifying string, its video URL for tuber models and its path otherwise,
 * and maps models to progress update types with checks over those types.
 */
package com.zensatec.mytuber.common

import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.message.TypeUpdateProgress

object PathUtilKt {
    @JvmStatic
    fun indexOfUrl(url: String, list: List<IModel>): Int =
        list
            .map {
                // Each model becomes its key; empty keys never match, so an empty url returns -1,
                // and duplicates return the first index.
                if (it.isTuberModel) {
                    it.videoUrl.orEmpty()
                } else {
                    it.path.orEmpty()
                }
            }.indexOfFirst { it.isNotEmpty() && it == url }

    /**
     * For example "abc" gives "watched_time_abc".
     */
    @JvmStatic
    fun toWatchedTimeKey(string: String): String = "watched_time_$string"

    @JvmStatic
    fun toUpdateProgressType(iModel: IModel): TypeUpdateProgress =
        if (iModel.isTuberModel) {
            TypeUpdateProgress.UPDATE_PROGRESS_TOP
        } else {
            TypeUpdateProgress.UPDATE_PROGRESS_LOCAL
        }

    @JvmStatic
    fun getMediaUrl(model: IModel?): String? =
        try {
            // A null model, or any exception while reading it, yields null.
            if (model?.isTuberModel == true) {
                model.videoUrl
            } else {
                model?.path
            }
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun isLocalProgress(typeUpdateProgress: TypeUpdateProgress): Boolean =
        typeUpdateProgress == TypeUpdateProgress.UPDATE_PROGRESS_LOCAL

    @JvmStatic
    fun isTopProgress(typeUpdateProgress: TypeUpdateProgress): Boolean =
        typeUpdateProgress == TypeUpdateProgress.UPDATE_PROGRESS_TOP

    /**
     * True for exactly the two update types checked above.
     */
    @JvmStatic
    fun isLocalOrTopProgress(typeUpdateProgress: TypeUpdateProgress): Boolean =
        isLocalProgress(typeUpdateProgress) || isTopProgress(typeUpdateProgress)
}
