/*
 * A plain Fragment, not a DialogFragment, that shows a URL check in progress and can switch to a
 * message with a confirm button. Both the confirm button and the cancel area close it by popping
 * the activity's fragment back stack.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.DialogCheckUrlBinding

class DialogLoadingCheckUrl : Fragment() {
    lateinit var binding: DialogCheckUrlBinding
    var loading: Boolean = false


    companion object {
        fun newInstance(
            loading: Boolean = false
        ): DialogLoadingCheckUrl {
            return DialogLoadingCheckUrl().apply {
                this.loading = loading

            }
        }
    }

    /**
     * Needs the view already inflated, since binding is lateinit. It also sets loading, so a
     * rebuilt view shows the R.string.M1 message instead of the text passed here.
     */
    fun showMessage(text: String) {
        loading = true
        binding.progressAnimation.visibility = View.GONE
        binding.checkText.setText(text)
        binding.confirmButton.visibility = View.VISIBLE
        binding.confirmButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.cancelLayout.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCheckUrlBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loading) {
            showMessage(getString(R.string.M1))
        }
    }

}
