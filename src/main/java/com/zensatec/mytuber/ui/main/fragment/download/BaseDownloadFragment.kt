/*
 * Base fragment for pasting a social-media link, checking it, listing the media found and then
 * downloading or playing those items. A link reaches etLink from the clipboard on resume or from
 * the paste button, and the subclass's startUrlDownload takes it from there. startUrlCheck and
 * showLoadingDialog put a loading overlay into container R.id.q. showDownloadDialog builds a
 * DownloadDialogFragment, and showDialogIfAdded swaps the overlay for it. The dialog's callbacks
 * lead to startItemDownload, startMultiDownload or openMediaPlayer. The fields downloader,
 * dialogFragment, currentModel and resumed are shared across these steps, and checkLoggedIn runs
 * before each download starts from the UI.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.soltara.core.bmedia.WToast
import com.soltara.exoplayer.model.MediaItem
import com.soltara.sdownloader.DownloadManagerService
import com.soltara.sdownloader.FGetUrlInfo
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.parser.SDownloader
import com.soltara.sdownloader.parser.TikTokParser
import com.soltara.sdownloader.utils.ClipboardUtils
import com.soltara.sdownloader.utils.KeyboardUtils
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.MyApplication
import com.zensatec.mytuber.PlayingVideoList
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.showFullAd
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.databinding.FragmentDownloadSocialBinding
import com.zensatec.mytuber.service.MyDownloadService
import com.zensatec.mytuber.ui.main.MediaPlayerActivity
import com.zensatec.mytuber.ui.main.dialog.DialogInDownload
import com.zensatec.mytuber.ui.main.dialog.DialogLoadingCheckUrl
import com.zensatec.mytuber.ui.main.dialog.DownloadDialogFragment

abstract class BaseDownloadFragment : BaseFragment(), SDownloader.OnMediaListener {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    lateinit var binding: FragmentDownloadSocialBinding
    /**
     * Only an SDownloader value is acted on, when the layoutDownload view is clicked.
     */
    var downloader: IDownloader? = null
    /**
     * When true, onStart starts the URL download for a logged-in user unless the tutorial fragment
     * fills R.id.q.
     */
    var autoStart = false
    val downloaderMap: HashMap<String, IDownloader> =
        HashMap<String, IDownloader>()
    /**
     * Set by startItemDownload just before queueItemDownload saves it to the database.
     */
    var currentModel: SModel? = null
    /**
     * Built by showDownloadDialog and shown by showDialogIfAdded; checkItemSizes and
     * updateItemFileSize write sizes into its items.
     */
    var dialogFragment: DownloadDialogFragment? = null
    /**
     * Copied into currentModel.downloadUrl by startItemDownload; this is not the same value as
     * that method's socialType parameter.
     */
    var socialType = ""
    /**
     * True between onStart and onStop; checkUrlAvailable does nothing while it is false.
     */
    var resumed = true
    /**
     * Set to true by queueItemDownload each time a download service start is requested.
     */
    var downloadStarted = false
    var loadingDialog: DialogLoadingCheckUrl? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With no parent passed, the layout_* attributes on the root view are not applied; the
        // container argument is not used.
        binding = FragmentDownloadSocialBinding.inflate(inflater, null, false)
        return binding.root
    }

    abstract fun setupContent()

    abstract fun startUrlDownload()

    abstract fun onClearInput()

    fun onPreparedHook() {}

    /**
     * initViews runs before setupContent, so the subclass sets up content after the shared
     * listeners and toolbar state are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupContent()
    }

    override fun onResume() {
        super.onResume()
        // Posting delays the clipboard read to a later pass of the main loop, after onResume has
        // returned.
        binding.etLink.post {
            pasteClipboardLink()
        }
        if (MyApplication.isProUser()) {
            binding.navShimmerBinding.root.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        resumed = true
        // Whatever fragment currently fills R.id.q, checked below for the tutorial.
        val downloadDialog = parentFragmentManager.findFragmentById(R.id.q)
        if (autoStart && checkLoggedIn()) {
            // Don't auto-start while the tutorial is on top
            if (downloadDialog !is TutorialDownloadFragment)
                startUrlDownload()
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    fun initViews() {
        binding.toolbarBinding.ivDownload.visibility = View.VISIBLE
        binding.toolbarBinding.ivMore.visibility = View.GONE
        binding.toolbarBinding.ivTutorial.visibility = View.VISIBLE
        binding.toolbarBinding.ivSearch.visibility = View.GONE
        binding.llPasteLink.setOnClickListener {
            resetLinkInput()
            binding.etLink.setText(ClipboardUtils.readClipboardText(context))
            if (!binding.etLink.text.isNullOrEmpty() && checkLoggedIn()) {
                startUrlDownload()
            }
        }
        binding.toolbarBinding.ivTutorial.setOnClickListener {
            openDownloadOptions()
        }
        binding.toolbarBinding.ivBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
            activity?.onBackPressed()
        }
        binding.toolbarBinding.ivDownload.setOnClickListener {
            showFullAd(activity)
            KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
            val galleryFragment = GalleryDownloadFragment.newInstance()
            (activity as? BaseActivity)?.addFragment(galleryFragment, R.id.q)
        }
        binding.layoutDownload.root.setOnClickListener {
            (downloader as? SDownloader)?.let {
                // With one link, the first model's sourceUrl is played. With several, the second
                // entry of urls is played.
                if (it.urls.size == 1) {
                    it.getMediaItems().firstOrNull()?.sourceUrl?.let { url ->
                        openMediaPlayer(url, it.isGallery, typeSocial = "")
                    }
                } else if (it.urls.size > 1) {
                    it.urls[1].let { url ->
                        openMediaPlayer(url, it.isGallery, "")
                    }
                }
            }
        }
        binding.etLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field also clears the error icon and colour.
                if (editable == null || editable.length == 0) {
                    resetLinkInput()
                }
            }
        })
        binding.llDownload.setOnClickListener {
            resetLinkInput()
            if (checkLoggedIn()) {
                startUrlDownload()
            }
        }
        binding.ivSocial.setOnClickListener {
            onClearInput()
        }
    }

    /**
     * Does nothing on empty clipboard text and never starts a download by itself; it only fills
     * the field and drops focus and keyboard.
     */
    fun pasteClipboardLink() {
        val clipboardText = ClipboardUtils.readClipboardText(context)
        if (clipboardText.isNullOrEmpty()) return
        resetLinkInput()
        binding.etLink.setText(clipboardText)
        KeyboardUtils.hideKeyboard(context, binding.etLink)
        binding.etLink.clearFocus()
    }

    /**
     * Acts only when the error icon is showing, then hides it and restores colour L0.
     */
    fun resetLinkInput() {
        if (binding.ivError.visibility == View.VISIBLE) {
            binding.ivError.visibility = View.GONE
            binding.etLink.setTextColor(ContextCompat.getColor(requireContext(), R.color.L0))
        }
    }

    /**
     * Starts one FGetUrlInfo size lookup per model whose fileSize is null, and writes each result
     * back by index on the UI thread.
     */
    fun checkItemSizes(list: ArrayList<SModel>) {
        list.forEachIndexed { index, item ->
            if (!isAdded) return
            // Items that already have a size are skipped, and the loop goes on.
            if (item.fileSize != null) return@forEachIndexed
            // Taken from the clock in milliseconds and passed both as an Int, which keeps only the
            // low 32 bits, and as a String; items handled in the same millisecond share the same
            // code.
            val requestCode = System.currentTimeMillis()
            item.sourceUrl?.let { url ->
                context?.let { context ->
                    FGetUrlInfo(
                        context,
                        url,
                        requestCode.toInt(),
                        requestCode.toString(),
                        { size: Int ->
                            activity?.runOnUiThread {
                                // A size that comes back after the dialog is gone is dropped
                                // without being stored.
                                if (dialogFragment?.isAdded == true) {
                                    list[index].fileSize = size
                                    dialogFragment?.updateItemSize(index)
                                }
                            }
                        },
                        item.cookie,
                        if (item.type == SModel.tikTok) TikTokParser.BASE_URL else null
                    ).start()
                }
            }
        }
    }

    /**
     * Finds the first dialog item whose destinationPath equals path and reads its size from the
     * file only when fileSize is null or at most 0. For example, a path that matches item 2 with
     * fileSize 0 stores the result in item 2 and refreshes row 2.
     */
    fun updateItemFileSize(path: String) {
        dialogFragment?.items?.let { models ->
            val index = models.map { it.destinationPath }.indexOf(path)
            if (index >= 0 && index < models.size) {
                val size = models[index].fileSize
                if (size == null || size <= 0) {
                    DownloadUtils.updateSize(path) {
                        models[index].fileSize = it.toInt()
                        dialogFragment?.updateItemSize(index)
                    }
                }
            }
        }
    }

    abstract fun onMessageEvent(event: DownloadManagerService.NotifyDWProgress)

    fun showDownloadDialog(
        list: ArrayList<SModel>,
        downloader: SDownloader?,
        typeSocial: String
    ) {
        // A thumbnail is passed only when there is exactly one URL, and it uses the first
        // component of previewUrl.
        val size = downloader?.urls?.size ?: 0
        val videoThum =
            if (size == 1) downloader?.previewUrl?.first else null
        // Only builds the dialog; showDialogIfAdded puts it on screen. A clicked index goes to
        // startItemDownload, watch goes to startMultiDownload, and watching one item clears the
        // playlist and opens that path as non-video.
        dialogFragment = DownloadDialogFragment.newInstance(
            list = list,
            imageUrl = videoThum,
            showThumbnail = downloader?.isGallery ?: false,
            title = downloader?.title,
            typeSocial = typeSocial,
            callBack = {
                startItemDownload(list, it, typeSocial)
            },
            callBackWatchVideo = {
                startMultiDownload(list, downloader, typeSocial)
            },
            callBackWatchItem = { path ->
                PlayingVideoList.clearVideos()
                openMediaPlayer(path, false, typeSocial)
            }
        )
    }

    /**
     * Returns early when a loading dialog already fills R.id.q, so a second one is not stacked.
     */
    fun showLoadingDialog() {
        val loading = activity?.supportFragmentManager?.findFragmentById(R.id.q)
        if (loading is DialogLoadingCheckUrl) return
        loadingDialog = DialogLoadingCheckUrl.newInstance()
        (activity as? BaseActivity)?.addFragment(loadingDialog!!, R.id.q)
    }

    /**
     * Skipped when the fragment is detached; otherwise it pops the loading overlay before adding
     * the results dialog.
     */
    fun showDialogIfAdded() {
        if (!isAdded) return
        dismissLoadingDialog()
        dialogFragment?.let { (activity as? BaseActivity)?.addFragment(it, R.id.q) }
    }

    /**
     * Pops the most recent back-stack entry, but only when the fragment in R.id.q is the loading
     * dialog.
     */
    fun dismissLoadingDialog() {
        val loading = activity?.supportFragmentManager?.findFragmentById(R.id.q)
        if (loading is DialogLoadingCheckUrl) activity?.supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * The audio flag comes from the URL, and the analytics event name is the short social code
     * followed by _Item_Preview.
     */
    fun openMediaPlayer(url: String, isVideo: Boolean, typeSocial: String) {
        val mediaItem = MediaItem(
            path = url,
            selected = true,
            video = isVideo,
            audio = DownloadUtils.isAudioFile(url)
        )
        MediaPlayerActivity.start(requireContext(), mediaItem)
        FirebaseHelper.log("${DownloadUtils.shortSocialCode(typeSocial)}_Item_Preview")
    }

    /**
     * Shows toast t1 when the callback reports false, and only while the fragment is started.
     */
    fun checkUrlAvailable(path: String) {
        if (!resumed) return
        DownloadUtils.getRedownFailCount(path) { available ->
            if (!available) {
                context?.let {
                    Toast.makeText(it, getString(R.string.t1), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Unlike showLoadingDialog, this adds the overlay without first checking for one that is
     * already shown, and passes true to it. It also sets the error icon and colour y0.
     */
    fun startUrlCheck() {
        KeyboardUtils.hideKeyboard(requireContext(), binding.etLink)
        loadingDialog = DialogLoadingCheckUrl.newInstance(true)
        (activity as? BaseActivity)?.addFragment(loadingDialog!!, R.id.q)

        binding.ivError.visibility = View.VISIBLE
        binding.etLink.setTextColor(ContextCompat.getColor(requireContext(), R.color.y0))
    }

    /**
     * Returns false and shows message P4 when no user is logged in.
     */
    fun checkLoggedIn(): Boolean {
        if (!MyApplication.isLoggedIn()) {
            WToast.showToastText(context, getString(R.string.P4))
            return false
        }
        return true
    }

    /**
     * Models whose type contains liveVideo are ignored. The destination reuses the path of a file
     * already known for the URL, or else a new name built from the model.
     */
    fun startItemDownload(mediaModels: ArrayList<SModel>, index: Int, socialType: String) {
        val model = mediaModels[index]
        if (model.type?.contains(SModel.liveVideo) != true && checkLoggedIn()) {
            model.sourceUrl?.let {
                DownloadUtils.getFileByUrl(it) { item ->
                    val path = item?.path ?: DownloadUtils.buildFileName(model)
                    model.destinationPath = path
                    currentModel = model
                    currentModel?.downloadUrl = this.socialType

                    queueItemDownload(model, socialType)
                    FirebaseHelper.log("${DownloadUtils.shortSocialCode(socialType)}_Down_Item_Click")
                }
            }
        }
    }

    /**
     * Saves currentModel, not model, to the database and then starts the service with model; from
     * startItemDownload both refer to the same object.
     */
    fun queueItemDownload(model: SModel, shortCode: String) {
        WToast.showToastText(requireContext(), getString(R.string.l8))
        currentModel?.let {
            DownloadUtils.saveToDB(it, shortCode)
        }
        downloadStarted = true
        context?.let { MyDownloadService.start(it, model) }
    }

    /**
     * With exactly one URL it plays urls[0] and clears the playlist. Otherwise it fills the
     * playlist with the video and audio models and plays the first. For example, no URLs and
     * models [image, video] give a one-item playlist; three URLs and only images clear the
     * playlist and play nothing.
     */
    fun startMultiDownload(
        mediaModels: ArrayList<SModel>,
        downloader: SDownloader?,
        socialType: String
    ) {
        val size = downloader?.urls?.size ?: 0
        if (!checkLoggedIn()) return
        if (size == 1) {
            downloader?.let {
                it.urls[0].also { url ->
                    openMediaPlayer(url, it.isGallery, socialType)
                }
                PlayingVideoList.clearVideos()
            }
            return
        }
        // With a single link, go on only if some item can be played
        if (size <= 1 && mediaModels.none { it.isVideo || it.isAudio }) return
        val videoList = mediaModels.filter {
            it.isVideo || it.isAudio
        }
        PlayingVideoList.clearVideos()
        videoList.forEach {
            PlayingVideoList.addVideo(
                DownloadUtils.createEntity(
                    it
                )
            )
        }
        videoList.firstOrNull()?.sourceUrl?.let {
            openMediaPlayer(it, downloader?.isGallery ?: false, socialType)
        }
    }

    abstract fun openDownloadOptions()

    /**
     * Shows DialogInDownload in its cancelDownloadDialog mode on the parent fragment manager and
     * hands callBack to it.
     */
    fun showInDownloadDialog(callBack: () -> Unit) {
        DialogInDownload.newInstance(DialogInDownload.cancelDownloadDialog, callBack)
            .show(parentFragmentManager, DialogInDownload::class.simpleName)
    }
}
