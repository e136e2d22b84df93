/*
 * Gives typed access to a NativeAdView-rooted layout: advertiser, body and headline TextViews, a
 * call-to-action button, an icon and a rating bar. inflate builds the view tree and hands it to
 * bind, which looks up the six children in order and casts the root. It then returns a binding
 * whose fields are all non-null. Unlike the layout bound by LayoutNativeAdSmall2Binding, this one
 * requires a body view and has no info layout; the root is also exposed as adView.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class LayoutNativeAdSmallBinding implements ViewBinding {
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
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Three parameters are TextViews, in the order advertiser, body, headline, and passing them in
   * another order compiles but mislabels the views. adView arrives last and is the same object as
   * rootView when built through bind.
   */
  public LayoutNativeAdSmallBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiserView, @NonNull TextView bodyView,
      @NonNull AppCompatButton callToActionView, @NonNull TextView headlineView,
      @NonNull ImageView iconView, @NonNull RatingBar ratingBar, @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
    this.advertiserView = advertiserView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdSmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f;
      // findChildViewById skips the root itself, so a root that carries one of these ids does not
      // count as the child.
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
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast runs after every lookup has passed, so a wrong root type surfaces only on an
      // otherwise complete layout.
      NativeAdView adView = (NativeAdView) rootView;

      return new LayoutNativeAdSmallBinding((NativeAdView) rootView, advertiserView, bodyView,
          callToActionView, headlineView, iconView, ratingBar, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
