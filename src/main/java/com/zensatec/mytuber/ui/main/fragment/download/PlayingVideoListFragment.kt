package com.zensatec.mytuber.ui.main.fragment.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltara.exoplayer.model.MediaItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zensatec.mytuber.PlayingVideoList
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.FragmentPlayingVideoListBinding
import com.zensatec.mytuber.ui.main.MediaPlayerActivity
import com.zensatec.mytuber.ui.main.adapter.PlayingVideoAdapter

/**
 * Bottom sheet listing PlayingVideoList.videos. Tapping a row invokes the callback and then
 * dismisses the sheet.
 */
class PlayingVideoListFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPlayingVideoListBinding
    /**
     * Callbacks live only in fields set by newInstance. A fragment the system recreates has none
     * and ignores taps and dismissal.
     */
    private var onItemSelected: ((ItemDownloadEntity) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    private var adapter: PlayingVideoAdapter? = null
    var playingPosition: Int = 0
    private var isPlaying: Boolean = true

    companion object {
        fun newInstance(
            isPlaying: Boolean = true,
            callback: ((ItemDownloadEntity) -> Unit),
            callBackDismiss: (() -> Unit)
        ): PlayingVideoListFragment {
            val fragment = PlayingVideoListFragment()
            return fragment.apply {
                onItemSelected = callback
                onDismissListener = callBackDismiss
                this.isPlaying = isPlaying
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayingVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework dismissal, on every close path: a tap, the close button or
        // cancelling.
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current item is known only under MediaPlayerActivity. Elsewhere it is null, and the
        // playing position normally becomes -1.
        val currentItem: MediaItem? = when (activity) {
            is MediaPlayerActivity -> {
                (activity as MediaPlayerActivity).currentItem
            }
            else -> {
                null
            }
        }

        //Gen list download url
        var listDownloadUrl = PlayingVideoList.videos.map {
            if (currentItem?.selected == true) {
                it.downloadUrl
            } else {
                it.path
            }
        }

        // When the item is selected, its artist value is matched against the list's download URLs;
        // otherwise its path is matched against paths.
        val playingPlayItem =
            if (currentItem?.selected == true) {
                currentItem.artist
            } else {
                currentItem?.path
            }

        // -1 when no entry matches, so no row is marked as playing.
        playingPosition = listDownloadUrl.indexOfFirst {
            playingPlayItem == it
        }

        adapter = PlayingVideoAdapter(
            context = requireContext(),
            playingPosition = playingPosition,
            isPlaying = isPlaying,
            onItemClick = { item ->
                onItemSelected?.invoke(item)
                dismiss()
            })
        isCancelable = true

        binding.apply {
            rvVideos.adapter = adapter
            ivDimiss.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Only the playing row is notified with a payload, so the adapter can update its state without
     * a full rebind. Calls made after detach are ignored.
     */
    fun updatePlayingState(playing: Boolean) {
        if (!isAdded) return
        if (playing) {
            adapter?.notifyItemChanged(
                playingPosition,
                "PAYLOAD_PAUSE"
            )
        } else {
            adapter?.notifyItemChanged(
                playingPosition,
                "PAYLOAD_PLAYING"
            )
        }
    }

}
