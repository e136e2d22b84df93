/*
 * Binds a NativeAdView-rooted native ad layout. It holds seven standard ad children (advertiser,
 * body, headline, call-to-action, icon, MediaView, rating bar), a ConstraintLayout Group groupAds,
 * the containers contentLayout, contentContainer, controlBottomLayout and menuRateLayout, and a
 * TextView tvAds. Both inflate overloads go to bind, which checks all thirteen children in a fixed
 * order, casts the root after the seventh, and throws a NullPointerException naming the first
 * absent id. The finished binding holds the root under both rootView and adView, which are the
 * same object.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class LayoutNativeAdsVerticalBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout controlBottomLayout;

  /**
   * groupAds is a ConstraintLayout Group, a helper View that sits in the hierarchy, so it is found
   * by id like any other child.
   */
  @NonNull
  public final Group groupAds;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageFilterView iconView;

  @NonNull
  public final LinearLayout menuRateLayout;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvAds;

  /**
   * Fifteen parameters, many sharing a type: advertiserView, bodyView and headlineView are
   * TextViews, and contentLayout, controlBottomLayout and menuRateLayout are LinearLayouts.
   * Reordering any of these still compiles and silently binds the wrong views.
   */
  public LayoutNativeAdsVerticalBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiserView, @NonNull TextView bodyView,
      @NonNull AppCompatButton callToActionView, @NonNull TextView headlineView,
      @NonNull ImageFilterView iconView, @NonNull MediaView mediaView,
      @NonNull RatingBar ratingBar, @NonNull NativeAdView adView, @NonNull Group groupAds,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout controlBottomLayout, @NonNull LinearLayout menuRateLayout,
      @NonNull TextView tvAds) {
    this.rootView = rootView;
    this.adView = adView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.controlBottomLayout = controlBottomLayout;
    this.groupAds = groupAds;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.menuRateLayout = menuRateLayout;
    this.mediaView = mediaView;
    this.ratingBar = ratingBar;
    this.tvAds = tvAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdsVerticalBinding bind(@NonNull View rootView) {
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
      // iconView is typed as ImageFilterView here, so the child with id l must be that class or a
      // subclass. Otherwise the implicit cast after the generic lookup throws ClassCastException.
      ImageFilterView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.n;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root of the wrong type throws
      // ClassCastException before O1, v5, C5, E5, m6 and t9 are checked, so those missing ids are
      // reported only for a proper NativeAdView root.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.O1;
      Group groupAds = ViewBindings.findChildViewById(rootView, id);
      if (groupAds == null) {
        break missingId;
      }

      id = R.id.v5;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.C5;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.E5;
      LinearLayout controlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlBottomLayout == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayout menuRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRateLayout == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      // adView fills both the root parameter and the adView parameter.
      return new LayoutNativeAdsVerticalBinding(adView, advertiserView, bodyView,
          callToActionView, headlineView, iconView, mediaView, ratingBar, adView, groupAds,
          contentLayout, contentContainer, controlBottomLayout, menuRateLayout, tvAds);
    }
    // The message carries the full resource name of the last id assigned, which is the first one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
