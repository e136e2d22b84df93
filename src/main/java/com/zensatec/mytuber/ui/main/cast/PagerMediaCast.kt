package com.zensatec.mytuber.ui.main.cast

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltara.core.bmedia.model.IModel
import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.VideoStream

class PagerMediaCast(
    fragment:Fragment,
    val model: IModel?,
    listVideo:MutableList<VideoStream>,
    listAudio:MutableList<AudioStream>,
    val callback: (String, Boolean)->Unit)
    :FragmentStateAdapter(fragment){
    /**
     * Both lists are held by reference, so changes made through these properties are seen by the
     * fragments built from them.
     */
    val videoStreams: MutableList<VideoStream> = listVideo
    val audioStreams: MutableList<AudioStream> = listAudio


    /**
     * Create the Fragment to be displayed at that position.
     *
     * @param position the position in the data set of the item that we want a [Fragment] for
     * @return The fragment itself
     */
    override fun createFragment(position: Int): Fragment {
       // Position 0 is the video page and every other position is audio; getItemCount fixes the
       // pager at exactly two pages.
       return if (position==0){
            BaseCastFragment.newInstanceVideo(model,videoStreams, callback)
        }else{
            BaseCastFragment.newInstanceAudio(model,audioStreams,callback)
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
       return 2
    }
}
