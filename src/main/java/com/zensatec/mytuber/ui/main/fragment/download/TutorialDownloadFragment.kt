/*
 * Shows a download tutorial for one social platform, chosen by the socialType string that
 * newInstance sets on the new instance. onCreateView inflates the binding. onViewCreated then
 * reads socialType once to fill in the step 1 and step 2 text, image and sample link, and wires
 * the back button to pop the activity's back stack.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.databinding.FragmentTutorialDownloadBinding

class TutorialDownloadFragment : Fragment(R.layout.fragment_tutorial_download) {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTutorialDownloadBinding
    /**
     * Defaults to the Facebook tag, so a fragment built without newInstance shows the Facebook
     * steps.
     */
    var socialType: String = DownloadUtils.facebookTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attach set to false; the fragment framework attaches the
        // returned root itself.
        binding = FragmentTutorialDownloadBinding.inflate(inflater, null, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden first so only the matching platform's step 1 layout shows; only the else branch
        // turns it back on.
        binding.layoutStep1Fb.root.visibility = View.GONE
        // Compared by string equality against the DownloadUtils tags. For example, the twitter tag
        // picks the Twitter text, image and link, while the Facebook tag or any unknown string
        // falls into else.
        when (socialType) {
            DownloadUtils.instagramTag -> {
                binding.tvStep1.text = getString(R.string.tutorial_step1_instagram)
                binding.layoutStep1Ig.root.visibility = View.VISIBLE
                binding.clStep2.tvSocial.text = getString(R.string.tutorial_step2)
                binding.clStep2.ivSocial.setImageResource(R.drawable.img_tutorial_instagram)
                binding.clStep2.tvLink.text = "https://www.instagram.com/reels/CnRqW45jdeP/"
            }
            DownloadUtils.tiktokTag -> {
                binding.tvStep1.text = getString(R.string.tutorial_step1_tiktok)
                binding.layoutStep1Tiktok.root.visibility = View.VISIBLE
                binding.clStep2.tvSocial.text = getString(R.string.tutorial_step2_tiktok)
                binding.clStep2.ivSocial.setImageResource(R.drawable.img_tutorial_tiktok)
                binding.clStep2.tvLink.text = "https://vt.tiktok.com/ZS8V4HkQF"
            }
            DownloadUtils.twitterTag -> {
                binding.tvStep1.text = getString(R.string.tutorial_step1_twitter)
                binding.layoutStep1Twitter.root.visibility = View.VISIBLE
                binding.clStep2.tvSocial.text = getString(R.string.tutorial_step2_twitter)
                binding.clStep2.ivSocial.setImageResource(R.drawable.img_tutorial_twitter)
                binding.clStep2.tvLink.text = "https://www.twitter.com/"
            }
            DownloadUtils.whatsappTag -> {
                binding.tvStep1.text = getString(R.string.tutorial_step1_whatsapp)
                binding.layoutStep1Whatsapp.root.visibility = View.VISIBLE
                binding.clStep2.tvSocial.text = getString(R.string.tutorial_step2)
                binding.clStep2.ivSocial.setImageResource(R.drawable.img_tutorial_whatsapp)
                binding.clStep2.tvLink.text = "https://www.whatsapp.com/"
            }
            else -> {
                // In the Facebook case only this layout changes, so step 2 keeps whatever the
                // layout file defines.
                binding.layoutStep1Fb.root.visibility = View.VISIBLE
            }
        }
        //onclick items
        view.findViewById<View>(R.id.btn_back).setOnClickListener { onBackClicked(it) }
    }

    fun onBackClicked(view: View) {
        // The ?. chain makes this do nothing when the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        /**
         * Stores typeSocial directly in the socialType field of the new instance, where
         * onViewCreated reads it later.
         */
        fun newInstance(typeSocial: String): TutorialDownloadFragment {
            val fragment = TutorialDownloadFragment()
            fragment.socialType = typeSocial
            return fragment
        }
    }
}
