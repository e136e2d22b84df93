/*
 * Handles the Facebook case of the shared download screen: a typed Facebook URL is parsed by
 * FBParser, whose result returns through onMediaReady and is shown in the download dialog. Parsers
 * are cached per URL in downloaderMap, so a repeated request replays the cached items instead of
 * parsing again. A failed parser is dropped and replaced. Progress for the chosen item arrives as
 * EventBus events on the main thread and is matched by source URL.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.annotation.SuppressLint
import android.view.View
import com.soltara.core.bmedia.TimeUtils
import com.soltara.sdownloader.DownloadManagerService.NotifyDWProgress
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.FBParser
import com.soltara.sdownloader.parser.SDownloader
import com.soltara.sdownloader.utils.AppUtils
import com.soltara.sdownloader.utils.KeyboardUtils
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.player.helper.PlayerHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadFacebookFragment : BaseDownloadFragment() {
    override fun onClearInput() {
        DownloadUtils.openUrl(requireContext(), "http://www.facebook.com/watch")
    }

    override fun setupContent() {
        FirebaseHelper.logEvent("FB_Download")
    }

    /**
     * Items are shown whenever any exist. The empty-result message, the ad, caching and the
     * success event need the fragment to be resumed; otherwise only autoStart is set, which
     * startUrlDownload clears again.
     */
    override fun onMediaReady(items: ArrayList<SModel>, downloader: SDownloader?) {
        if (!isAdded) return
        if (items.isNotEmpty()) {
            checkItemSizes(items)
            showDownloadDialog(items, downloader, DownloadUtils.facebookTag)
        }
        if (resumed) {
            if (items.isEmpty()) {
                if (null != loadingDialog && loadingDialog?.isAdded == true) {
                    loadingDialog?.showMessage(getString(R.string.i5))
                }
                FirebaseHelper.logEvent("FB_Download_Fail")
                return
            }
            // The ad shows only when the current URL has no cached parser yet, checked before this
            // result is stored, so a replayed cache hit shows none.
            if (!downloaderMap.containsKey(socialType)) showFullAd(activity,null)
            if (null != downloader) downloaderMap[downloader.currentUrl] = downloader
            showDialogIfAdded()
            FirebaseHelper.logEvent("FB_Download_Done")
        } else {
            autoStart = true
        }
    }

    /**
     * Empty input opens the tutorial, and non-Facebook URLs go to startUrlCheck. For a cached URL,
     * a non-null parser that has not failed is replayed through onMediaReady. A failed or null
     * parser is removed, and a new FBParser starts with this fragment as listener, behind the
     * loading dialog.
     */
    override fun startUrlDownload() {
        autoStart = false
        if (binding.etLink.text == null || binding.etLink.text?.isEmpty() == true) {
            openDownloadOptions()
            return
        }
        val url = binding.etLink.text.toString()
        if (!AppUtils.isFacebookUrl(url)) {
            startUrlCheck()
            return
        }
        KeyboardUtils.hideKeyboard(
            requireContext(),
            binding.etLink
        )
        socialType = url
        if (downloaderMap.containsKey(socialType)) {
            downloader = downloaderMap[socialType]
            if (downloader != null && downloader?.isFailed() != true) {
                downloader?.let { onMediaReady(it.getMediaItems(), it as SDownloader) }
                return
            } else {
                downloaderMap.remove(socialType)
            }
        }
        showLoadingDialog()
        downloader = FBParser(context, this)
        downloader?.start(url)
    }

    // tutorial screen
    override fun openDownloadOptions() {
        KeyboardUtils.hideKeyboard(
            requireContext(),
            binding.etLink
        )
        (activity as? BaseActivity)?.addFragment(
            TutorialDownloadFragment.newInstance(DownloadUtils.facebookTag), R.id.q
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    override fun onMessageEvent(event: NotifyDWProgress) {
        // Events for other items are ignored. A code equal to MAX_PROGRESS counts as completion
        // and updates the saved file's size. Other codes are handled only by type, and types other
        // than failed and cancelled are ignored.
        if (event.url != currentModel?.sourceUrl) return
        if (event.code == FDownloader.MAX_PROGRESS) {
            updateItemFileSize(event.pathSave)
        } else {
            when (event.type) {
                NotifyDWProgress.STATE_FAILED -> {
                    checkUrlAvailable(event.pathSave)
                }

                NotifyDWProgress.STATE_CANCELLED -> {
                    // nothing to update on cancel
                }
            }
        }
    }

    /**
     * The preview loads even when downloader is null, but title, visibility and duration are set
     * only for a non-null one. The duration comes from the first media item, and a parsed value of
     * 90 reaches formatTime as 90000.
     */
    fun bindVideoInfo(downloader: SDownloader?) {
        GlideUtil.loadUrl(requireContext(), downloader?.previewUrl?.first, binding.layoutDownload.ivPreview, R.drawable.p5)
        if (downloader != null) {
            if (downloader.getMediaItems().isEmpty()) {
                binding.layoutDownload.downloading.visibility = View.GONE
            }
            binding.layoutDownload.tvName.text = downloader.title
            binding.layoutDownload.root.visibility = View.VISIBLE
            val videoDuration = downloader.getMediaItems().firstOrNull()?.videoDuration
            if (videoDuration?.isNotEmpty() == true) {
                binding.layoutDownload.tvDuration.visibility = View.VISIBLE
                val duration = PlayerHelper.formatTime(
                    TimeUtils.parseDuration(videoDuration.trim()) * 1000
                )
                binding.layoutDownload.tvDuration.text = duration
            } else {
                binding.layoutDownload.tvDuration.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the bar to 0 of 100, with text that matches.
     */
    fun resetProgressView() {
        binding.layoutDownload.pgDownload.progress = 0
        binding.layoutDownload.pgDownload.max = 100
        binding.layoutDownload.tvDownload.text = "0%"
    }

    companion object {
        @JvmStatic
        fun newInstance(): DownloadFacebookFragment {
            val fragment = DownloadFacebookFragment()
            return fragment
        }
    }
}
