/*
 * Inflates layout m2 or wraps an already inflated view, exposing its FrameLayout root, a nested
 * NativeAdsSmallGetStartBinding for the included view M2, and the ShimmerFrameLayout d8. bind
 * finds M2 first and binds its contents through NativeAdsSmallGetStartBinding.bind, then looks up
 * d8. layoutAd and rootView hold the same view, since layoutAd is taken from the root rather than
 * searched for.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;

public final class LayoutShimmerNativeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeAdsSmallGetStartBinding inclAds;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public LayoutShimmerNativeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdsSmallGetStartBinding inclAds, @NonNull FrameLayout layoutAd,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.inclAds = inclAds;
    this.layoutAd = layoutAd;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNativeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerNativeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerNativeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.M2;
      // Only the included view's presence is checked here; the lookups inside it are left to
      // NativeAdsSmallGetStartBinding.bind.
      View inclAds = ViewBindings.findChildViewById(rootView, id);
      if (inclAds == null) {
        break missingId;
      }
      NativeAdsSmallGetStartBinding binding_inclAds = NativeAdsSmallGetStartBinding.bind(inclAds);

      // The root itself is layoutAd, so no lookup is needed. A root that is not a FrameLayout
      // fails this cast with a ClassCastException before d8 is searched.
      FrameLayout layoutAd = (FrameLayout) rootView;

      id = R.id.d8;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new LayoutShimmerNativeDialogBinding((FrameLayout) rootView, binding_inclAds, layoutAd,
          shimmerLayout);
    }
    // Reached only after a break, with id still naming whichever of M2 or d8 was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
