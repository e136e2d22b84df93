/*
 * A fragment with no logic that only inflates a fixed layout; create() builds a new instance.
 */
package com.zensatec.mytuber.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zensatec.mytuber.R
import kotlin.jvm.JvmStatic

class GalleryDownloadFragment : Fragment() {

    companion object {
        @JvmStatic
        fun create() = GalleryDownloadFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.C0, container, false)
    }
}
