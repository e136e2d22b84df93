/*
 * Lists the video streams vertically and scrolls to the one whose URL equals
 * CastSingleton.instance.mediaUrl. A row chosen in the adapter reaches callback with true as its
 * second argument.
 */
package com.zensatec.mytuber.ui.main.cast

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensatec.mytuber.databinding.FragVideoCastBinding
import com.zensatec.mytuber.util.CastSingleton
import unnamed.VideoCastAdapter

class VideoCastFragment : BaseCastFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videoCastAdapter = VideoCastAdapter(model, videoStreams, {
            callback?.invoke(it,true)
        })
        binding.videoList.adapter=videoCastAdapter
        binding.videoList.layoutManager = LinearLayoutManager(context)

        val listUrl=videoStreams.map { it.url }
        // indexOf returns -1 when no URL matches, so the list stays at its top.
        val index=listUrl.indexOf(CastSingleton.instance.mediaUrl)
        if (index>=0&&index<videoStreams.size){
            binding.videoList.scrollToPosition(index)
        }
    }
}
