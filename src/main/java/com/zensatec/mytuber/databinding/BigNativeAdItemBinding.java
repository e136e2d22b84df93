/*
 * Binds the views of the big_native_ad_item layout to typed fields, so callers can fill in a
 * native ad without looking views up again. Either inflate overload creates the layout and hands
 * its root to bind. bind can also be called on a view that already exists. It finds each child by
 * ID and builds the binding, and the first missing child stops it with an exception naming that
 * ID. The root must itself be a NativeAdView.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class BigNativeAdItemBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView removeAdsView;

  public BigNativeAdItemBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull TextView btnRemoveAds) {
    this.rootView = rootView;
    this.advertiserView = adAdvertiser;
    this.callToActionButton = adCallToAction;
    this.headlineView = adHeadline;
    this.iconView = adIcon;
    this.mediaView = adMedia;
    this.ratingBar = adStars;
    this.nativeAdView = adView;
    this.removeAdsView = btnRemoveAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BigNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and not the parent,
    // which bind needs. Attaching afterwards by hand requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.big_native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigNativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the first missing ID
    // for the message below. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.v0;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.x0;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.A0;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.C0;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.D0;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // A root that is not a NativeAdView throws ClassCastException here, not the missing-view
      // exception.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.t2;
      TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      return new BigNativeAdItemBinding((NativeAdView) rootView, adAdvertiser,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, btnRemoveAds);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
