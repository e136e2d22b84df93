/*
 * Holds the state shared by the audio and video cast lists: an optional model, a callback taking a
 * URL and an is-video flag, and the stream lists. The companion factories fill these fields when
 * they create the fragment, and subclasses read them in onViewCreated.
 */
package com.zensatec.mytuber.ui.main.cast

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.base.BaseFragmentKt
import com.zensatec.mytuber.databinding.FragVideoCastBinding
import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.VideoStream

open class BaseCastFragment: BaseFragmentKt<FragVideoCastBinding>() {
    var model: IModel? = null
    var callback: ((String, Boolean) -> Unit)? = null


    val audioStreams = ArrayList<AudioStream>()


    companion object{
        fun newInstanceAudio(model: IModel?, list: List<AudioStream>, callback: (url: String, isVideo: Boolean) -> Unit): AudioCastFragment {
            return AudioCastFragment().apply {
                this.model = model
                // Sorted by averageBitrate, highest first, so the list opens with the
                // highest-bitrate stream, while video streams keep the order they were given in.
                this.audioStreams.addAll(list.sortedByDescending { it.averageBitrate })
                this.callback = callback
            }
        }

        fun newInstanceVideo(model: IModel?, list: List<VideoStream>, callback: (url: String, isVideo: Boolean) -> Unit): VideoCastFragment {
            return VideoCastFragment().apply {
                this.model = model
                this.callback = callback
                this.videoStreams.addAll(list)
            }
        }
    }
    val videoStreams = ArrayList<VideoStream>()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) : FragVideoCastBinding{
        return FragVideoCastBinding.inflate(layoutInflater, null, false)
    }
}
