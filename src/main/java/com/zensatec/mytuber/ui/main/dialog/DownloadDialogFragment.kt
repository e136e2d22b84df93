/*
 * Shows the options for one fetched media item: a title, an optional preview image with watch
 * buttons, and, unless showThumbnail is set, a quality list backed by QualityAdapter. Instances
 * come from newInstance, which stores the items and the three callbacks that run when a quality is
 * picked, a watch button is tapped or a finished file is opened. Picking a quality first checks
 * that downloads are available and that a stored per-user counter is within a remote limit, then
 * passes the position on. A main-thread EventBus subscriber matches download progress events to
 * rows by source URL and sends payload updates to the adapter.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.WToast
import com.soltara.sdownloader.DownloadManagerService
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.fb.SModel
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.DownloadStatus
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.DialogDownloadFragmentBinding
import com.zensatec.mytuber.ext.RemoteConfigExt
import com.zensatec.mytuber.ui.main.adapter.QualityAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadDialogFragment : BaseFragment() {

    private lateinit var binding: DialogDownloadFragmentBinding
    /**
     * Receives the position in items of the quality the user chose; it is private and set only by
     * newInstance.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    private var watchVideoListener: (() -> Unit)? = null
    /**
     * Receives the local path of a finished download that is not an image.
     */
    private var watchItemListener: ((String) -> Unit)? = null
    private var adapter: QualityAdapter? = null
    private var imageUrl: String? = null
    /**
     * When true, the preview goes to the liveVideo view, an avatar and the single-item title are
     * shown, and no quality list is built; when false, the list is built and any preview goes to
     * watchWithPreview.
     */
    private var showThumbnail: Boolean = false
    private var title: String? = null
    /**
     * Rows of the quality list in adapter order; every position passed to callbacks or matched
     * from progress events indexes into this list.
     */
    var items: List<SModel> = arrayListOf()
    private var socialType = DownloadUtils.facebookTag

    fun onWatchVideoClick(view: View) {
        // Taps that come within TimeUtil's rapid-tap window are dropped, so the watch callback
        // does not fire twice.
        if (TimeUtil.isRapidTap()) {
            return
        }
        watchVideoListener?.invoke()
    }

    fun onWatchVideoRetryClick(view: View) {
        if (TimeUtil.isRapidTap()) {
            return
        }
        watchVideoListener?.invoke()
    }

    fun onPlayClick(view: View) {
        if (TimeUtil.isRapidTap()) {
            return
        }
        watchVideoListener?.invoke()
    }

    fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun onQualitySelected(position: Int) {
        if (!MyApplication.isDownloadAvailable()) {
            WToast.showToastText(context, getString(R.string.download_unavailable_message))
        } else {
            // The counter includes this download before it is compared. For example, with a remote
            // limit of 3 and a stored counter of 3, currentCounter is 4: a non-VIP user sees
            // DialogRequireVip and nothing is passed on or saved, while a VIP user goes ahead and
            // 4 is stored.
            val currentCounter = AppUtils.getDownloadCounter(context) + 1
            if (!MyApplication.isVip() && currentCounter > RemoteConfigExt.getDownloadCounter()) {
                DialogRequireVip().show(
                    requireActivity().supportFragmentManager,
                    "DialogRequireVip",
                )
            } else {
                itemClickListener?.invoke(position)
                // Passing a payload makes RecyclerView send it to the adapter's partial bind for
                // that one row instead of doing a full rebind.
                adapter?.notifyItemChanged(position, "PAYLOAD_UPDATE_DOWNLOADING")
                // The counter is saved only on this branch, so attempts that are blocked or that
                // happen while downloads are unavailable are not counted.
                AppUtils.saveDownloadCounter(context, currentCounter)
            }


        }
    }

    fun onQualityDownloadRequest(position: Int) {
        // A row without a source URL is ignored.
        val url = items[position].sourceUrl ?: return
        // The stored entry for the URL comes back through the callback. Only a DOWNLOADED entry
        // that is not an image reaches watchItemListener; missing, unfinished or image entries do
        // nothing.
        DownloadUtils.getFileByUrl(url) { entity ->
            onDownloadedEntity(entity)
        }
    }

    private fun onDownloadedEntity(entity: ItemDownloadEntity?) {
        if (entity != null && entity.status == DownloadStatus.DOWNLOADED) {
            if (!DownloadUtils.isImageMime(entity.extension)) {
                watchItemListener?.invoke(entity.path)
            }
        }
    }

    fun updateItemSize(index: Int) {
        // Updates are ignored while the fragment is not attached to an activity.
        if (isAdded) {
            adapter?.notifyItemChanged(index, "PAYLOAD_UPDATE_SIZE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, so no container layout params are applied to the
        // root.
        binding = DialogDownloadFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.watchVideoBinding.root.setOnClickListener { onWatchVideoClick(it) }
        binding.liveVideoBinding.root.setOnClickListener { onWatchVideoRetryClick(it) }
        binding.watchWithPreviewBinding.root.setOnClickListener { onPlayClick(it) }
        binding.closeImage.setOnClickListener { onBackClick(it) }
        title?.let {
            binding.contentText.text = it
        }
        // If there is an image URL, the plain watch button is hidden and one of the two preview
        // variants is shown and loaded instead, depending on showThumbnail.
        imageUrl?.let {
            binding.watchVideoBinding.root.visibility = View.GONE
            if (showThumbnail) {
                binding.liveVideoBinding.root.visibility = View.VISIBLE
                GlideUtil.loadUrl(requireContext(), it, binding.liveVideoBinding.image, R.drawable.thumbnail_placeholder)
            } else {
                binding.watchWithPreviewBinding.root.visibility = View.VISIBLE
                GlideUtil.loadUrl(requireContext(), it, binding.watchWithPreviewBinding.previewImage, R.drawable.thumbnail_placeholder)
            }
        }

        if (showThumbnail) {
            binding.avatarImage.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.download_single_title)
        } else {
            // Both lambdas report positions in items: the first goes through the availability and
            // limit check, the second through the local-file lookup.
            adapter = QualityAdapter(
                requireContext(),
                items,
                { onQualitySelected(it) },
                { onQualityDownloadRequest(it) }
            )
            binding.qualityList.adapter = adapter
            binding.qualityList.addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            )
            binding.qualityList.layoutManager = LinearLayoutManager(requireContext())
            // Hide the watch buttons when no item is a video
            val countVideoItem = items.count { it.isVideo }
            if (countVideoItem == 0) {
                binding.watchVideoBinding.root.visibility = View.GONE
                binding.watchWithPreviewBinding.root.visibility = View.GONE
            }
            // For the tiktokTag social type, every watch variant is hidden, which also undoes the
            // preview shown by the image branch above.
            if (socialType == DownloadUtils.tiktokTag) {
                binding.watchVideoBinding.root.visibility = View.GONE
                binding.watchWithPreviewBinding.root.visibility = View.GONE
                binding.liveVideoBinding.root.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadManagerService.NotifyDWProgress) {
        // The last row with the event's URL is used. If rows 1 and 3 share a URL, only row 3 is
        // updated; with no match, nothing changes.
        val urls = items.map { it.sourceUrl }
        val index = urls.indexOfLast { it == event.url }
        if (index == -1) return
        // The MAX_PROGRESS code is checked before the state, so a completed event always shows as
        // downloaded. Failed and cancelled both send the same cancel payload, and any other event
        // leaves the row as it is.
        if (event.code == FDownloader.MAX_PROGRESS) {
            adapter?.notifyItemChanged(index, "PAYLOAD_UPDATE_DOWNLOADED")
        } else if (event.type == DownloadManagerService.NotifyDWProgress.STATE_FAILED) {
            adapter?.notifyItemChanged(index, "PAYLOAD_UPDATE_CANCEL")
        } else if (event.type == DownloadManagerService.NotifyDWProgress.STATE_CANCELLED) {
            adapter?.notifyItemChanged(index, "PAYLOAD_UPDATE_CANCEL")
        }
    }

    companion object {
        fun newInstance(
            list: List<SModel>,
            imageUrl: String? = null,
            showThumbnail: Boolean = false,
            title: String? = null,
            typeSocial: String = DownloadUtils.facebookTag,
            callBack: ((position: Int) -> Unit),
            callBackWatchVideo: (() -> Unit),
            callBackWatchItem: ((url: String) -> Unit)
        ): DownloadDialogFragment {
            // Arguments are written straight into fields of the new instance, and onViewCreated
            // reads them from there, so they are in place before the fragment shows its view.
            return DownloadDialogFragment().apply {
                this.items = list
                this.showThumbnail = showThumbnail
                this.imageUrl = imageUrl
                this.itemClickListener = callBack
                this.title = title
                this.socialType = typeSocial
                this.watchVideoListener = callBackWatchVideo
                this.watchItemListener = callBackWatchItem
            }
        }
    }
}
