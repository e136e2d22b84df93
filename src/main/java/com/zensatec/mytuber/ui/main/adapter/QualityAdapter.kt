/*
 * Shows a list of SModel media entries in a RecyclerView and tracks the download state of each
 * entry on its row. Image entries get one layout with a thumbnail loaded through Glide from
 * sourceUrl. All other entries get the other layout with size, quality badge and type icon. Both
 * paths first call bindDownloadState, which reads a per-URL cache in downloadStates or asks
 * DownloadUtils for the stored file. Later changes arrive as partial rebinds whose string payloads
 * update the size, start the looping download animation, mark completion or reset to idle; the
 * loop checks the cache on each repeat and switches to the one-shot done animation once the URL is
 * marked downloaded.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.soltara.core.bmedia.pref.FileUtil
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.DownloadStatus
import java.util.Locale

class QualityAdapter(
    val context: Context,
    val list: List<SModel>,
    val onClick: (Int) -> Unit,
    val onClickPlayItem: (Int) -> Unit
) :
    RecyclerView.Adapter<QualityAdapter.ViewHolder>() {

    /**
     * The payload keys are matched with == against the objects RecyclerView hands to the payload
     * overload of onBindViewHolder. The two view-type values are what getItemViewType returns and
     * what onCreateViewHolder switches on.
     */
    companion object {
        const val qualitySd = "SD"
        const val qualityHd = "HD"
        const val payloadUpdateSize = "PAYLOAD_UPDATE_SIZE"
        const val payloadUpdateDownloading = "PAYLOAD_UPDATE_DOWNLOADING"
        const val payloadUpdateDownloaded = "PAYLOAD_UPDATE_DOWNLOADED"
        const val payloadUpdateCancel = "PAYLOAD_UPDATE_CANCEL"
        const val viewTypeNormal = 0
        const val viewTypeDownloadable = 1
    }

    // Download state per source url: true = downloaded, false = downloading
    private val downloadStates: HashMap<String, Boolean?> = hashMapOf()

    /**
     * This is the partial rebind. With no payloads it falls through to the base class, which does
     * a full bind. Otherwise it applies every payload in the list in order, because RecyclerView
     * may merge several notifications into one call. Payloads it does not recognise are ignored.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == payloadUpdateSize) {
                // A null fileSize is passed as 0, which updateSize shows as the fallback string
                // instead of a formatted size.
                holder.updateSize(list[position].fileSize?.toInt() ?: 0)
            } else if (payload == payloadUpdateDownloading) {
                holder.updateDownloading(list[position])
            } else if (payload == payloadUpdateDownloaded) {
                holder.onDownloadCompleted(list[position])
            } else if (payload == payloadUpdateCancel) {
                holder.showIdleState()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // viewTypeNormal inflates one row layout and anything else inflates the other. Both
        // layouts must contain every view id that ViewHolder looks up, because each lookup is
        // assigned to a non-null property and a missing id fails at construction.
        return if (viewType == viewTypeNormal) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.E1, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.u1, parent, false))
        }
    }

    /**
     * The full bind picks its binder by the same view type that chose the layout, so image items
     * always go through bindRemoteItem.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeNormal) {
            holder.bindDownloadedItem(position)
        } else {
            holder.bindRemoteItem(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only isImage decides the type: image entries are downloadable rows, while video, audio and
     * anything else are normal rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isImage) viewTypeDownloadable else viewTypeNormal
    }

    /**
     * Holds one row's views. The listeners are set once here and read the adapter position at
     * click time, since the holder may show a different item by then.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.Nb)
        private val sizeText: TextView = itemView.findViewById(R.id.zb)
        val thumbnail: ImageView = itemView.findViewById(R.id.h4)
        private val qualityBadge: TextView = itemView.findViewById(R.id.mb)
        private val indexText: TextView = itemView.findViewById(R.id.J9)
        private val animationView: LottieAnimationView = itemView.findViewById(R.id.y3)
        private val actionIcon: ImageView = itemView.findViewById(R.id.x3)

        init {
            actionIcon.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION (-1) is reported while the row has no valid adapter position, so the
                // click is dropped instead of indexing the list.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // A download is requested only when the URL has no cached state, or the item has
                // no URL at all. Taps on a row cached as downloading (false) or downloaded (true)
                // do nothing.
                if (list[position].sourceUrl?.let { url ->
                        downloadStates[url]
                    } == null) {
                    onClick.invoke(position)
                }
            }

            itemView.rootView.setOnClickListener {
                // The rapid-tap check runs before the position is read, so a tap that
                // TimeUtil.isRapidTap() rejects never reaches onClickPlayItem.
                if (TimeUtil.isRapidTap()) return@setOnClickListener
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickPlayItem.invoke(position)
            }
        }

        /**
         * Uses the cached state when present. Otherwise it hides the icon, asks DownloadUtils for
         * a stored file by URL and caches what it finds. An item with a null sourceUrl changes
         * nothing here, so its icon keeps whatever this holder last showed.
         */
        fun bindDownloadState(item: SModel) {
            val sourceUrl = item.sourceUrl
            sourceUrl?.let {
                // A cached value skips the lookup: true shows the downloaded icon and false
                // restarts the looping animation.
                if (downloadStates[it] != null) {
                    if (downloadStates[it] == true) {
                        animationView.visibility = View.GONE
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.p2)
                    } else {
                        updateDownloading(item)
                    }
                    return
                }
                // The icon stays hidden until the lookup callback answers, so the previous row's
                // icon is not shown in the meantime.
                actionIcon.visibility = View.GONE
                DownloadUtils.getFileByUrl(it) { file ->
                    actionIcon.visibility = View.VISIBLE
                    animationView.visibility = View.GONE
                    // No stored file means idle, drawn with the same icon that showIdleState sets.
                    // Only DOWNLOADED and DOWNLOADING are cached. Any other status leaves the icon
                    // visible with its previous image and caches nothing, so the next bind looks
                    // the file up again.
                    if (file == null) {
                        actionIcon.setImageResource(R.drawable.Q2)
                    } else {
                        when (file.status) {
                            DownloadStatus.DOWNLOADED -> {
                                downloadStates[it] = true
                                actionIcon.setImageResource(R.drawable.p2)
                            }

                            DownloadStatus.DOWNLOADING -> {
                                actionIcon.visibility = View.GONE
                                downloadStates[it] = false
                                updateDownloading(item)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        /**
         * Plays download_done.json once (repeatCount 0) in place of the action icon. It is reached
         * from the repeat listener set in updateDownloading once the URL is cached as downloaded.
         */
        fun setAnimationDone() {
            animationView.visibility = View.VISIBLE
            actionIcon.visibility = View.GONE
            animationView.clearAnimation()
            animationView.setAnimation("download_done.json")
            animationView.repeatCount = 0
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            animationView.playAnimation()
        }

        /**
         * Binds a non-image row. The size text is written only when fileSize is non-null, and a
         * value of zero or less shows the fallback string instead of a formatted size.
         */
        @SuppressLint("SetTextI18n")
        fun bindDownloadedItem(position: Int) {
            list[position].let { media ->
                bindDownloadState(media)
                media.fileSize?.toInt()?.let {
                    sizeText.text = if (it > 0) FileUtil.formatFileSize(it.toLong())
                    else context.getString(R.string.a0)
                }
                title.text = media.title
                // Video rows show the quality text, with a background chosen for SD or HD; any
                // other quality keeps the background from this holder's last bind. A null or empty
                // quality hides the badge. Rows that are neither video nor audio keep the badge
                // and size visibility as they were.
                if (media.isVideo) {
                    sizeText.visibility = View.VISIBLE
                    qualityBadge.visibility = View.VISIBLE
                    if (media.quality.isNullOrEmpty()) {
                        qualityBadge.visibility = View.GONE
                    } else {
                        qualityBadge.text = media.quality
                        if (media.quality == qualitySd) {
                            qualityBadge.setBackgroundResource(R.drawable.b1)
                        } else if (media.quality == qualityHd) {
                            qualityBadge.setBackgroundResource(R.drawable.Z0)
                        }
                        qualityBadge.visibility = View.VISIBLE
                    }
                    thumbnail.setImageResource(R.drawable.L6)
                } else if (media.isAudio) {
                    qualityBadge.visibility = View.VISIBLE
                    // Audio rows show the extension instead, uppercased with Locale.ROOT; for
                    // example "mp3" becomes "MP3" regardless of the device locale.
                    qualityBadge.text = media.extension.uppercase(Locale.ROOT)
                    sizeText.visibility = View.VISIBLE
                    thumbnail.setImageResource(R.drawable.s4)
                }
                // One-based index padded to two digits: position 0 gives "01", position 9 gives
                // "10" and position 99 gives "100".
                indexText.text = String.format(Locale.US, "%02d", position + 1)
            }
        }

        /**
         * Binds an image row. The thumbnail is loaded from sourceUrl with a placeholder, the badge
         * always gets one fixed background and the uppercased extension, and the size text is
         * hidden.
         */
        @SuppressLint("SetTextI18n")
        fun bindRemoteItem(position: Int) {
            list[position].let { media ->
                bindDownloadState(media)
                //====thumbnail====
                GlideUtil.loadUrlCached(
                    context, false, media.sourceUrl, thumbnail, R.drawable.o5
                )
                qualityBadge.setBackgroundResource(R.drawable.a1)
                qualityBadge.text = media.extension.uppercase(Locale.ROOT)
                sizeText.visibility = View.GONE
                indexText.text = String.format(Locale.US, "%02d", position + 1)
            }
        }

        /**
         * Handles PAYLOAD_UPDATE_SIZE with the same rule as the full bind, but it always writes
         * the text, so an unknown size (passed as 0) shows the fallback string.
         */
        fun updateSize(size: Int) {
            if (size > 0) {
                sizeText.text = FileUtil.formatFileSize(size.toLong())
            } else {
                sizeText.text = context.getString(R.string.a0)
            }
        }

        /**
         * Handles the cancel payload by showing the idle icon in place of the animation. It
         * changes only the views; downloadStates is not modified here.
         */
        fun showIdleState() {
            animationView.visibility = View.GONE
            actionIcon.visibility = View.VISIBLE
            actionIcon.setImageResource(R.drawable.Q2)
        }

        /**
         * Does not start the done animation itself. It records the URL as downloaded, and the
         * repeat listener of a running loop sees this on its next cycle and calls
         * setAnimationDone. If no loop is running on this holder, the icon just stays hidden.
         */
        fun onDownloadCompleted(item: SModel) {
            actionIcon.visibility = View.GONE
            item.sourceUrl?.let {
                downloadStates[it] = true
            }
        }

        /**
         * Loops download_in_quality.json without end (repeatCount -1) until the cache reports the
         * URL as downloaded.
         */
        fun updateDownloading(item: SModel) {
            animationView.visibility = View.VISIBLE
            actionIcon.visibility = View.GONE
            animationView.setAnimation("download_in_quality.json")
            animationView.repeatCount = -1
            // Clearing listeners first stops a rebound holder from stacking repeat listeners, each
            // of which could call setAnimationDone.
            animationView.removeAllAnimatorListeners()
            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                // The check runs once per loop, so completion shows at the end of the current
                // cycle, not when the payload arrives. It uses the item captured when the loop
                // started.
                override fun onAnimationRepeat(p0: Animator) {
                    item.sourceUrl?.let {
                        if (downloadStates[it] == true) {
                            setAnimationDone()
                        }
                    }
                }
            })
            animationView.playAnimation()
        }
    }
}
