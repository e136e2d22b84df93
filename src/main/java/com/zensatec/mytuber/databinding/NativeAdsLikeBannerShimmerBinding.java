/*
 * Binds R.layout.y2, whose FrameLayout root contains a ShimmerFrameLayout and an included banner
 * ad layout. bind locates the included view, builds its NativeAdsLikeBannerBinding, then finds the
 * shimmer view, so the holder nests the child binding in inclAds while layoutAd points at the
 * root. inflate always ends in bind.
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

public final class NativeAdsLikeBannerShimmerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeAdsLikeBannerBinding inclAds;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public NativeAdsLikeBannerShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdsLikeBannerBinding inclAds, @NonNull FrameLayout layoutAd,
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
  public static NativeAdsLikeBannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsLikeBannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsLikeBannerShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.M2;
      // The child is fetched untyped; its own views are resolved by
      // NativeAdsLikeBannerBinding.bind.
      View inclAds = ViewBindings.findChildViewById(rootView, id);
      if (inclAds == null) {
        break missingId;
      }
      // A missing view inside the included layout throws from this nested call with that view's
      // id, before the shimmer view is looked up.
      NativeAdsLikeBannerBinding binding_inclAds = NativeAdsLikeBannerBinding.bind(inclAds);

      FrameLayout layoutAd = (FrameLayout) rootView;

      id = R.id.d8;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new NativeAdsLikeBannerShimmerBinding((FrameLayout) rootView, binding_inclAds,
          layoutAd, shimmerLayout);
    }
    // Reached only for the two ids tried in this method, R.id.M2 and R.id.d8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
