package com.zensatec.mytuber.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.soltara.exoplayer.model.MediaItem
import com.soltara.exoplayer.ui.IMediaPlayer
import com.soltara.exoplayer.ui.MediaPlayerFragment
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.PlayingVideoList
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.ActivityMediaPlayerBinding
import com.zensatec.mytuber.ui.main.fragment.download.PlayingVideoListFragment

/**
 * The player of downloaded files: it hosts MediaPlayerFragment for the current item; previous,
 * next and the playing list move through PlayingVideoList.
 */
class MediaPlayerActivity : BaseActivity(), IMediaPlayer {
    private lateinit var binding: ActivityMediaPlayerBinding
    var currentItem: MediaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentItem = intent.getParcelableExtra(EXTRA_MEDIA_ITEM)
        showItem(currentItem)
    }

    private fun showItem(item: MediaItem?) {
        currentItem = item
        val fragment = MediaPlayerFragment.newInstance(item, PlayingVideoList.getVideoCount() > 1)
        fragment.setPlayerCallback(this)
        supportFragmentManager.beginTransaction()
            .replace(binding.layoutContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun currentIndex(): Int =
        PlayingVideoList.videos.indexOfFirst { it.path == currentItem?.path }

    private fun showEntry(index: Int) {
        if (index !in 0 until PlayingVideoList.getVideoCount()) return
        showItem(toMediaItem(PlayingVideoList.getVideo(index)))
    }

    private fun toMediaItem(entity: ItemDownloadEntity): MediaItem =
        MediaItem(title = entity.fileName, path = entity.path, duration = entity.duration.toLong())

    /**
     * The screen stays on while playing; paused or ended, it may turn off.
     */
    override fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Next. */
    override fun play() = showEntry(currentIndex() + 1)

    /** Previous. */
    override fun release() = showEntry(currentIndex() - 1)

    /** The playing list: a picked file plays next. */
    override fun stop() {
        PlayingVideoListFragment.newInstance(true, { showItem(toMediaItem(it)) }, {})
            .show(supportFragmentManager, PlayingVideoListFragment::class.simpleName)
    }

    /** Stop: the player closes. */
    override fun hide() = finish()

    /** Close: the fragment finishes the screen itself. */
    override fun show2() {}

    override fun onBackPressedAction() {
        finish()
    }

    companion object {
        const val EXTRA_MEDIA_ITEM = "extra_media_item"

        @JvmStatic
        fun start(context: Context, item: MediaItem) {
            context.startActivity(
                Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_MEDIA_ITEM, item)
            )
        }
    }
}
