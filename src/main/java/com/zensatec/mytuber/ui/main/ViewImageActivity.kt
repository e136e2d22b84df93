/*
 * Shows downloaded images as swipeable pages in a ViewPager2 and runs toolbar actions on whichever
 * page is current. onCreate reads a starting path from the intent and asks DownloadUtils for the
 * image list. It then attaches an adapter that holds the same items list, so loads and deletions
 * here change what the pager shows. A page-change callback keeps currentPath, the counter and the
 * arrows in step. Deleting sets hasChanged, so leaving returns RESULT_OK.
 */
package com.zensatec.mytuber.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.soltara.sdownloader.utils.ClipboardUtils
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.ActivityViewImageBinding
import com.zensatec.mytuber.ui.main.dialog.DialogInDownload
import com.zensatec.mytuber.ui.main.dialog.DialogInfoDownloaded
import com.zensatec.mytuber.ui.main.fragment.download.ViewImageFragment
import java.io.File

class ViewImageActivity : BaseActivity() {
    private lateinit var binding: ActivityViewImageBinding
    /**
     * Set once an image is deleted; finishWithResult then reports RESULT_OK instead of finishing
     * without a result.
     */
    private var hasChanged = false
    /**
     * Passed by reference to ImageViewAdapter, so clearing it or removing from it changes the
     * pager's data once the adapter is notified.
     */
    private val items = ArrayList<ItemDownloadEntity>()
    /**
     * Built on the first getAdapter call, which setupPager makes in onCreate.
     */
    private val adapter = lazy { createAdapter() }
    /**
     * Starts from EXTRA_PATH_KEY and then follows each selected page, so a reload can return to
     * the same image by path.
     */
    private var currentPath = ""

    private fun createAdapter() = ImageViewAdapter(this, items)

    private fun setupClickListeners() {
        with(binding) {
            toolbar.btnBack.setOnClickListener { onBackClicked() }
            toolbar.btnCopyLink.setOnClickListener { copyCurrentPath() }
            // btnShare reaches openFile, which shares the local file, while btnViewOn reaches
            // shareFile, which opens the item's originUrl.
            toolbar.btnShare.setOnClickListener { openCurrent() }
            toolbar.btnViewOn.setOnClickListener { shareCurrent() }
            toolbar.btnDelete.setOnClickListener { showDeleteCurrent() }
            toolbar.btnInfo.setOnClickListener { showInfoCurrent() }
            ivNextImage.setOnClickListener { goNext() }
            ivPreviousImage.setOnClickListener { goPrevious() }
        }
    }


    private fun onBackClicked() {
        // Only the toolbar back button shows the ad; system back goes straight to
        // finishWithResult.
        showFullAd(null)
        finishWithResult()
    }


    private fun copyCurrentPath() {
        copyPath()
    }

    private fun openCurrent() {
        openFile()
    }

    private fun shareCurrent() {
        shareFile()
    }

    private fun showInfoCurrent() {
        showInfoDialog()
    }

    private fun showDeleteCurrent() {
        showDeleteDialog()
    }

    private fun goNext() {
        // updateArrowVisibility hides the arrows on the first and last pages, so these steps
        // normally stay in range.
        binding.vpImage.currentItem += 1
    }

    private fun goPrevious() {
        binding.vpImage.currentItem -= 1
    }

    private fun confirmDelete() {
        // Removes the record for the current page's path; afterDelete runs in the callback.
        DownloadUtils.deleteItemInDB(
            this, getCurrentFilePath()
        ) {
            afterDelete()
        }
    }

    private fun afterDelete() {
        if (!hasChanged) {
            hasChanged = true
        }
        // Deleting the only image would leave an empty viewer, so the activity closes instead,
        // with RESULT_OK because hasChanged is now true.
        if (items.size == 1) {
            finishWithResult()
        } else {
            // If the pager stays on index 2 of five items, the counter becomes 3/4 after removal,
            // since items has already shrunk.
            getAdapter().removeItem(binding.vpImage.currentItem)
            showPageCounter(binding.vpImage.currentItem + 1)
            updateArrowVisibility(binding.vpImage.currentItem)
        }
    }

    private fun onItemsLoaded(list: ArrayList<ItemDownloadEntity>) {
        items.clear()
        items.addAll(list)
        val paths = items
            .map {
                it.path
            }
        // If the starting path is not in the list, the pager keeps its position and no counter is
        // written here.
        val index = paths
            .indexOf(currentPath)
        if (index != -1) {
            showPageCounter(index + 1)
            binding.vpImage.setCurrentItem(index, false)
        }
        // Refreshes every page after the list contents are replaced.
        getAdapter().notifyDataSetChanged()
    }

    private fun copyPath() {
        if (TimeUtil.isRapidTap()) return
        getCurrentItem()
            ?.let {
                // Copies the item's originUrl, not its file path.
                ClipboardUtils.copyText(this, it.originUrl)
                Toast.makeText(this, getString(R.string.A0), Toast.LENGTH_SHORT)
                    .show()
            }
    }

    private fun showDeleteDialog() {
        if (TimeUtil.isRapidTap()) return
        DialogInDownload.newInstance(DialogInDownload.getDeleteType()) {
            confirmDelete()
        }
            .show(supportFragmentManager, DialogInDownload::class.simpleName)
    }

    private fun getAdapter(): ImageViewAdapter {
        return adapter.value
    }

    private fun getCurrentItem(): ItemDownloadEntity? {
        val index = binding.vpImage.currentItem
        // Returns null when the position is outside items, for example while the list is still
        // empty before loading.
        return if (index in items.indices) items[index] else null
    }

    private fun getCurrentFilePath(): String {
        // Indexes without a range check; it is only called from confirmDelete, after a page was
        // shown.
        return items[binding.vpImage.currentItem].path
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadItems() {
        DownloadUtils.getListImageItem(this) {
            onItemsLoaded(it)
        }
    }

    private fun shareFile() {
        getCurrentItem()
            ?.let {
                DownloadUtils.openUrl(this, it.originUrl)
            }
    }

    private fun finishWithResult() {
        if (!hasChanged) {
            finish()
        } else {
            // Tells the caller that images were removed.
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPageCounter(position: Int) {
        // Takes a 1-based position; for example, index 0 of four items shows 1/4.
        binding.tvCount.text = "$position/${items.size}"
    }

    private fun setupPager() {
        binding.vpImage.adapter = getAdapter()
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembers the shown image's path so that onItemsLoaded can find it again after a
                // reload.
                currentPath = items[position].path
                showPageCounter(position + 1)
                updateArrowVisibility(position)
            }
        })
    }

    private fun openFile() {
        if (TimeUtil.isRapidTap()) return
        // Returns when there is no current item; if the file is not on disk, nothing happens.
        val file = File(getCurrentItem()?.path ?: return)
        if (file.exists()) {
            AppUtils.shareFile(file, this)
        }
    }

    private fun showInfoDialog() {
        if (TimeUtil.isRapidTap()) return
        getCurrentItem()?.let {
            DialogInfoDownloaded.newInstance(it)
                .show(
                    supportFragmentManager,
                    DialogInfoDownloaded::class.simpleName
                )
        }
    }

    /**
     * With a single item, both arrows hide, because position 0 is also the last position.
     */
    private fun updateArrowVisibility(position: Int) {
        binding.ivPreviousImage.visibility =
            if (position == 0) View.GONE else View.VISIBLE
        binding.ivNextImage.visibility =
            if (position == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setSDK35(binding.root)
        currentPath = intent?.getStringExtra(EXTRA_PATH_KEY) ?: ""
        // The list arrives through a callback; onItemsLoaded then moves to the starting page and
        // notifies the adapter set up below.
        loadItems()
        setupPager()
        setupClickListeners()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a path exists but no items are loaded. Otherwise it re-reads the path
        // from the intent and closes the activity if the path is still empty.
        if (currentPath.isNotEmpty() && items.isEmpty()) {
            loadItems()
        } else if (currentPath.isEmpty()) {
            currentPath = intent?.getStringExtra(EXTRA_PATH_KEY) ?: ""
            if (currentPath.isEmpty()) {
                finishWithResult()
            } else {
                loadItems()
            }
        }
    }

    /**
     * Serves one ViewImageFragment per entity, reading the list it shares with the activity.
     */
    class ImageViewAdapter(
        fragment: FragmentActivity,
        private val list: ArrayList<ItemDownloadEntity>,
    ) : FragmentStateAdapter(fragment) {
        /**
         * The ids of the list's current contents, so loaded and deleted images count.
         */
        private val itemIds get() = list.map { it.hashCode().toLong() }
        override fun createFragment(position: Int): Fragment {
            return ViewImageFragment.newInstance(list[position].path)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Ids come from each entity's hashCode. FragmentStateAdapter needs containsItem to match
         * getItemId, so that fragments of removed images are dropped instead of reused.
         */
        override fun getItemId(position: Int): Long {
            return list[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }

        fun getItems(): ArrayList<ItemDownloadEntity> {
            return list
        }

        @SuppressLint("NotifyDataSetChanged")
        fun removeItem(position: Int) {
            // Removing from the shared list also shrinks the activity's items, so items.size
            // reflects the deletion right away.
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    companion object {
        /**
         * Intent extra that holds the file path of the image to show first.
         */
        const val EXTRA_PATH_KEY = "STRING_EXTRA_PATH"
    }
}
