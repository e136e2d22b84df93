/*
 * Shows a bottom sheet of actions for one item, reports the chosen action to a callback as an
 * integer index, then closes. newInstance sets the model and callback before the sheet is shown.
 * initViews binds the three option rows, and initListeners wires two of them, so it must run after
 * initViews. setupData hides several rows, leaving move-out and delete visible among the options.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.R

class MoreItemHideDialogBottomSheet: MoreBottomSheetDialog(), View.OnClickListener {
    lateinit var moveOut: LinearLayout
    lateinit var bgPlay: LinearLayout
    lateinit var delete: LinearLayout

    /**
     * Receives one of the companion index constants. Being lateinit, it must be set (via
     * newInstance) before any click, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: (index: Int) -> Unit

    override fun initViews() {
        moveOut = findViewById3(R.id.v6) as LinearLayout
        bgPlay = findViewById3(R.id.F) as LinearLayout
        delete = findViewById3(R.id.l1) as LinearLayout
    }

    override fun initListeners() {
        findViewById3(R.id.R2).setOnClickListener(this)
        findViewById3(R.id.c8).setOnClickListener(this)

        moveOut.setOnClickListener(this)
        delete.setOnClickListener(this)
    }

    /**
     * The callback runs before dismiss, and every click closes the sheet, including one whose id
     * matches no branch. For example, tapping R2 passes HIDE_INDEX (3) and then dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v6 -> {
                callBack(MOVE_OUT_INDEX)
            }

            R.id.F -> {
                callBack(BG_PLAY_INDEX)
            }

            R.id.l1 -> {
                callBack(DELETE_INDEX)
            }

            R.id.R2 -> {
                callBack(HIDE_INDEX)
            }
        }

        dismiss()
    }

    override fun getLayoutResId(): Int = R.layout.a0

    /**
     * The rows hidden here and the icon set on u3 adapt the shared layout to this variant; bgPlay
     * stays gone while moveOut and delete are shown.
     */
    override fun setupData() {
        findViewById3(R.id.u0).visibility = View.GONE
        findViewById3(R.id.y1).visibility = View.GONE
        findViewById3(R.id.R).visibility = View.GONE
        findViewById3(R.id.r).visibility = View.GONE
        findViewById3(R.id.c8).visibility = View.GONE

        (findViewById3(R.id.u3) as ImageView).setImageResource(R.drawable.E2)
        moveOut.visibility = View.VISIBLE
        bgPlay.visibility = View.GONE
        delete.visibility = View.VISIBLE
    }

    companion object {
        const val MOVE_OUT_INDEX = 0
        const val BG_PLAY_INDEX = 1
        const val DELETE_INDEX = 2
        const val HIDE_INDEX = 3

        /**
         * The model and callback are set on fields rather than arguments, so they exist only on
         * this instance.
         */
        fun newInstance(item: IModel, callBack: (index: Int) -> Unit): MoreItemHideDialogBottomSheet {
            val dialog = MoreItemHideDialogBottomSheet()
            dialog.model = item
            dialog.callBack = callBack
            return dialog
        }
    }
}
