/*
 * Displays read-only details of one downloaded item and notifies the caller whenever the dialog
 * closes. newInstance stores the item as a field, and onViewCreated fills each text row with a
 * localized label, a colon and the matching value from that item, so item must be set before the
 * view is created. A callback set through setCallBackNonNull fires from onDismiss, however the
 * dialog was closed.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.soltara.core.bmedia.pref.FileUtil
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.Localization
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.DialogInfoBinding
import com.zensatec.mytuber.player.helper.PlayerHelper

class DialogInfoDownloaded : DialogFragment() {
    lateinit var binding: DialogInfoBinding
    lateinit var item: ItemDownloadEntity
    /**
     * Stays null unless setCallBackNonNull is called, in which case onDismiss skips it.
     */
    var callBack: (() -> Unit)? = null

    companion object {
        fun newInstance(
            item: ItemDownloadEntity,
        ): DialogInfoDownloaded {
            return DialogInfoDownloaded().apply {
                this.item = item
            }
        }

    }

    fun setCallBackNonNull(
        callBack: () -> Unit
    ) {
        this.callBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogInfoBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the OK button, for a tap on the container and for any other dismissal alike.
        callBack?.invoke()

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.okText.setOnClickListener {
            onDismissClick()
        }
        binding.containerLayout.setOnClickListener{
            onDismissButtonClick()
        }
        // Quality is shown only for video mime types with a known quality; otherwise the row keeps
        // the visibility the layout gives it.
        if (DownloadUtils.isVideoMime(item.extension) && item.quality != null) {
            binding.qualityText.visibility = View.VISIBLE
            binding.qualityText.setText(getString(R.string.I6) + ": " + item.quality)
        }
        // A duration of zero hides the row instead of showing a formatted zero.
        if (item.duration != 0) {
            binding.durationText.setText(getString(R.string.B1) + ": " + PlayerHelper.formatTime(item.duration.toLong()))
        } else {
            binding.durationText.visibility = View.GONE
        }
        // Made visible for every item, unlike the quality row.
        binding.originalPathText.visibility = View.VISIBLE
        binding.nameText.setText(getString(R.string.V8) + ": " + item.fileName)
        binding.sizeText.setText(getString(R.string.c8) + ": " + FileUtil.formatFileSize(item.size))
        // The date uses a fixed day, short month, year and 24-hour time pattern, formatted through
        // Localization with this fragment's context.
        binding.dateText.setText(
            getString(R.string.F0) +
                    ": " + Localization.formatDateWithPattern(
                "dd MMM yyyy HH:mm:ss",
                item.date,
               context
            )
        )
        binding.pathText.setText(getString(R.string.a6) + ": " + item.path)
        binding.originalPathText.setText(getString(R.string.G9) + ": " + item.originUrl)

    }


    private fun onDismissButtonClick() {
        dismiss()
    }

    private fun onDismissClick() {
        dismiss()
    }

}
