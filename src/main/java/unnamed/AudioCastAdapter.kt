/*
 * Lists the audio streams available for casting as numbered rows; all rows share the model's track
 * name and duration and differ only in bitrate. Each bind compares the row's stream URL with the
 * URL currently held by CastSingleton to mark the row that is playing. Tapping a row sends that
 * stream's content string to onContentSelected.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.databinding.ItemCastAudioBinding
import com.zensatec.mytuber.util.CastSingleton
import org.schabi.newpipe.extractor.stream.AudioStream
import java.util.Locale

class AudioCastAdapter(
    private val model: IModel?,
    private val streams: List<AudioStream>,
    private val onContentSelected: (String) -> Unit
) : RecyclerView.Adapter<AudioCastAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCastAudioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull makes an out-of-range position do nothing rather than throw.
        streams.getOrNull(position)?.let { stream ->
            holder.binding.apply {
                // The row number is 1-based and zero-padded in the US locale, so position 0 shows
                // "01. " and position 11 shows "12. "; the title falls back to "Audio" when the
                // model or its track name is null.
                title.text = "${String.format(Locale.US, "%02d", position + 1)}. ${
                    model?.trackName ?: "Audio"
                }"
                // With no model or no duration known, the subtitle carries only the bitrate.
                model?.durationInSeconds?.let {
                    subtitle.text = "${TimeUtil.formatDuration(it)} - ${stream.averageBitrate}kbps"
                } ?: run {
                    subtitle.text = "${stream.averageBitrate}kbps"
                }
                // The listener is set again on every bind, so a recycled holder reports the stream
                // it now shows.
                root.setOnClickListener { view ->
                    invokeCallback(stream, this@AudioCastAdapter, view)
                }
                // Highlight the stream that is currently being cast
                if (CastSingleton.instance.mediaUrl == stream.url) {
                    // Both branches set the indicator and wave bar, so a recycled row never keeps
                    // a highlight from an earlier position.
                    currentPlaying.visibility = View.VISIBLE
                    waveBar.setPlaying(true)
                } else {
                    currentPlaying.visibility = View.GONE
                    waveBar.setPlaying(false)
                }
            }
        }
    }

    override fun getItemCount(): Int = streams.size

    companion object {
        /**
         * Requires the stream's content to be non-null, because the !! throws otherwise.
         */
        private fun invokeCallback(stream: AudioStream, adapter: AudioCastAdapter, view: View) {
            adapter.onContentSelected(stream.content!!)
        }
    }

    inner class VH(val binding: ItemCastAudioBinding) : RecyclerView.ViewHolder(binding.root)
}
