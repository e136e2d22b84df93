package com.zensatec.mytuber.ui.main.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import java.util.Locale

class MoreItemDownloadedDialog: MoreBottomSheetDialog()  ,View.OnClickListener{

    lateinit var itemDownload: ItemDownloadEntity
    lateinit var callBack:(Int) ->Unit

    companion object{
        /**
         * The option values as the gallery handles them: Save (copy the link) 0, Open 1, Delete 2,
         * Share 3, Detail 4, Rename 5.
         */
        const val OPTION_0 = 0
        const val OPTION_1 = 1
        const val OPTION_2 = 2
        const val OPTION_3 = 3
        const val OPTION_4 = 4
        const val OPTION_5 = 5
        fun newInstance(item: ItemDownloadEntity,callBack:(Int) ->Unit): MoreItemDownloadedDialog {
            val dialog = MoreItemDownloadedDialog()
            dialog.itemDownload = item
            dialog.callBack = callBack
            return dialog
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {
        findViewById<View>(R.id.lnSave).setOnClickListener(this)
        findViewById<View>(R.id.lnRename).setOnClickListener(this)
        findViewById<View>(R.id.lnDelete).setOnClickListener(this)
        findViewById<View>(R.id.lnShare).setOnClickListener(this)
        findViewById<View>(R.id.lnOpen).setOnClickListener(this)
        findViewById<View>(R.id.lnDetail).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.lnSave ->callBack.invoke(OPTION_0)
            R.id.lnRename ->callBack.invoke(OPTION_5)
            R.id.lnDelete ->callBack.invoke(OPTION_2)
            R.id.lnShare ->callBack.invoke(OPTION_3)
            R.id.lnOpen ->callBack.invoke(OPTION_1)
            R.id.lnDetail ->callBack.invoke(OPTION_4)
        }
        // Dismisses after every click, even an unmatched id, and always after the callback has
        // run.
        dismiss()
    }

    override fun getLayoutResId() = R.layout.X

    @SuppressLint("SetTextI18n")
    override fun setupData() {
        (findViewById<View>(R.id.tvSocialDownload) as TextView).text ="${getString(R.string.X9)} ${itemDownload.social.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }}"
        // Image items have no Detail option.
        if (itemDownload.extension.startsWith("image/")){
            findViewById<View>(R.id.lnDetail).visibility = View.GONE
        }
    }

}
