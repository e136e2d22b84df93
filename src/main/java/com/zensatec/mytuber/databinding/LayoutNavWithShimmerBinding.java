/*
 * Binds a FrameLayout root whose single required child is an included layout. That child is bound
 * in turn by LayoutNativeAdsLoadingDialogBinding, so one bind call gives typed access, through
 * inclAds, down to the nested ad views.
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

import com.zensatec.mytuber.R;

public final class LayoutNavWithShimmerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutNativeAdsLoadingDialogBinding inclAds;

  public LayoutNavWithShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNativeAdsLoadingDialogBinding inclAds) {
    this.rootView = rootView;
    this.inclAds = inclAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavWithShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavWithShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavWithShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.M2;
      // The child is found as a plain View because the included root is handed to the nested bind.
      // That bind casts it to NativeAdView and checks its ten required children. A missing child
      // there throws from the nested call, naming an id of the included layout rather than M2.
      View inclAds = ViewBindings.findChildViewById(rootView, id);
      if (inclAds == null) {
        break missingId;
      }
      LayoutNativeAdsLoadingDialogBinding binding_inclAds = LayoutNativeAdsLoadingDialogBinding.bind(inclAds);

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after the nested binding has succeeded.
      return new LayoutNavWithShimmerBinding((FrameLayout) rootView, binding_inclAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
