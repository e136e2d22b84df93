/*
 * Wraps R.layout.A2, a FrameLayout holding a ShimmerFrameLayout and an included list ad layout.
 * bind resolves the included view, binds it with NativeAdsListMusicBinding.bind, then resolves the
 * shimmer view; the holder keeps the child binding in inclAds and the root again in layoutAd. Both
 * inflate overloads end in bind.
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

public final class NativeAdsListMusicShimmerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeAdsListMusicBinding inclAds;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public NativeAdsListMusicShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdsListMusicBinding inclAds, @NonNull FrameLayout layoutAd,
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
  public static NativeAdsListMusicShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsListMusicShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives bind the FrameLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.A2, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsListMusicShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.M2;
      // Only presence is checked here; the typed views inside come from the nested bind.
      View inclAds = ViewBindings.findChildViewById(rootView, id);
      if (inclAds == null) {
        break missingId;
      }
      // Throws from the nested bind, naming the inner id, if the included layout lacks any of its
      // nine required views; R.id.d8 is checked only after this succeeds.
      NativeAdsListMusicBinding binding_inclAds = NativeAdsListMusicBinding.bind(inclAds);

      // Same object as rootView; the cast throws ClassCastException for a root of another type.
      FrameLayout layoutAd = (FrameLayout) rootView;

      id = R.id.d8;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new NativeAdsListMusicShimmerBinding((FrameLayout) rootView, binding_inclAds, layoutAd,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
