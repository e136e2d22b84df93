/*
 * Binds a list item that wraps a small native ad, holding the LinearLayout root and a nested
 * binding for the ad container. bind finds the container by id and delegates its inner wiring to
 * NativeAdsSmallBinding.bind. If the container is absent, bind throws an exception naming the id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ItemPlayinglistWithAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so the ad's child views are reached through
   * this field.
   */
  @NonNull
  public final NativeAdsSmallBinding nativeAds;

  public ItemPlayinglistWithAdsBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdsSmallBinding nativeAds) {
    this.rootView = rootView;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayinglistWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayinglistWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayinglistWithAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The container found here becomes the root passed to the nested bind. Any failure inside
      // that call propagates from here instead of taking the missing-id path below.
      NativeAdsSmallBinding binding_nativeAds = NativeAdsSmallBinding.bind(nativeAds);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPlayinglistWithAdsBinding((LinearLayout) rootView, binding_nativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
