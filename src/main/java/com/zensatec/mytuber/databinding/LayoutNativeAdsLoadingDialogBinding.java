/*
 * Binds a NativeAdView-rooted layout that holds the usual native ad parts (advertiser, body,
 * headline, call-to-action, icon, MediaView, rating bar) plus three extra children: btnFakeClick,
 * menuRateLayout and placeholderView. Both inflate overloads lead to bind, which resolves ten
 * children in a fixed order and casts the root between the seventh and eighth lookups. The result
 * exposes the root as both rootView and addView. LayoutNavWithShimmerBinding reuses this bind on
 * an included subtree, so changing the required children here also changes what that binding
 * demands.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class LayoutNativeAdsLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final NativeAdView addView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final AppCompatImageView btnFakeClick;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final LinearLayout menuRateLayout;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Parameter order differs from field order. rootView and addView are separate parameters that
   * bind fills with the same cast root. advertiserView, bodyView and headlineView share the
   * TextView type, so a reordered call compiles silently.
   */
  public LayoutNativeAdsLoadingDialogBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiserView, @NonNull TextView bodyView,
      @NonNull AppCompatButton callToActionView, @NonNull TextView headlineView,
      @NonNull ImageFilterView iconView, @NonNull MediaView mediaView,
      @NonNull RatingBar ratingBar, @NonNull NativeAdView addView,
      @NonNull AppCompatImageView btnFakeClick, @NonNull LinearLayout menuRateLayout,
      @NonNull View placeholderView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.addView = addView;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.btnFakeClick = btnFakeClick;
    this.menuRateLayout = menuRateLayout;
    this.mediaView = mediaView;
    this.placeholderView = placeholderView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdsLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done manually below. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdsLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.g;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.j;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.l;
      ImageFilterView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.n;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of yielding null.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Casting here, mid-sequence, means a root that is not a NativeAdView throws
      // ClassCastException before the last three ids are checked. A missing d0, m6 or tc child is
      // reported only for a root that passes the cast.
      NativeAdView addView = (NativeAdView) rootView;

      id = R.id.d0;
      AppCompatImageView btnFakeClick = ViewBindings.findChildViewById(rootView, id);
      if (btnFakeClick == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayout menuRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRateLayout == null) {
        break missingId;
      }

      id = R.id.tc;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // addView is passed both as the root and as the addView argument, so getRoot() and addView
      // return the same instance.
      return new LayoutNativeAdsLoadingDialogBinding(addView, advertiserView, bodyView,
          callToActionView, headlineView, iconView, mediaView, ratingBar, addView, btnFakeClick,
          menuRateLayout, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
