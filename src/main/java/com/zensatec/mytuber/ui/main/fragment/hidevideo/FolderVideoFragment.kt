/*
 * Lists video folders from the shared BMediaHolder video container in a three-column grid, with a
 * shimmer placeholder while loading. onViewCreated sets up the toolbar and banner ad. loadVideos
 * then shows the shimmer, stores the container in mediaContainer and builds the recycler, whose
 * lazy adapter reads folders from that container. A fixed two-second delayed post hides the
 * shimmer, shows the list or an empty view, and refreshes the adapter. Tapping an item opens
 * VideosInFolderFragment for the parent directory of that item's path.
 */
package com.zensatec.mytuber.ui.main.fragment.hidevideo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.soltara.core.bmedia.BMediaHolder
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.databinding.FragmentHideVideoBinding
import com.zensatec.mytuber.ui.main.adapter.LFolderVideoAdapter
import java.io.File

class FolderVideoFragment : BaseFragment() {
    lateinit var binding: FragmentHideVideoBinding
    /**
     * Created on first access in setupRecyclerView, so mediaContainer must already be set; later
     * reassignments of mediaContainer do not rebuild it.
     */
    val adapter by lazy { createAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHideVideoBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadVideos()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.folder_video_title)
        binding.toolbar.ivMore.visibility = View.GONE
        binding.fbOpenFolder.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { onBackClicked(it) }
        AppUtils.showBannerAd(requireActivity(), binding.admob)
    }

    fun setupRecyclerView() {
        binding.rvHideItem.adapter = adapter
        binding.rvHideItem.layoutManager = GridLayoutManager(context, 3)
        adapter.attachRecycler(binding.rvHideItem, binding.rvHideItem.layoutManager)
        adapter.attachRecyclerView(binding.rvHideItem)
        // Runs onLoadFinished on the main thread 2000 ms later; nothing here waits on the
        // container itself.
        Handler(Looper.getMainLooper()).postDelayed({ onLoadFinished() }, 2000)
    }

    fun loadVideos() {
        binding.rvHideItem.visibility = View.INVISIBLE
        binding.includeShimmerFolder.root.visibility = View.VISIBLE
        binding.includeShimmerFolder.shimmerLayout.visibility = View.VISIBLE
        binding.includeShimmerFolder.shimmerLayout.showShimmer(true)
        // Must come before setupRecyclerView, which triggers createAdapter and its reads of
        // mediaContainer.
        mediaContainer = BMediaHolder.getInstance().getVideoContainer()
        setupRecyclerView()
    }

    private fun createAdapter(): LFolderVideoAdapter {
        return LFolderVideoAdapter(
            mediaContainer.getFolderItems(),
            context,
            mediaContainer.getFolders(),
            mediaContainer,
            true,
            object : LFolderVideoAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, model: IModel?) {
                    // A null model or path yields the empty string, whose File parent is null, so
                    // no navigation happens. A path such as /sdcard/Movies/a.mp4 instead opens the
                    // folder /sdcard/Movies.
                    val path: String = model?.getPath() ?: ""
                    val parent: String? = File(path).parent
                    if (parent != null) {
                        (activity as? BaseActivity)?.replaceFragmentAnimated(
                            VideosInFolderFragment.newInstance(parent),
                            R.id.q
                        )
                    }
                }

                override fun onMoreClick(position: Int, model: IModel?) {

                }
            })
    }

    fun onLoadFinished() {
        binding.includeShimmerFolder.root.visibility = View.GONE
        binding.includeShimmerFolder.shimmerLayout.stopShimmer()
        binding.rvHideItem.visibility = View.VISIBLE
        // Nothing here hides the empty view again, and the list is made visible either way.
        if (mediaContainer.getFolders().isEmpty()) {
            binding.noDataView.root.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChangedAnimated()
    }

    fun onBackClicked(view: View?) {
        // Hands off to the activity's back handling; does nothing when activity is null.
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(): FolderVideoFragment {
            return FolderVideoFragment()
        }
    }
}
