/*
 * Renders the shared PlayingVideoList as a numbered queue and highlights the row at
 * currentPosition with a wave bar whose animation follows isPlaying. Both values are fixed when
 * the adapter is built. PAUSE_PAYLOAD and PLAY_PAYLOAD only switch the wave bar on and off,
 * without a rebind. Each full bind reads its entry straight from PlayingVideoList by position,
 * then fills the thumbnail, title, duration, size, quality badge and index. It also wires a click
 * that passes the entry to clickListener.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.pref.FileUtil
import com.zensatec.mytuber.PlayingVideoList
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.db.DownloadStatus
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.ItemVideoPlayingBinding
import java.util.Locale

class PlayingVideoAdapter(
    val context: Context,
    private val currentPosition: Int,
    private val isPlaying: Boolean = true,
    val clickListener: ((ItemDownloadEntity) -> Unit)?
) :
    RecyclerView.Adapter<PlayingVideoAdapter.VideoViewHolder>() {

    companion object {
        const val PAUSE_PAYLOAD = "PAYLOAD_PAUSE"
        const val PLAY_PAYLOAD = "PAYLOAD_PLAYING"
    }
    inner class VideoViewHolder(val binding: ItemVideoPlayingBinding) :
        RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemVideoPlayingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VideoViewHolder(binding)
    }
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {


        val video=PlayingVideoList.getVideo(position)

        // Both branches set the text colours and the wave bar visibility because holders are
        // recycled. Without the reset, a stale highlight would carry over to another row.
        if(position==currentPosition){
            holder.binding.waveBar.visibility= View.VISIBLE
            holder.binding.waveBar.setPlaying(isPlaying)
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.t0))
            holder.binding.sizeText.setTextColor(context.getColor(R.color.t0))
        }
        else{
            holder.binding.sizeText.setTextColor(Color.WHITE)
            holder.binding.titleText.setTextColor(Color.WHITE)
            holder.binding.waveBar.visibility= View.GONE
        }

        // Entries not yet downloaded hide the duration and show a placeholder chosen by whether
        // the extension starts with "video/". Downloaded entries load their thumbnail through
        // GlideUtil.
        if(video.status!= DownloadStatus.DOWNLOADED) {
            holder.binding.durationText.visibility= View.GONE
            if (video.extension.startsWith("video/")) {
                holder.binding.thumbnail.setImageResource(R.drawable.p5)
            } else {
                holder.binding.thumbnail.setImageResource(R.drawable.n5)
            }
        }
        else{
            holder.binding.durationText.visibility= View.VISIBLE
            GlideUtil.loadUrl(context,if(video.status==DownloadStatus.DOWNLOADED)video.path else video.preview,holder.binding.thumbnail, com.soltara.exoplayer.R.drawable.i)
        }
        holder.binding.titleText.text=video.fileName
        // The duration is divided by 1000 before formatting, so 95000 becomes 95.
        holder.binding.durationText.text= TimeUtil.formatDuration(video.duration/1000)
        holder.binding.sizeText.text = FileUtil.formatFileSize(video.size)
        holder.binding.qualityText.apply {
            if (video.extension.startsWith("video/")) {
                visibility = View.VISIBLE
                text = video.quality
                // Only "SD" and "HD" keep the badge visible. Any other quality, such as "4K",
                // hides it even though its text was already set.
                when (video.quality) {
                    "SD" -> setBackgroundResource(R.drawable.b1)
                    "HD" -> setBackgroundResource(R.drawable.Z0)
                    else -> visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
        holder.binding.root.setOnClickListener{
            clickListener?.invoke(video)
        }
        // Shows the 1-based index padded to two digits: position 4 gives "05", and position 99
        // gives "100".
        holder.binding.countText.text=String.format(Locale.US,"%02d",position+1)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads are applied in order, so if both arrive in one list, the last one decides
            // the wave bar state. Other payloads are ignored.
            for (payload in payloads) {
                if (payload == PAUSE_PAYLOAD) {
                    holder.binding.waveBar.setPlaying(false)
                } else if (payload == PLAY_PAYLOAD) {
                    holder.binding.waveBar.setPlaying(true)
                }
            }
        }
    }

    override fun getItemCount(): Int = PlayingVideoList.videos.size
}
