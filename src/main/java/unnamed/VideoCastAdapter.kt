/*
 * Lists the video streams available for casting as rows that share the model's title, artist,
 * duration and thumbnail. Each row also shows its own number, resolution and a mute icon for
 * video-only streams. Each bind compares the row's stream URL with CastSingleton's current media
 * URL to highlight the playing row. Tapping a row sends that stream's content string to
 * onContentSelected.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.databinding.ItemCastVideoBinding
import com.zensatec.mytuber.util.CastSingleton
import org.schabi.newpipe.extractor.stream.VideoStream
import java.util.Locale

class VideoCastAdapter(
    private val model: IModel?,
    private val streams: List<VideoStream>,
    private val onContentSelected: (String) -> Unit
) : RecyclerView.Adapter<VideoCastAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCastVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Positions past the end of the list leave the holder untouched.
        streams.getOrNull(position)?.let { stream ->
            holder.binding.apply {
                title.text = model?.trackName ?: "Video"
                // A video-only stream has no audio track, so its row shows the mute icon.
                muteIcon.visibility = if (stream.isVideoOnly) View.VISIBLE else View.GONE
                // The number is 1-based and two-digit, so position 4 shows "05".
                count.text = String.format(Locale.US, "%02d", position + 1)
                // The duration view is shown or hidden on every bind, so a recycled row drops a
                // duration from an earlier model.
                model?.durationInSeconds?.let {
                    duration.visibility = View.VISIBLE
                    duration.text = TimeUtil.formatDuration(it)
                } ?: run {
                    duration.visibility = View.GONE
                }
                subtitle.text = model?.artistName ?: "Unknown"
                root.setOnClickListener { view ->
                    invokeCallback(stream, this@VideoCastAdapter, view)
                }
                // The quality label is the stream's resolution string as given.
                quality.text = stream.resolution
                // Highlight the stream that is currently being cast
                if (CastSingleton.instance.mediaUrl == stream.url) {
                    // Both branches reset the highlight, because holders are reused across
                    // positions.
                    currentPlaying.visibility = View.VISIBLE
                    waveBar.setPlaying(true)
                } else {
                    currentPlaying.visibility = View.GONE
                    waveBar.setPlaying(false)
                }
                // The thumbnail comes from the model, so every row loads the same image.
                GlideUtil.loadThumbnail(root.context, model, thumbnail)
            }
        }
    }

    override fun getItemCount(): Int = streams.size

    companion object {
        private fun invokeCallback(stream: VideoStream, adapter: VideoCastAdapter, view: View) {
            // Requires the stream's content to be non-null, because the !! throws otherwise.
            adapter.onContentSelected(stream.content!!)
        }
    }

    inner class VH(val binding: ItemCastVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
