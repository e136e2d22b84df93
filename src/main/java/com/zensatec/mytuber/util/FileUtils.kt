package com.zensatec.mytuber.util

import com.soltara.core.bmedia.BMediaHolder
import com.soltara.core.bmedia.MediaContainer.ContainerState
import com.soltara.core.bmedia.model.IModel
import com.soltara.core.bmedia.task.BAsyncTask

class FileUtils {
    companion object {
        /**
         * Rescans the device's videos: the video container is marked for reload and loaded again.
         * The callback gets the loaded model, or null when the load fails.
         */
        fun reloadVideoData(callback: (IModel?) -> Unit) {
            BMediaHolder.getInstance().videoContainer.setState(ContainerState.RELOAD)
            try {
                BMediaHolder.getInstance().loadVideoContent(object : BAsyncTask.Callback<IModel> {
                    override fun onSuccess(model: IModel) = callback(model)
                    override fun onFailure(e: Exception) = callback(null)
                })
            } catch (e: Exception) {
                callback(null)
            }
        }
    }
}
