/*
 * Wraps a list-item layout whose root is a LinearLayout and that has no bound children, so bind
 * only checks for null and casts the root. inflate builds R.layout.u and hands the root to bind,
 * adding it to the parent first when asked.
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

public final class AdapterVideoItemHorizontalWithAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AdapterVideoItemHorizontalWithAdsBinding(@NonNull LinearLayout rootView) {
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
  public static AdapterVideoItemHorizontalWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoItemHorizontalWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns this layout's root. When attachToParent is
    // true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoItemHorizontalWithAdsBinding bind(@NonNull View rootView) {
    // A null root is reported with the fixed message "rootView". A non-null root that is not a
    // LinearLayout fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterVideoItemHorizontalWithAdsBinding((LinearLayout) rootView);
  }
}
