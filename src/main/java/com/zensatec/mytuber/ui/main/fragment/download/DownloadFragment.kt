/*
 * Lists the supported download sources in a three-column grid and opens the matching download
 * fragment when one is tapped. The adapter reports a tap as an index into items. openDownloadTab
 * checks that entry against lockedItems, shows a coming-soon dialog for a locked one and otherwise
 * replaces the current fragment. The toolbar download icon shows a full-screen ad and then adds
 * the gallery screen.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.databinding.FragmentDownloadBinding
import com.zensatec.mytuber.ui.main.adapter.CenterControlAdapter
import com.zensatec.mytuber.ui.main.dialog.DialogInDownload
import kotlin.jvm.JvmStatic

class DownloadFragment : BaseFragment() {

    lateinit var binding: FragmentDownloadBinding
    /**
     * This order is the grid order; with five entries and three columns, the first row shows three
     * and the second shows two.
     */
    val items = arrayListOf(
        R.string.T1, R.string.n3, R.string.R8,
        R.string.s9, R.string.ha
    )
    val lockedItems = arrayListOf(
        R.string.s9, R.string.ha
    )

    /**
     * Lazy, so requireContext runs on first use in setupRecyclerView, after the view exists.
     */
    val adapter by lazy {
        CenterControlAdapter(requireContext(), items, lockedItems) {
            openDownloadTab(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // stopPlayback runs on every resume. For premium users the ad container is hidden, and
        // nothing here shows it again.
        stopPlayback()
        if (MyApplication.isPremium()) {
            binding.adsBinding.root.visibility = View.GONE
        }
    }


    private fun setupViews() {
        binding.toolbarBinding.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.toolbarBinding.tvTitle.text = getString(R.string.q1)

        binding.toolbarBinding.ivMore.visibility = View.GONE
        binding.toolbarBinding.ivDownload.visibility = View.VISIBLE
        binding.toolbarBinding.ivDownload.setOnClickListener {
            showFullAd(activity, null)
            (activity as? BaseActivity)?.addFragment(
                GalleryDownloadFragment.newInstance(true),
                R.id.q
            )
        }
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        binding.rvSocial.adapter = adapter
        binding.rvSocial.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    /**
     * For example, index 3 maps to R.string.s9, which is locked, so the dialog opens and no
     * fragment is created. Indexes 0 to 2 open Facebook, Instagram and the TikTok-tagged
     * NetworkDwnFragment.
     */
    fun openDownloadTab(index: Int) {
        if (lockedItems.contains(items[index])) {
            showInfoDialog()
            return
        }
        val fragment: BaseDownloadFragment = when (items[index]) {
            R.string.T1 -> DownloadFacebookFragment.newInstance()
            R.string.n3 -> DownloadInstagramFragment.newInstance()
            R.string.R8 -> NetworkDwnFragment.newInstance(DownloadUtils.tiktokTag)
            R.string.s9 -> {
                NetworkDwnFragment.newInstance(DownloadUtils.twitterTag)
            }

            else -> {
                DownloadFacebookFragment.newInstance()
            }
        }
        (activity as? BaseActivity)?.replaceFragmentAnimatedTransaction(
            fragment,
            R.id.q,
            true
        )
    }

    /**
     * The callback passed is empty, so nothing here acts on the dialog's result.
     */
    fun showInfoDialog() {
        DialogInDownload.newInstance(DialogInDownload.comingSoonDialog) {
        }.show(parentFragmentManager, DialogInDownload::class.simpleName)
    }

    companion object {
        /** What the decompiled lambda DownloadFragmentFactory returns: Unit. */
        @JvmStatic
        fun emptyCallback(): Any = Unit

        @JvmStatic
        fun newInstance(): DownloadFragment {
            return DownloadFragment()
        }
    }
}
