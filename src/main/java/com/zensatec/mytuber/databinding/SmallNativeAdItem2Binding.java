/*
 * Binds the native ad layout R.layout.N2 to its advertiser and headline text, call-to-action
 * button, ImageFilterView icon and rating bar. The root is a NativeAdView, exposed both as
 * rootView and adView. bind resolves five children in a fixed order and builds the instance only
 * if all are present; otherwise it throws NullPointerException with the first missing ID. Unlike
 * the get-start ad binding, there is no body text or extra layouts.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class SmallNativeAdItem2Binding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final RatingBar stars;

  /**
   * The same instance as rootView, filled from a second cast of the root in bind.
   */
  @NonNull
  public final NativeAdView adView;

  public SmallNativeAdItem2Binding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiser, @NonNull AppCompatButton callToAction,
      @NonNull TextView headline, @NonNull ImageFilterView icon, @NonNull RatingBar stars,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.stars = stars;
    this.adView = adView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeAdItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeAdItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.N2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeAdItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order R.id.f, h, j, l, o, setting id before each one; on a break id names
    // the first child not found, e.g. R.id.l if only the icon is absent.
    missingId: {
      id = R.id.f;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.j;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.l;
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // Requires the root to be a NativeAdView; other root types throw ClassCastException here.
      NativeAdView adView = (NativeAdView) rootView;

      return new SmallNativeAdItem2Binding((NativeAdView) rootView, advertiser, callToAction,
          headline, icon, stars, adView);
    }
    // Converts the stored numeric ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
