/*
 * Binds the native ad layout R.layout.H2, whose root is a NativeAdView, to typed references for
 * its ad text views, call-to-action button, icon, rating bar and two LinearLayouts. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each child by ID and builds
 * the instance. getRoot and adView both return that same root. If any required child is absent,
 * bind throws a NullPointerException that names the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class NativeAdsSmallGetStartBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final RatingBar stars;

  /**
   * Same object as rootView; bind casts the root a second time to fill this field.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout menuRate;

  @NonNull
  public final TextView adText;

  public NativeAdsSmallGetStartBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiser, @NonNull TextView body, @NonNull AppCompatButton callToAction,
      @NonNull TextView headline, @NonNull ImageFilterView icon, @NonNull RatingBar stars,
      @NonNull NativeAdView adView, @NonNull LinearLayout content, @NonNull LinearLayout menuRate,
      @NonNull TextView adText) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.stars = stars;
    this.adView = adView;
    this.content = content;
    this.menuRate = menuRate;
    this.adText = adText;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsSmallGetStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsSmallGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and
    // attaching happens below; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.H2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsSmallGetStartBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found, and the first gap in this order is the one reported. For example, if R.id.f resolves
    // but R.id.g does not, the message names R.id.g.
    missingId: {
      id = R.id.f;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.g;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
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

      // The root itself must be a NativeAdView; any other root type fails here with
      // ClassCastException, and only after the six lookups above have succeeded.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.C5;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.r9;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      return new NativeAdsSmallGetStartBinding((NativeAdView) rootView, advertiser, body,
          callToAction, headline, icon, stars, adView, content, menuRate, adText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
