package com.torvefen.commons.utils

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Creates a delegate that binds the fragment's view with the given factory.
 */
fun <T : ViewBinding> Fragment.a(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)


/**
 * Lazily inflates the activity's binding with its layout inflater.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    // With LazyThreadSafetyMode.NONE there is no locking, so the binding must only be read from
    // one thread, after the activity is attached.
    bindingInflater.invoke(layoutInflater)
}
