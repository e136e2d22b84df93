/*
 * Shows the audio streams on the cast screen and scrolls to the one being cast now. Tapping a
 * stream passes its URL to the callback with false as the video flag.
 */
package com.zensatec.mytuber.ui.main.cast

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensatec.mytuber.util.CastSingleton
import unnamed.AudioCastAdapter

class AudioCastFragment : BaseCastFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoListAdapter = AudioCastAdapter(model, audioStreams) {
            callback?.invoke(it, false)
        }

        binding.videoList.adapter = videoListAdapter
        binding.videoList.layoutManager = LinearLayoutManager(context)

        // indexOf gives -1 when no stream URL matches the URL being cast, and the range check
        // below then skips scrolling.
        val pos = ArrayList<String>().apply {
            audioStreams.forEach {
                add(it.url)
            }
        }.indexOf(CastSingleton.instance.mediaUrl)

        if (pos in 0 until audioStreams.size) {
            binding.videoList.scrollToPosition(pos)
        }

    }
}
