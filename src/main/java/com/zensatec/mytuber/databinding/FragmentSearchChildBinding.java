/*
 * Binds a search-results page whose ConstraintLayout root holds a RecyclerView and three included
 * sub-layouts: no-result, loading and native-ad shimmer. bind resolves each view by id, wraps each
 * included root in that layout's own binding class, and only then constructs this object. inflate
 * builds the tree first and then calls bind, and both root getters return the same view.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentSearchChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each included sub-layout is exposed as its own binding object, so its inner views are reached
   * through these fields rather than by id lookups on this root.
   */
  @NonNull
  public final LayoutNoResultFoundBinding groupNoResult;

  @NonNull
  public final LayoutLoadingBinding loadingBinding;

  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAdsBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters iLoading and nativeAds fill the loadingBinding and nativeAdsBinding fields.
   */
  public FragmentSearchChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoResultFoundBinding groupNoResult,
      @NonNull LayoutLoadingBinding iLoading,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.groupNoResult = groupNoResult;
    this.loadingBinding = iLoading;
    this.nativeAdsBinding = nativeAds;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so parent only supplies layout params; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.U1;
      // For an included layout, the lookup returns the include's root view, which is then passed
      // to that layout's binding class. The null check runs first, so a missing include is
      // reported under its own id here.
      View groupNoResult = ViewBindings.findChildViewById(rootView, id);
      if (groupNoResult == null) {
        break missingId;
      }
      LayoutNoResultFoundBinding binding_groupNoResult = LayoutNoResultFoundBinding.bind(groupNoResult);

      id = R.id.k2;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_loadingView = LayoutLoadingBinding.bind(loadingView);

      id = R.id.z6;
      View nativeAdsBinding = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsBinding == null) {
        break missingId;
      }
      NativeAdsScaleHeightShimmerBinding binding_nativeAdsBinding = NativeAdsScaleHeightShimmerBinding.bind(nativeAdsBinding);

      id = R.id.p7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another type fails with a ClassCastException rather than the missing-view message.
      return new FragmentSearchChildBinding((ConstraintLayout) rootView, binding_groupNoResult,
          binding_loadingView, binding_nativeAdsBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
