/*
 * Runs the download flow for two networks chosen by a type string in the fragment arguments:
 * TikTok by default and Twitter when asked. setupContent reads the type and sets the header.
 * startUrlDownload validates the link for that type, reuses a finished parser from downloaderMap
 * or starts TwitterParser or TikTokParser, and results return through onMediaReady. There they are
 * shown, cached and logged with a per-network prefix. onMessageEvent handles main-thread progress
 * events for the selected item only.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.os.Bundle
import com.soltara.sdownloader.DownloadManagerService.NotifyDWProgress
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.SDownloader
import com.soltara.sdownloader.parser.TikTokParser
import com.soltara.sdownloader.parser.TwitterParser
import com.soltara.sdownloader.utils.AppUtils
import com.soltara.sdownloader.utils.KeyboardUtils
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.common.DownloadUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NetworkDwnFragment : BaseDownloadFragment() {
    
    /**
     * Replaced in setupContent from the EXTRA_TYPE argument; anything reading it earlier sees the
     * TikTok default.
     */
    private var downloadType: String = DownloadUtils.tiktokTag
    companion object{
        const val EXTRA_TYPE="extra-dwn-frag-type"
        /**
         * The type is stored in arguments, so a system-recreated fragment reads it back in
         * setupContent.
         */
        fun newInstance(type: String): NetworkDwnFragment {
            val args = Bundle()
            args.putString(EXTRA_TYPE, type)
            val fragment = NetworkDwnFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClearInput() {
        DownloadUtils.openSocialApp(requireActivity(), downloadType)
    }

    override fun setupContent() {
        arguments?.getString(EXTRA_TYPE)?.let { downloadType = it }
        
        // A type matching neither tag keeps the header untouched. startUrlDownload then accepts
        // any link and uses TikTokParser.
        when (downloadType) {
            DownloadUtils.tiktokTag -> {
                setupHeader(R.string.w1, R.drawable.p6, "https://vt.tiktok.com/ZS8V4HkQF")
            }
            DownloadUtils.twitterTag -> {
                setupHeader(R.string.x1, R.drawable.y6, "https://twitter.com/")
            }
        }
    }
    private fun setupHeader(titleRes: Int, iconRes: Int, sampleUrl: String) {
        binding.tvSocial.setText(titleRes)
        binding.ivSocial.setImageResource(iconRes)
        binding.etLink.setUrl(sampleUrl)
    }
    override fun onMediaReady(data: ArrayList<SModel>, downloader: SDownloader?) {
        if (!isAdded) return
        // Non-empty results get sizes checked and the dialog prepared whether or not the fragment
        // is resumed.
        if (!data.isNullOrEmpty()) {
            checkItemSizes(data)
            showDownloadDialog(data,downloader,downloadType)
        }
        if (resumed) {
            if (data.isEmpty()) {
                if (loadingDialog?.isAdded == true) {
                    loadingDialog?.showMessage(getString(R.string.i5))
                }
                // Event names join the network's short code with a Download_Fail or Download_Done
                // suffix.
                FirebaseHelper.logEvent("${DownloadUtils.shortSocialCode(downloadType)}_Download_Fail")
            } else {

                // The full-screen ad shows only when downloaderMap has no entry for socialType, so
                // replaying a cached result skips it.
                if (!downloaderMap.containsKey(socialType)) {
                    showFullAd(activity, null)
                }
                // Cached under the parser's currentUrl, which startUrlDownload later looks up
                // through socialType.
                downloader?.let { downloaderMap.put(it.currentUrl, it) }
                showDialogIfAdded()
                FirebaseHelper.logEvent("${DownloadUtils.shortSocialCode(downloadType)}_Download_Done")
            }
        } else {
            // Not resumed, so the result is not reported now and autoStart is raised instead.
            autoStart = true
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    override fun onMessageEvent(event: NotifyDWProgress) {
        // Events for every download arrive here; only those whose URL matches the selected model's
        // source URL are handled.
        if (event.url != currentModel?.sourceUrl) {
            return
        }
        // The maximum progress code refreshes the saved file's size, while a failed state checks
        // the saved path.
        if (event.code == FDownloader.MAX_PROGRESS) {
            updateItemFileSize(event.pathSave)
        }
        if (event.type == NotifyDWProgress.STATE_FAILED) {
            checkUrlAvailable(event.pathSave)
        }
    }
    override fun startUrlDownload() {
        autoStart = false
        // The field's Editable text is kept and turned into a String at each use.
        val url = binding.etLink.text
        if (url.isNullOrEmpty()) {
            openDownloadOptions()
            return
        }
        if (isInvalidUrl(url.toString())) {
            startUrlCheck()
            return
        }
        KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
        // Init parser and start download
        socialType = url.toString()
        // A finished cached parser has its items replayed without a loading dialog, while a
        // running one is removed and replaced.
        if (downloaderMap.containsKey(socialType)) {
            downloader = downloaderMap[socialType]
            if (downloader?.isRunning() == false) {
                downloader?.getMediaItems()?.let { onMediaReady(it, downloader as SDownloader) }
                return
            }
            downloaderMap.remove(socialType)
        }
        showLoadingDialog()
        // Only the Twitter tag gets TwitterParser, and every other type falls through to
        // TikTokParser.
        downloader = if (downloadType == DownloadUtils.twitterTag) {
            TwitterParser(context, this)
        } else {
            TikTokParser(context, this)
        }
        downloader?.start(url.toString())
    }
    
    /**
     * True only when the link fails the matcher for the current type. For example, Twitter type
     * with a TikTok link makes isTwitterUrl false, so startUrlCheck runs.
     */
    private fun isInvalidUrl(url: String): Boolean {
        return (downloadType == DownloadUtils.tiktokTag && !AppUtils.isTiktokUrl(url)) || 
               (downloadType == DownloadUtils.twitterTag && !AppUtils.isTwitterUrl(url))
    }

    override fun openDownloadOptions() {
        KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
        (activity as? BaseActivity)?.addFragment(
            TutorialDownloadFragment.newInstance(downloadType),
            R.id.q
        )
    }
}
