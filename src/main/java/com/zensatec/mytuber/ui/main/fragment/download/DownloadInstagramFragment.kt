/*
 * Handles Instagram links on the shared download screen. setupContent fills the header and a
 * sample link. startUrlDownload checks the typed link, then either replays a finished parser
 * cached in downloaderMap or starts a new InstaParser, which reports back through onMediaReady.
 * Results are shown in a download dialog, cached and logged as done or failed. Progress events
 * from the download service arrive on the main thread in onMessageEvent and only count for the
 * currently selected item.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.annotation.SuppressLint
import com.soltara.sdownloader.DownloadManagerService.NotifyDWProgress
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.InstaParser
import com.soltara.sdownloader.parser.SDownloader
import com.soltara.sdownloader.utils.AppUtils
import com.soltara.sdownloader.utils.KeyboardUtils
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.common.DownloadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadInstagramFragment : BaseDownloadFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DownloadInstagramFragment {
            return DownloadInstagramFragment()
        }
    }

    override fun setupContent() {
        binding.tvSocial.setText(R.string.v1)
        binding.ivSocial.setImageResource(R.drawable.U3)
        binding.etLink.setUrl("https://www.instagram.com/reels/CnRqW45jdeP/")
        FirebaseHelper.logEvent("IG_DOWNLOAD")
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: NotifyDWProgress) {
        // Every download's events arrive here, so a mismatched URL, or a null currentModel, drops
        // the event.
        if (event.url != currentModel?.sourceUrl) {
            return
        }
        // At the downloader's maximum progress code the saved file's size is refreshed, while a
        // failed state triggers a check on the saved path.
        if (event.code == FDownloader.MAX_PROGRESS) {
            updateItemFileSize(event.pathSave)
        }
        if (event.type == NotifyDWProgress.STATE_FAILED) {
            checkUrlAvailable(event.pathSave)
        }
    }

    override fun startUrlDownload() {
        // Cleared for each new request; onMediaReady sets it back to true when results arrive
        // while the fragment is not resumed.
        autoStart = false
        val url = binding.etLink.text?.toString()
        // An empty field opens the tutorial screen, and a link that is not from Instagram goes to
        // startUrlCheck before any parser runs.
        if (url.isNullOrEmpty()) {
            openDownloadOptions()
            return
        }
        if (!AppUtils.isInstagramUrl(url)) {
            startUrlCheck()
            return
        }
        KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)

        // Init parser and start download
        socialType = url
        // A cached parser that has finished is reused by sending its items straight to
        // onMediaReady, with no loading dialog. One still running is removed so a fresh parser
        // replaces it.
        if (downloaderMap.containsKey(socialType)) {
            downloader = downloaderMap[socialType]
            if (downloader?.isRunning() == false) {
                downloader?.getMediaItems()?.let { onMediaReady(it, downloader as SDownloader?) }
                return
            }
            downloaderMap.remove(socialType)
        }
        showLoadingDialog()
        downloader = InstaParser(context, this).also {
            it.start(url)
        }
    }
    override fun onMediaReady(data: ArrayList<SModel>, downloader: SDownloader?) {
        // Non-empty results get their sizes checked and the dialog prepared even when the fragment
        // is not resumed.
        if (!isAdded) return
        if (!data.isNullOrEmpty()) {
            checkItemSizes(data)
            showDownloadDialog(data, downloader, DownloadUtils.instagramTag)
        }
        if (resumed) {
            if (data.isEmpty()) {
                if (loadingDialog?.isAdded == true) {
                    loadingDialog?.showMessage(getString(R.string.i5))
                }
                FirebaseHelper.logEvent("IG_Download_Fail")
            } else {
                // The full-screen ad appears only when downloaderMap has no entry for socialType,
                // so a replayed cached result skips it.
                if (!downloaderMap.containsKey(socialType)) {
                    showFullAd(activity, null)
                }
                // Cached under the parser's own currentUrl rather than socialType.
                downloader?.let { downloaderMap.put(it.currentUrl, it) }
                showDialogIfAdded()
                FirebaseHelper.logEvent("IG_Download_Done")
            }
        } else {
            autoStart = true
        }
    }
    override fun onClearInput() {
        DownloadUtils.openSocialApp(
            requireActivity(),
            DownloadUtils.instagramTag,
        )
    }

    override fun openDownloadOptions() {
        KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
        (activity as? BaseActivity)?.addFragment(
            TutorialDownloadFragment.newInstance(DownloadUtils.instagramTag),
            R.id.q
        )
    }
}
