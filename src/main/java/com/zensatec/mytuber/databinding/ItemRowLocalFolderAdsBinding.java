/*
 * Wraps a folder-row ad layout whose only bound view is its LinearLayout root. bind performs no
 * child lookups, so it never raises the missing-view exception used by the other bindings.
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

public final class ItemRowLocalFolderAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRowLocalFolderAdsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLocalFolderAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLocalFolderAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLocalFolderAdsBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, so a null root fails here with the
    // message "rootView" rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemRowLocalFolderAdsBinding((LinearLayout) rootView);
  }
}
