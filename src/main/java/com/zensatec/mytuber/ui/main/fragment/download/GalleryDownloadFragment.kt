/*
 * Hosts a three-tab gallery in which a ViewPager2 is fed by GalleryPagerAdapter and a
 * TabLayoutMediator titles each tab from tabTitles. Every page is a GalleryDownloadChildFragment
 * built with its tab index and the isAutoSelect flag given to newInstance. Tab icons are set after
 * the mediator attaches. getCurrentPage and selectPage read and move the pager, so they need the
 * view to be created first, because binding is lateinit.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.FragmentGalleryDownloadBinding

class GalleryDownloadFragment : Fragment() {
    
    lateinit var binding: FragmentGalleryDownloadBinding
    /**
     * Ordered by tab position, and the mediator indexes it by page position, so it needs at least
     * as many entries as getItemCount.
     */
    private val tabTitles = listOf(
        R.string.J9,
        R.string.N,
        R.string.f6
    )
    /**
     * Set only by newInstance and forwarded unchanged to every page.
     */
    private var isAutoSelect: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(isAutoSelect: Boolean = false): GalleryDownloadFragment {
            val fragment = GalleryDownloadFragment()
            fragment.isAutoSelect = isAutoSelect
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent; the fragment container attaches the returned view itself.
        binding = FragmentGalleryDownloadBinding.inflate(inflater, null, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        binding.toolbarBinding.tvTitle.text=getString(R.string.q1)
        binding.toolbarBinding.ivMore.visibility=View.GONE

        // Setup ViewPager2 với FragmentStateAdapter
        val adapter = GalleryPagerAdapter(this, isAutoSelect)
        // The mediator below uses this same adapter. offscreenPageLimit equals getCount(), so all
        // three pages stay alive across tab switches.
        binding.vpGalleryDownload.adapter = adapter

        // Setup TabLayout với ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.vpGalleryDownload) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        // Cho phép giữ lại tất cả các fragment trong viewpager để không bị reset khi chuyển tab
        binding.vpGalleryDownload.offscreenPageLimit = GalleryPagerAdapter.getCount()

        // Setup back button
        binding.toolbarBinding.ivBack.setOnClickListener {
            // Back is delegated to the host activity.
            activity?.onBackPressed()
        }

        // Setup tab icons
        setupTabIcons()
    }

    /**
     * Runs after the mediator's attach() has created the tabs; getTabAt returns null for a missing
     * tab, and that icon is then skipped.
     */
    private fun setupTabIcons() {
        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.P6)
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.t4)
        binding.tabLayout.getTabAt(2)?.setIcon(R.drawable.V4)
    }

    /**
     * Each position creates a child with the same index, and any position outside 0 to 2 falls
     * back to index 0.
     */
    class GalleryPagerAdapter(
        fragment: Fragment,
        private val isAutoSelect: Boolean
    ) : FragmentStateAdapter(fragment) {

        companion object {
            private const val TAB_FIRST = 0
            private const val TAB_SECOND = 1
            private const val TAB_THIRD = 2
            /**
             * Backs both getItemCount and getCount, which sets offscreenPageLimit. Raising it
             * needs matching tabTitles entries and icons.
             */
            private val TAB_COUNT = 3

            fun getCount(): Int {
                return TAB_COUNT
            }
        }

        override fun getItemCount(): Int = TAB_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_FIRST -> GalleryDownloadChildFragment.create(
                    0,
                    isAutoSelect
                )
                TAB_SECOND -> GalleryDownloadChildFragment.create(
                    1,
                    isAutoSelect
                )
                TAB_THIRD -> GalleryDownloadChildFragment.create(
                    2,
                    isAutoSelect
                )
                else -> GalleryDownloadChildFragment.create(
                    0,
                    isAutoSelect
                )
            }
        }


    }

    fun getCurrentPage(): Int {
        return binding.vpGalleryDownload.currentItem
    }

    /**
     * Setting currentItem also moves the selected tab through the attached mediator.
     */
    fun selectPage(position: Int) {
        binding.vpGalleryDownload.currentItem = position
    }
}
