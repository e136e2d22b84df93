/*
 * Shows an uninstall feedback screen with a list of six reasons, a native ad, and buttons to
 * cancel or to open the system app settings. Cancel and back both start the home activity and show
 * a full-screen ad before finishing the current activity. Uninstall opens this app's details page
 * in system settings and then logs the reasons list. A screen event is logged each time the view
 * is created.
 */
package com.zensatec.mytuber.ui.main.fragment.uninstall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.R
import com.zensatec.mytuber.WHomeActivity
import com.zensatec.mytuber.ads.NativeAdHelper
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.base.BaseFragmentKt
import com.zensatec.mytuber.databinding.FragmentUninstallBinding
import com.zensatec.mytuber.ext.FirebaseHelperExt
import com.zensatec.mytuber.ui.main.adapter.ReasonAdapter
import com.zensatec.mytuber.ui.main.adapter.ReasonModel

class FragmentUninstall : BaseFragmentKt<FragmentUninstallBinding>(){
    var adapter: ReasonAdapter? = null
    var reasons = arrayListOf<ReasonModel>()
    val appName="wTuber Gp"
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUninstallBinding = FragmentUninstallBinding.inflate(inflater, container, false)

    /**
     * The home activity is started in a new task first. The activity is then read once into a
     * local, so the ad call and finish use the same reference, which may be null.
     */
    fun navigateToHome() {
        val intent = Intent(context, WHomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        val activity = activity
        showFullAd(activity)
        activity?.finish()
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reasons.addAll(
            listOf(
                ReasonModel("reason_1", "difficult_to_use", R.string.difficult_to_use, false),
                ReasonModel("reason_2", "too_many_ads", R.string.too_many_ads, false),
                ReasonModel("reason_3", "video_load_slowly", R.string.video_load_slowly, false),
                ReasonModel("reason_4", "content_not_available", R.string.content_not_available, false),
                ReasonModel("reason_5", "hard_to_find_video_song", R.string.hard_to_find_video_song, false),
                ReasonModel("reason_6", "app_often_fails",R.string.app_often_fails, false)
            )
        )
        // The adapter holds the same list that is later passed to logUninstallReasons.
        adapter = ReasonAdapter(reasons)
        binding.rcvUninstall.adapter = adapter
        binding.rcvUninstall.layoutManager = LinearLayoutManager(context)

        NativeAdHelper.loadWithShimmer(
            activity, R.layout.native_ad_medium,
            binding.nativeAds.shimmerLayout,
            binding.nativeAds.layoutAd,
            showMedia = true
        )

        binding.tvCancel.setOnClickListener {
            navigateToHome()
        }
        binding.ivBack.setOnClickListener {
            navigateToHome()
        }
        binding.tvUninstall.setOnClickListener {
            // If launching settings throws, the exception is swallowed and no reasons are logged,
            // because logging comes after startActivity.
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context?.packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                FirebaseHelperExt.logUninstallReasons(reasons)

            } catch (e: Exception) {
            }
        }
        FirebaseHelper.logEvent("activity_uninstall_reason")


    }

}
