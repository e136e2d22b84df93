/*
 * Shows one tab of downloaded items (video, audio or image, chosen by mediaType) in a RecyclerView
 * and keeps each row in step with download progress events. The tab's settings come from the
 * arguments. onViewCreated reads them, then builds the list view, then loads items through
 * DownloadUtils into the shared items list that the adapter also holds. Progress events arrive in
 * onMessageEvent and are matched to a row by URL and path. They then go to the finished, failed or
 * cancelled handlers, which change items in place and notify the adapter with payloads. Row taps
 * and menu actions start playback, viewing, retries, deletion, renaming, sharing or info dialogs.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltara.core.bmedia.BMediaHolder
import com.soltara.exoplayer.model.MediaItem
import com.soltara.sdownloader.DownloadManagerService
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.utils.ClipboardUtils
import com.zensatec.mytuber.PlayingVideoList
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.DownloadStatus
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.FragmentGalleryDownloadChildBinding
import com.zensatec.mytuber.service.MyDownloadService
import com.zensatec.mytuber.ui.main.DownloadActivity
import com.zensatec.mytuber.ui.main.MediaPlayerActivity
import com.zensatec.mytuber.ui.main.ViewImageActivity
import com.zensatec.mytuber.ui.main.adapter.DownloadAdapter
import com.zensatec.mytuber.ui.main.dialog.DialogInDownload
import com.zensatec.mytuber.ui.main.dialog.DialogInfoDownloaded
import com.zensatec.mytuber.ui.main.dialog.MoreItemDownloadedDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class GalleryDownloadChildFragment : BaseFragment() {
    /**
     * 0 means video, 1 audio and 2 image, as loadItems and itemClick branch on it. It must be set
     * before the adapter is first touched, because createAdapter passes it in.
     */
    var mediaType = 0
    lateinit var binding: FragmentGalleryDownloadChildBinding
    private var isEditable = false
    /**
     * The adapter receives this same list instance, so it is changed in place (clear, addAll,
     * remove) and never reassigned. Every position passed to the adapter indexes this list.
     */
    var items = ArrayList<ItemDownloadEntity>()

    // Delayed refresh tasks, keyed by file path.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every value stored here is the single clearPathRunnable, so removing an entry cancels that
     * one shared callback.
     */
    private val pendingRunnables = HashMap<String, Runnable>()

    // Path of the item whose delayed refresh is scheduled.
    private var currentPath: String = ""
    /**
     * currentPath is read when the runnable runs, not when it is posted, so it refreshes the path
     * assigned most recently.
     */
    private val clearPathRunnable = Runnable {
        refreshCurrentItem()
    }

    /**
     * Lazy, so requireContext and mediaType are read on first access in setupRecyclerView, after
     * onViewCreated has read the arguments.
     */
    val adapter: DownloadAdapter by lazy { createAdapter() }

    private fun refreshCurrentItem() {
        // The row is looked up by path when the task fires. If the row is gone or its path
        // changed, indexOf gives -1 and nothing is notified.
        val index = items.map { it.path }.indexOf(currentPath)
        if (index >= 0 && index < items.size) {
            // The payload lets the adapter hide only that row's progress bar instead of rebinding
            // the whole row.
            adapter.notifyItemChanged(index, DownloadAdapter.PAYLOAD_HIDE_PROGRESS_BAR)
        }
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onRequestResult(result)
        }

    private fun onRequestResult(result: ActivityResult) {
        // The list reloads only when the viewer returns RESULT_OK with data. A plain back press
        // leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            loadItems()
        }
    }

    private fun createAdapter(): DownloadAdapter {
        // The three lambdas receive adapter positions, which the handlers use directly as indices
        // into items.
        return DownloadAdapter(
            requireContext(),
            items,
            mediaType,
            { pos -> itemClick(pos) },
            { pos -> onMoreClick(pos) },
            { pos -> cancelDownload(pos) }
        )
    }

    private fun setupRecyclerView() {
        binding.rvDownloaded.adapter = adapter
        binding.rvDownloaded.layoutManager = LinearLayoutManager(requireContext())
        adapter.attachRecycler(binding.rvDownloaded, binding.rvDownloaded.layoutManager)
        adapter.attachRecyclerView(binding.rvDownloaded)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadItems() {
        binding.progressBar.visibility = View.VISIBLE
        when (mediaType) {
            0 -> DownloadUtils.getListVideoItem(context) { listItem ->
                updateItems(listItem)
            }

            1 -> DownloadUtils.getListAudioItem(context) { listItem ->
                updateItems(listItem)
            }

            2 -> DownloadUtils.getListImageItem(context) { listItem ->
                updateItems(listItem)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(listItem: List<ItemDownloadEntity>) {
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid.
        items.clear()
        items.addAll(listItem)

        // Restore progress of downloads still running, matched by path
        if (DownloadActivity.progressMap.isNotEmpty()) {
            // Progress is restored by matching each map key against row paths. For example, an
            // entry "/d/a.mp4" → 40 sets that row's percent to 40 before notifying. Keys with no
            // matching row are ignored.
            for ((pageUrl, progress) in DownloadActivity.progressMap) {
                val index = items.map { it.path }.indexOf(pageUrl)
                if (index >= 0 && index < items.size) {
                    items[index].percent = progress
                }
            }
        }

        binding.progressBar.visibility = View.GONE
        adapter.notifyDataSetChangedAnimated()
        if (items.isEmpty()) {
            // The empty layout is only made visible here.
            binding.layoutEmpty.root.visibility = View.VISIBLE
        }
    }

    fun indexOfItem(url: String, pathSave: String): Int {
        // Both the download URL and the save path must match. The result is -1 when no row in this
        // tab matches, and onMessageEvent then ignores the event.
        return items.indexOfFirst { it.downloadUrl == url && it.path == pathSave }
    }

    private fun itemClick(position: Int) {
        val item = items[position]
        // Taps on rows that are not yet DOWNLOADED do nothing.
        if (item.status != DownloadStatus.DOWNLOADED) return

        if (mediaType == 0 || mediaType == 1) {
            val mediaItem = MediaItem(
                title = item.fileName,
                path = item.path,
                duration = item.duration.toLong(),
                audio = mediaType == 1
            )
            MediaPlayerActivity.start(requireContext(), mediaItem)

            // The player activity is started first. The playlist then holds only downloaded rows,
            // in the list's current order.
            val downloadedVideos = items.filter { it.status == DownloadStatus.DOWNLOADED }
            PlayingVideoList.setVideos(downloadedVideos)
        } else if (mediaType == 2) {
            val intent = Intent(context, ViewImageActivity::class.java)
            intent.putExtra("STRING_EXTRA_PATH", item.path)
            // Launched through resultLauncher so that onRequestResult can reload the list after
            // the viewer closes.
            resultLauncher.launch(intent)
        }
    }

    private fun onMoreClick(position: Int) {
        val item = items[position]
        // For cancelled or failed rows, the more button retries the download instead of opening
        // the menu, unless checkExpired has already removed the row.
        if (item.status == DownloadStatus.CANCEL || item.status == DownloadStatus.FAILED) {
            if (checkExpired(item, position)) return
            val fbModel = FbModel()
            fbModel.setPlayableUrl(item.downloadUrl, false)
            fbModel.destinationPath = item.path
            MyDownloadService.startDownload(requireContext(), fbModel)

            // The status is set in memory and in the DB right away, so the row shows downloading
            // before any progress event arrives.
            items[position].status = DownloadStatus.DOWNLOADING
            DownloadUtils.updateStatusDB(requireContext(), item.path, DownloadStatus.DOWNLOADING)
            adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_STATUS)
        } else {
            showMoreItemDialog(item, position)
        }
    }

    private fun showMoreItemDialog(item: ItemDownloadEntity, position: Int) {
        // Guards against a position that no longer fits the list.
        if (position in 0 until items.size) {
            val dialog = MoreItemDownloadedDialog.newInstance(item) { itemAction ->
                onMoreMenuAction(item, position, itemAction)
            }
            dialog.show(parentFragmentManager, MoreItemDownloadedDialog::class.simpleName)
        }
    }

    private fun onMoreMenuAction(item: ItemDownloadEntity, position: Int, itemAction: Int) {
        // Action codes 0 to 5 come from MoreItemDownloadedDialog. Any other value does nothing.
        if (itemAction == 0) {
            ClipboardUtils.copyText(requireContext(), item.originUrl)
            Toast.makeText(requireContext(), getString(R.string.A0), Toast.LENGTH_SHORT).show()
        } else if (itemAction == 1) {
            DownloadUtils.openUrl(requireContext(), item.originUrl)
        } else if (itemAction == 2) {
            showDeleteDialog(item)
        } else if (itemAction == 3) {
            val file = File(item.path)
            // Sharing is skipped silently when the file is not on disk.
            if (file.exists()) {
                AppUtils.shareFile(file, requireContext())
            }
        } else if (itemAction == 4) {
            showInfoDialog(item)
        } else if (itemAction == 5) {
            showRenameDialog(item)
        }
    }

    private fun cancelDownload(position: Int) {
        val item = items[position]
        // Assign to property so the single runnable can reference the correct path.
        currentPath = item.path

        // Remove any previously scheduled task for this path to avoid accumulation.
        pendingRunnables.remove(currentPath)?.let { mainHandler.removeCallbacks(it) }

        // Schedule a delayed refresh of this item.
        mainHandler.postDelayed(clearPathRunnable, 5000)
        pendingRunnables[currentPath] = clearPathRunnable

        if (item.status == DownloadStatus.DOWNLOADING) {
            val model = FbModel().apply {
                setPlayableUrl(item.downloadUrl, false)
                destinationPath = item.path
            }
            MyDownloadService.queueDownload(requireContext(), model)
        } else {
            deleteItem(item)
        }
    }

    private fun checkExpired(item: ItemDownloadEntity, position: Int): Boolean {
        // The age is now minus item.date, in milliseconds. For example, a date 10 000 ms ago with
        // maxDurationMs at 5 000 counts as expired.
        if (System.currentTimeMillis() - item.date > DownloadUtils.maxDurationMs) {
            Toast.makeText(requireContext(), getString(R.string.z3), Toast.LENGTH_SHORT).show()
            // The row leaves the list and the adapter first. The DB delete runs afterwards with an
            // empty callback.
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
            if (items.isEmpty()) binding.layoutEmpty.root.visibility = View.VISIBLE

            DownloadUtils.deleteItemInDB(requireContext(), item.path) { }
            return true
        }
        return false
    }

    private fun deleteItem(item: ItemDownloadEntity) {
        DownloadUtils.deleteFiles(requireContext(), arrayListOf(item)) {
            // This runs in the deleteFiles callback. The list may have changed since the action
            // was chosen, so the item's row is looked up here.
            val position = items.indexOf(item)
            if (position >= 0) {
                items.removeAt(position)
                adapter.notifyItemRemoved(position)
                // Rows after the removed one are rebound, with the count taken from adapter.list.
                adapter.notifyItemRangeChanged(position, adapter.list.size - position)
            }
            if (items.isEmpty()) binding.layoutEmpty.root.visibility = View.VISIBLE

            // The matching model is also removed from BMediaHolder's container by path. If none
            // matches, the early return leaves finishWithResult unchanged.
            val holder = BMediaHolder.getInstance().getMediaContainer()
            val data = holder.items
            val model = data.firstOrNull { it.path == item.path } ?: return@deleteFiles
            BMediaHolder.getInstance().removeModelEverywhere(model)
            if (!DownloadActivity.finishWithResult) {
                // Set only after a model was removed from the holder.
                DownloadActivity.finishWithResult = true
            }
        }
    }

    private fun showDeleteDialog(item: ItemDownloadEntity) {
        // The item is deleted only when the dialog's confirm callback fires.
        val dialog = DialogInDownload.newInstance(DialogInDownload.deleteDialog) {
            onDeleteRequested(item)
        }
        dialog.show(parentFragmentManager, DialogInDownload::class.simpleName)
    }

    private fun onDeleteRequested(item: ItemDownloadEntity) {
        deleteItem(item)
    }

    private fun showRenameDialog(item: ItemDownloadEntity) {
        val dialog = DialogRenameFragment.newInstance(item) { newPath ->
            // The list may have changed while the dialog was open, so the row is looked up again.
            val position = items.indexOf(item)
            if (position >= 0) onRenamed(position, newPath)
        }
        dialog.show(parentFragmentManager, DialogRenameFragment::class.simpleName)
    }

    private fun onRenamed(position: Int, newPath: String) {
        items[position].path = newPath
        // The display name is the last path segment, so "/a/b/clip.mp4" gives "clip.mp4".
        items[position].fileName = File(newPath).name
        adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_NAME)
    }

    private fun showInfoDialog(item: ItemDownloadEntity) {
        val dialog = DialogInfoDownloaded.newInstance(item)
        dialog.show(parentFragmentManager, DialogInfoDownloaded::class.simpleName)
    }

    private fun onDownloadFinished(position: Int) {
        // The status and the date are stamped before the duration lookup, which runs
        // asynchronously.
        items[position].status = DownloadStatus.DOWNLOADED
        items[position].date = System.currentTimeMillis()
        val item = items[position]
        // The steps chain through callbacks: getDurationInDb, then onSizeResolved, then updateSize
        // when needed, then onLengthResolved, then moveToTop. The position captured at event time
        // is reused as the index in each step.
        DownloadUtils.getDurationInDb(items[position].path) { duration ->
            onSizeResolved(position, item, duration.toInt())
        }
    }

    private fun onSizeResolved(position: Int, item: ItemDownloadEntity, duration: Int) {
        // A stored duration of 0 falls back to reading the duration from the file.
        items[position].duration = if (duration == 0) {
            DownloadUtils.extractDuration(items[position].path)
        } else duration
        // A negative size is treated as unknown and is resolved asynchronously through updateSize
        // before the row is refreshed.
        if (items[position].size < 0) {
            DownloadUtils.updateSize(items[position].path) {
                onLengthResolved(position, item, it)
            }
        } else {
            adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_STATUS)
            moveToTop(item, position)
        }
    }

    private fun onLengthResolved(position: Int, item: ItemDownloadEntity, length: Long) {
        items[position].size = length
        adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_STATUS)
        moveToTop(item, position)
    }

    private fun onDownloadFailed(position: Int) {
        items[position].status = DownloadStatus.FAILED
        adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_STATUS)

        // The callback's boolean is passed on as isFileExist.
        DownloadUtils.getRedownFailCount(items[position].path) {
            onFileExistsChecked(position, it)
        }
    }

    private fun onFileExistsChecked(position: Int, isFileExist: Boolean) {
        // When false, editable tabs show the t1 message and the method returns. When true, the z3
        // message is shown and the row is removed.
        if (isEditable && !isFileExist) {
            Toast.makeText(requireContext(), getString(R.string.t1), Toast.LENGTH_SHORT).show()
        }
        if (!isFileExist) return
        Toast.makeText(requireContext(), getString(R.string.z3), Toast.LENGTH_SHORT).show()
        items.removeAt(position)
        if (items.isEmpty()) binding.layoutEmpty.root.visibility = View.VISIBLE
        adapter.notifyItemRemoved(position)
    }

    private fun onDownloadCancelled(position: Int) {
        // The lookup uses currentPath, the path set by the latest cancelDownload, and drops that
        // pending hide-progress refresh.
        pendingRunnables[currentPath]?.let {
            mainHandler.removeCallbacks(it)
            pendingRunnables.remove(currentPath)
        }
        items[position].status = DownloadStatus.CANCEL
        adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_STATUS)
    }

    private fun moveToTop(item: ItemDownloadEntity, position: Int) {
        // Only the image tab reorders. For example, an item at position 3 moves to 0, rows 0 to 3
        // shift, and notifyItemRangeChanged(0, 4) rebinds them.
        if (mediaType == 2) {
            synchronized(items) {
                items.remove(item)
                items.add(0, item)
                adapter.notifyItemRangeChanged(0, position + 1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadManagerService.NotifyDWProgress) {
        val position = indexOfItem(event.url, event.pathSave)
        if (position == -1) return
        // Percent is stored before the state checks. Reaching MAX_PROGRESS counts as finished even
        // when the event type is failed or cancelled.
        items[position].percent = event.code
        adapter.notifyItemChanged(position, DownloadAdapter.PAYLOAD_UPDATE_PROGRESS)
        if (event.code == FDownloader.MAX_PROGRESS) {
            onDownloadFinished(position)
        } else if (event.type == DownloadManagerService.NotifyDWProgress.STATE_FAILED) {
            onDownloadFailed(position)
        } else if (event.type == DownloadManagerService.NotifyDWProgress.STATE_CANCELLED) {
            onDownloadCancelled(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated without a parent and not attached, because the fragment manager attaches the
        // returned root.
        binding = FragmentGalleryDownloadChildBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Read back from the arguments, so a fragment the system recreates keeps its tab's type.
        arguments?.let {
            mediaType = it.getInt(EXTRA_MEDIA_TYPE)
            isEditable = it.getBoolean(EXTRA_EDITABLE)
        }
        setupRecyclerView()
        loadItems()
    }

    companion object {

        /** What the decompiled lambda GalleryChildFragmentFactory returns: Unit. */
        @JvmStatic
        fun noOp(): Any = Unit

        const val EXTRA_MEDIA_TYPE = "extra-media-type"
        const val EXTRA_EDITABLE = "extra-editable"

        /**
         * isEditable defaults to false when only the media type is given.
         */
        @JvmStatic
        fun create(mediaType: Int, isEditable: Boolean = false): GalleryDownloadChildFragment {
            // mediaType and isEditable are passed through arguments, which survive recreation.
            return GalleryDownloadChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_MEDIA_TYPE, mediaType)
                    putBoolean(EXTRA_EDITABLE, isEditable)
                }
            }
        }
    }
}
