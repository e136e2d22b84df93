/*
 * Wraps the root LinearLayout of a layout that has no child views looked up by ID, so the binding
 * holds only its root. Both inflate overloads end in bind, and a view that is already inflated can
 * be passed to bind directly.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatec.mytuber.R;

public final class ItemShimmerFolderAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemShimmerFolderAdapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerFolderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach set to false and added by hand afterwards, so passing
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemShimmerFolderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerFolderAdapterBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, and a root that is not a
    // LinearLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShimmerFolderAdapterBinding((LinearLayout) rootView);
  }
}
