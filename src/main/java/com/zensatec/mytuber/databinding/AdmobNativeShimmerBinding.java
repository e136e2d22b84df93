/*
 * Binds a FrameLayout that wraps a shimmer layout and an included native ad layout, whose own
 * children come from a nested AdmobNativeBinding. inflate builds R.layout.y and passes the root to
 * bind. bind resolves the included view, binds it, and then looks up the shimmer. A missing view
 * at either level ends with a NullPointerException that names the missing id.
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

public final class AdmobNativeShimmerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested binding for the included ad layout; its fields give access to that layout's views.
   */
  @NonNull
  public final AdmobNativeBinding inclAds;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public AdmobNativeShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull AdmobNativeBinding inclAds, @NonNull FrameLayout layoutAd,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.inclAds = inclAds;
    this.layoutAd = layoutAd;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned. A requested attach is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.M2;
      // Only the included layout's root is found here, typed as a plain View, because the nested
      // binding resolves and casts it.
      View inclAds = ViewBindings.findChildViewById(rootView, id);
      if (inclAds == null) {
        break missingId;
      }
      // The nested bind checks its own seven children. When one is missing, it throws its own
      // exception, which names that child's id and leaves this method without reaching the shimmer
      // lookup.
      AdmobNativeBinding binding_inclAds = AdmobNativeBinding.bind(inclAds);

      FrameLayout layoutAd = (FrameLayout) rootView;

      // Looked up after the nested binding, so any problem inside the included layout is reported
      // before a missing shimmer.
      id = R.id.d8;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new AdmobNativeShimmerBinding((FrameLayout) rootView, binding_inclAds, layoutAd,
          shimmerLayout);
    }
    // Reached only through a break, with id holding either the include's id or the shimmer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
