package com.zensatec.mytuber.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * DialogFragment whose view is the root of the binding its subclass inflates; listener is the
 * caller's hook, read by the subclass.
 */
abstract class BaseDialogFragmentKt<VB : ViewBinding> : DialogFragment() {
    lateinit var binding: VB

    @JvmField
    var listener: BaseDialogFragment.IBaseDialogListener? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }
}
