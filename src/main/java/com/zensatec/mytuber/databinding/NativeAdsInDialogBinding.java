/*
 * Gives typed access to the views of the native ad layout R.layout.v2, whose root is a
 * NativeAdView. bind looks up nine children by id in a fixed order (three text views, a button, an
 * image view, a rating bar and three linear layouts), and the constructor stores them with the
 * root. inflate creates the view tree and routes it through bind, so every field is non-null once
 * a holder exists. The root appears twice, as rootView and as adView.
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

public final class NativeAdsInDialogBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageFilterView adIcon;

  @NonNull
  public final RatingBar adStars;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout menuRate;

  /**
   * Stores the arguments as given without checks; bind is the path that passes it views found
   * under a single root.
   */
  public NativeAdsInDialogBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageFilterView adIcon, @NonNull RatingBar adStars,
      @NonNull NativeAdView adView, @NonNull LinearLayout llAll, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout menuRate) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.llAll = llAll;
    this.llTitle = llTitle;
    this.menuRate = menuRate;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call yields the NativeAdView root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsInDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id so that a miss leaves the failing id there for the
      // message; ad views are checked in the order f, g, h, j, l, o.
      id = R.id.f;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.g;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.j;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.l;
      ImageFilterView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      // No lookup here: the root is the ad view, and the cast throws ClassCastException if the
      // layout root is another type.
      NativeAdView adView = (NativeAdView) rootView;

      // The three linear layouts are checked after the cast, so a root of the wrong type fails
      // before any missing-layout error is reported.
      id = R.id.z5;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.R5;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      return new NativeAdsInDialogBinding((NativeAdView) rootView, adAdvertiser, adBody,
          adCallToAction, adHeadline, adIcon, adStars, adView, llAll, llTitle, menuRate);
    }
    // Reports by resource name, so a missing R.id.z5 yields a message with the full resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
