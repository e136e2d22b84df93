/*
 * Wraps a list-item layout with a LinearLayout root and no bound children. inflate builds
 * R.layout.w and optionally adds the root to the parent, and bind only checks the root for null
 * and casts it.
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

public final class AdapterVideoItemVerticalWithAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdapterVideoItemVerticalWithAdsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoItemVerticalWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoItemVerticalWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root. A requested attach is done by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoItemVerticalWithAdsBinding bind(@NonNull View rootView) {
    // A null root throws with the fixed message "rootView". A root that is not a LinearLayout
    // throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterVideoItemVerticalWithAdsBinding((LinearLayout) rootView);
  }
}
