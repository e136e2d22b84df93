/*
 * Shows one image, loaded through GlideUtil into ivPreview with a placeholder drawable, from the
 * URL handed to newInstance.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.GlideUtil
import com.zensatec.mytuber.databinding.FragmentViewImageBinding

class ViewImageFragment : Fragment() {
    private lateinit var binding: FragmentViewImageBinding
    /**
     * Stays null unless newInstance sets it; when it is null, onViewCreated loads nothing and the
     * view keeps its layout defaults.
     */
    private var imageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewImageBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext holds here because onViewCreated runs while the fragment is attached.
        imageUrl?.let { GlideUtil.loadUrl(requireContext(), it, binding.ivPreview, R.drawable.img_placeholder) }
    }

    companion object {
        fun newInstance(imageUrl: String): ViewImageFragment {
            val fragment = ViewImageFragment()
            fragment.imageUrl = imageUrl
            return fragment
        }
    }
}
