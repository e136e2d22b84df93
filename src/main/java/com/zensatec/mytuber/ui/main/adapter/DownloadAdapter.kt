/*
 * Renders download records as rows whose look follows each record's DownloadStatus and the
 * adapter-wide type. Type 1 uses layout m1 and a fixed thumbnail; other types use c2 and load
 * images through GlideUtil. A full bind sets thumbnail, duration, title, quality badge and index,
 * then dispatches to one of the state methods. Later changes arrive as string payloads through the
 * three-argument onBindViewHolder, which redraws only progress, status, name or the cancel
 * spinner. Row, more-button and cancel taps are bounds-checked and debounced before their
 * callbacks receive the adapter position.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.SimpleDateFormatUtils
import com.soltara.core.bmedia.pref.FileUtil
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.DownloadStatus
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import java.util.Locale

/**
 * callback, callbackMore and cancelDownload each receive the adapter position of the tapped row.
 * type is compared with 0, 1 and 2 in loadThumbnail and with 1 elsewhere.
 */
class DownloadAdapter(
    val context: Context, val list: List<ItemDownloadEntity>,
    val type: Int,
    val callback: (Int) -> Unit,
    val callbackMore: (Int) -> Unit,
    val cancelDownload: (Int) -> Unit
) : BaseAdapter<DownloadAdapter.ViewHolder>(context) {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbnailView: ImageView = itemView.findViewById(R.id.I2)
        val durationView: TextView = itemView.findViewById(R.id.Y9)
        val titleView: TextView = itemView.findViewById(R.id.P8)
        val sizeView: TextView = itemView.findViewById(R.id.zb)
        private val actionView: ImageView = itemView.findViewById(R.id.S3)
        private val cancelView: ImageView = itemView.findViewById(R.id.r3)
        private val statusView: TextView = itemView.findViewById(R.id.Eb)
        private val dateView: TextView = itemView.findViewById(R.id.L9)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.b7)
        private val qualityView: TextView = itemView.findViewById(R.id.mb)
        private val indexView: TextView = itemView.findViewById(R.id.J9)
        private val loadingProgressBar: ProgressBar = itemView.findViewById(R.id.g7)

        init {
            itemView.rootView.setOnClickListener {
                val itemSize = list.size
                val position = absoluteAdapterPosition
                // The range check drops taps while the holder has no position (-1) or after list
                // has shrunk below it, and TimeUtil.isRapidTap() filters repeated taps. The other
                // two buttons repeat the same guard.
                if (position >= 0 && position < itemSize && !TimeUtil.isRapidTap()) {
                    callback.invoke(
                        absoluteAdapterPosition
                    )
                }
            }
            actionView.setOnClickListener {
                val itemSize = list.size
                val position = absoluteAdapterPosition
                if (position >= 0 && position < itemSize && !TimeUtil.isRapidTap()) {
                    callbackMore.invoke(
                        absoluteAdapterPosition
                    )
                }
            }
            cancelView.setOnClickListener {
                val itemSize = list.size
                val position = absoluteAdapterPosition
                if (position >= 0 && position < itemSize && !TimeUtil.isRapidTap()) {
                    // The cancel button is swapped for a spinner before the callback runs. The
                    // spinner stays until a status payload or PAYLOAD_HIDE_PROGRESS_BAR puts the
                    // button back.
                    setProgressVisible(true)
                    cancelDownload.invoke(
                        absoluteAdapterPosition
                    )
                }
            }
        }

        /**
         * The cancel button and the loading spinner are mutually exclusive: true shows the
         * spinner, false shows the button.
         */
        fun setProgressVisible(show: Boolean) {
            cancelView.visibility = if (show) View.GONE else View.VISIBLE
            loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }

        fun loadThumbnail(item: ItemDownloadEntity) {
            // Types 0 and 2 load the local file once the record is DOWNLOADED and a remote image
            // otherwise. They differ only in the remote field (preview versus downloadUrl) and the
            // placeholder. Other type values leave the view's previous image in place.
            when (type) {
                1 -> {
                    thumbnailView.setImageResource(R.drawable.n5)
                }

                0 -> {
                    if (item.status == DownloadStatus.DOWNLOADED) {
                        GlideUtil.loadLocalVideoWithPlaceholder(
                            context, item.path,
                            thumbnailView, R.drawable.p5
                        )
                    } else {
                        GlideUtil.loadUrl(
                            context, item.preview,
                            thumbnailView, R.drawable.p5
                        )
                    }
                }

                2 -> {
                    if (item.status == DownloadStatus.DOWNLOADED) {
                        GlideUtil.loadLocalVideoWithPlaceholder(
                            context, item.path, thumbnailView,
                            R.drawable.o5
                        )
                    } else {
                        GlideUtil.loadUrl(
                            context, item.downloadUrl, thumbnailView,
                            R.drawable.o5
                        )
                    }
                }
            }
        }

        fun bind(position: Int) {
            val item = list[position]

            loadThumbnail(item)
            showDuration(item)
            titleView.text = item.fileName

            // The badge appears only for video mime types whose quality is exactly "SD" or "HD".
            // Any other quality string, such as "4K", hides it.
            if (DownloadUtils.isVideoMime(item.extension)) {
                qualityView.visibility = View.VISIBLE
                qualityView.text = item.quality
                if (item.quality == "SD") {
                    qualityView.setBackgroundResource(R.drawable.b1)
                } else if (item.quality == "HD") {
                    qualityView.setBackgroundResource(R.drawable.Z0)
                } else {
                    qualityView.visibility = View.GONE
                }
            } else {
                qualityView.visibility = View.GONE
            }
            // Statuses outside the four handled ones only hide the cancel button and leave the
            // other views as they are.
            when (item.status) {
                DownloadStatus.DOWNLOADING -> {
                    showDownloadingState(item)
                }

                DownloadStatus.DOWNLOADED -> {
                    showCompletedState(item)
                }

                DownloadStatus.CANCEL -> {
                    showErrorState(item, isFail = false)
                }

                DownloadStatus.FAILED -> {
                    showErrorState(item, isFail = true)
                }

                else -> {
                    cancelView.visibility = View.GONE
                }
            }
            // The index is one-based and zero-padded to two digits: position 0 shows "01",
            // position 11 shows "12", and position 123 shows "124".
            indexView.text = String.format(Locale.US, "%02d", position + 1)
        }

        /**
         * Hides the spinner first, so a pending cancel spinner gives way to the cancel button with
         * the G2 icon. Date and size are hidden, and the status text reads W1 for a failure or e0
         * for a cancellation.
         */
        fun showErrorState(item: ItemDownloadEntity, isFail: Boolean) {
            setProgressVisible(false)
            cancelView.visibility = View.VISIBLE
            cancelView.setImageResource(R.drawable.G2)
            actionView.visibility = View.VISIBLE
            actionView.setImageResource(R.drawable.u5)
            dateView.visibility = View.GONE
            sizeView.visibility = View.GONE
            statusView.visibility = View.VISIBLE
            statusView.text = context.getString(
                if (isFail) {
                    R.string.W1
                } else {
                    R.string.e0
                }
            )
            progressBar.visibility = View.GONE
        }

        /**
         * Thumbnail and duration are reloaded because a finished download switches types 0 and 2
         * from the remote image to the local file. showSize runs before showDuration so that type
         * 1's "| " prefix sees the size view's new visibility.
         */
        fun showCompletedState(item: ItemDownloadEntity) {
            cancelView.visibility = View.GONE
            actionView.visibility = View.VISIBLE
            actionView.setImageResource(R.drawable.l4)
            dateView.visibility = View.VISIBLE
            dateView.text = SimpleDateFormatUtils.formatDate(item.date, "hh:mm a | dd/MM/yyyy")
            showSize(item)
            loadThumbnail(item)
            showDuration(item)
            statusView.visibility = View.GONE
            progressBar.visibility = View.GONE
        }

        @SuppressLint("SetTextI18n")
        fun showDownloadingState(item: ItemDownloadEntity) {
            cancelView.visibility = View.VISIBLE
            cancelView.setImageResource(R.drawable.v2)
            actionView.visibility = View.GONE
            dateView.visibility = View.GONE
            statusView.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            statusView.text = context.getString(R.string.q1)
            if (item.size <= 0) {
                sizeView.visibility = View.GONE
            } else {
                sizeView.visibility = View.VISIBLE
                val size = FileUtil.formatFileSize(item.size)
                sizeView.text = "0 B/$size"
            }
            progressBar.progress = 0
            progressBar.max = 100
            updateProgress(item)
        }

        @SuppressLint("SetTextI18n")
        fun showDuration(item: ItemDownloadEntity) {
            // A zero duration hides the view. Otherwise the value is integer-divided by 1000
            // before formatting, so 125500 becomes 125. For type 1, a "| " separator is prefixed
            // only while the size view is visible at the time of the call.
            if (item.duration != 0) {
                durationView.visibility = View.VISIBLE
                val prefix = if (type == 1
                    && sizeView.visibility == View.VISIBLE
                )
                    "| " else ""
                durationView.text = prefix +
                        TimeUtil.formatDuration(item.duration / 1000)
            } else {
                durationView.visibility = View.GONE
            }
        }

        fun showSize(item: ItemDownloadEntity) {
            if (item.size <= 0) {
                sizeView.visibility = View.GONE
            } else {
                sizeView.visibility = View.VISIBLE
                val size = FileUtil.formatFileSize(item.size)
                sizeView.text = size
            }
        }

        @SuppressLint("SetTextI18n")
        fun updateProgress(item: ItemDownloadEntity) {
            val downloadPercent = item.percent
            // A negative percent returns without touching the bar, the size text or its
            // visibility.
            if (downloadPercent < 0) {
                return
            }
            // Visibility is recomputed here, but the text below is written either way.
            sizeView.visibility = if (item.size <= 0) View.GONE else View.VISIBLE


            val size = FileUtil.formatFileSize(item.size)
            // The downloaded amount is size times percent, then divided by 100. Size 2,000,000 at
            // percent 25 gives 500,000, so the text shows the formatted 500,000 over the formatted
            // 2,000,000.
            val sizeCount = FileUtil.formatFileSize((item.size.times(item.percent).div(100)))

            progressBar.progress = item.percent
            sizeView.text = "$sizeCount/$size"
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the call goes to the superclass. Otherwise each payload is applied in
        // the order received, and a value matching none of the constants is ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_UPDATE_PROGRESS -> {
                        holder.updateProgress(list[position])
                    }

                    PAYLOAD_UPDATE_STATUS -> {
                        // Unlike bind, this path refreshes only the status-dependent views; any
                        // thumbnail and duration change comes from showCompletedState itself.
                        // Statuses other than the four listed leave the row unchanged.
                        val item = list[position]
                        when (item.status) {
                            DownloadStatus.DOWNLOADED -> {
                                holder.showCompletedState(item)
                            }

                            DownloadStatus.CANCEL -> {
                                holder.showErrorState(item, isFail = false)
                            }

                            DownloadStatus.FAILED -> {
                                holder.showErrorState(item, isFail = true)
                            }

                            DownloadStatus.DOWNLOADING -> {
                                holder.showDownloadingState(item)
                            }

                            else -> {}
                        }
                    }

                    PAYLOAD_UPDATE_NAME -> {
                        holder.titleView.text = list[position].fileName
                    }

                    // These two toggle the cancel spinner without a full rebind, mirroring what
                    // the cancel tap does locally.
                    PAYLOAD_UPDATE_PROGRESS_BAR -> {
                        holder.setProgressVisible(true)
                    }

                    PAYLOAD_HIDE_PROGRESS_BAR -> {
                        holder.setProgressVisible(false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 1 gets layout m1 and every other type gets c2. viewType is not consulted, so all
        // rows in one adapter share a layout.
        if (type == 1) {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.m1, parent, false)
            )
        } else {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.c2, parent, false)
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The payload constants are matched by equality in the payload dispatch, so the owner must
     * pass these exact strings to notifyItemChanged.
     */
    companion object {
        val TYPE_AUDIO = "TYPE_AUDIO"
        val TYPE_VIDEO_AND_IMAGE = "TYPE_VIDEO_AND_IMAGE"

        val PAYLOAD_UPDATE_PROGRESS = "PAYLOAD_UPDATE_PROGRESS"
        val PAYLOAD_UPDATE_NAME = "PAYLOAD_UPDATE_NAME"
        val PAYLOAD_UPDATE_STATUS = "PAYLOAD_UPDATE_STATUS"
        val PAYLOAD_UPDATE_PROGRESS_BAR = "PAYLOAD_UPDATE_PROGRESS_BAR"
        val PAYLOAD_HIDE_PROGRESS_BAR = "PAYLOAD_HIDE_PROGRESS_BAR"
    }
}
