package com.zensatec.mytuber.ui.main

import android.content.Intent
import android.os.Bundle
import com.soltara.sdownloader.DownloadManagerService.NotifyDWProgress
import com.soltara.sdownloader.FDownloader
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.EventBusUtil
import com.zensatec.mytuber.databinding.ActivityDownloadBinding
import com.zensatec.mytuber.ui.main.fragment.download.DownloadFragment
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The social video downloader. It hosts DownloadFragment; the download screens open over it in
 * R.id.q. Once downloaded files were deleted or added it finishes with RESULT_OK, so the home
 * screen reloads its media tabs.
 */
class DownloadActivity : BaseActivity() {
    private lateinit var binding: ActivityDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSDK35(binding.root)
        finishWithResult = false
        if (savedInstanceState == null) {
            // Added off the back stack, so back finishes the activity instead of emptying it.
            supportFragmentManager.beginTransaction().add(R.id.q, DownloadFragment.newInstance()).commit()
        }
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        EventBusUtil.unregister(this)
        super.onDestroy()
    }

    /**
     * Keeps the progress of the downloads running now, for a gallery opened meanwhile; a finished
     * download is new media for the home screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(event: NotifyDWProgress) {
        if (event.type == NotifyDWProgress.STATE_DOWNLOADING && event.code < FDownloader.MAX_PROGRESS) {
            progressMap[event.pathSave] = event.code
        } else {
            progressMap.remove(event.pathSave)
            if (event.code == FDownloader.MAX_PROGRESS) finishWithResult = true
        }
    }

    /**
     * Screens opened over the downloader close first; then the downloader itself.
     */
    override fun onBackPressedAction() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        if (finishWithResult) {
            setResult(RESULT_OK, Intent())
            finishWithResult = false
        }
        finish()
    }

    companion object {
        /**
         * Progress in percent of the downloads running now, by file path.
         */
        @JvmField
        val progressMap: MutableMap<String, Int> = ConcurrentHashMap()

        /**
         * Set when the downloaded files changed while the downloader was open.
         */
        @JvmField
        var finishWithResult: Boolean = false
    }
}
