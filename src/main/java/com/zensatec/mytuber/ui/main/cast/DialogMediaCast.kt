/*
 * Shows a dialog that offers the model's video and audio streams in two tabs. It reports the
 * user's choice through callback as a URL and a flag, then closes. Instances come from create,
 * which fills the fields directly. Because the dialog is not cancelable, it closes only through a
 * selection, the disconnect button or the cancel button. When the URL currently cast is among the
 * audio streams, it opens on the second tab.
 */
package com.zensatec.mytuber.ui.main.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.soltara.core.bmedia.model.IModel
import com.alroren.core.utils.FirebaseHelper
import com.google.android.material.tabs.TabLayoutMediator
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseDialogFragmentKt
import com.zensatec.mytuber.databinding.DialogMediaCastBinding
import com.zensatec.mytuber.util.CastSingleton

import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.VideoStream

class DialogMediaCast : BaseDialogFragmentKt<DialogMediaCastBinding>() {
    var model: IModel? = null
    var callback: ((String, Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog re-created by the system has no streams and no callback, so it closes.
        if (savedInstanceState != null && callback == null) dismissAllowingStateLoss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogMediaCastBinding.inflate(
        layoutInflater, null, false
    )

    /**
     * Upper-cases only a lowercase first character: "audio" becomes "Audio", while "Audio" and ""
     * are returned unchanged.
     */
    private fun String.capitalizeFirst(): String {
        return if (isNotEmpty()) {
            this[0].takeIf { it.isLowerCase() }?.titlecase()?.plus(substring(1)) ?: this
        } else {
            this
        }
    }

    /**
     * Filled by create before the dialog is shown and passed to PagerMediaCast together with the
     * model.
     */
    var audioStreams = arrayListOf<AudioStream>()
    var videoStreams = arrayListOf<VideoStream>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The pager is wired only while attached to an activity. A pick in any page forwards the
        // URL and flag to callback and closes the dialog.
        activity?.let {
            val adapter1 = PagerMediaCast(this, model, videoStreams, audioStreams) { url, isNew ->
                callback?.invoke(url, isNew)
                dismissAllowingStateLoss()
            }
            binding.viewPager.adapter = adapter1
        }
        binding.tvDisconnect.setOnClickListener {
            CastSingleton.instance.stopDiscovery()
            // Stops discovery and invokes callback with the literal "url" and false before
            // closing.
            callback?.invoke("url", false)
            FirebaseHelper.logEvent("btn_disconnect_cast_clicked")
            dismissAllowingStateLoss()
        }
        // The header shows the singleton's current route id.
        binding.tvCast.text = CastSingleton.instance.routeId
        // Each tab gets a custom view inflated without a parent. Position 0 uses string J9 and
        // every other position uses N, passed through capitalizeFirst.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customTabView =
                LayoutInflater.from(binding.tabLayout.context).inflate(R.layout.N1, null)
            val textView = customTabView.findViewById<TextView>(R.id.F8)
            textView.text = getString(if (position == 0) R.string.J9 else R.string.N).capitalizeFirst()
            tab.setCustomView(customTabView)
        }.attach()

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Open the second tab when the currently cast media is one of the audio streams
        val listUrl = audioStreams.map { it.url }
        // Compares the singleton's media URL against each audio stream URL.
        if (listUrl.contains(CastSingleton.instance.mediaUrl)) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }

        // Back presses and outside touches no longer close the dialog.
        isCancelable = false
        FirebaseHelper.logEvent("dialog_cast_media")
    }

    companion object {
        /**
         * Fields are set directly rather than through arguments. A system-recreated instance has a
         * null model and callback and empty stream lists, so onCreate closes it.
         */
        fun create(
            iModel: IModel,
            listAudio: List<AudioStream>,
            listVideo: List<VideoStream>,
            callback: (String, Boolean) -> Unit
        ): DialogMediaCast {
            // addAll copies the elements into the dialog's own lists, so later changes to the
            // caller's lists are not seen.
            return DialogMediaCast().also {
                it.model = iModel
                it.audioStreams.addAll(listAudio)
                it.videoStreams.addAll(listVideo)
                it.callback = callback
            }
        }
    }
}
