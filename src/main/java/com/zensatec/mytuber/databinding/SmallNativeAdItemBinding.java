/*
 * Binds the native ad layout R.layout.M2 to an advertiser and headline text, call-to-action
 * button, detail LinearLayout, plain ImageView icon and rating bar under a NativeAdView root. It
 * resolves the same IDs as the second small ad binding plus R.id.i for the detail container, and
 * checks the icon as an ImageView rather than an ImageFilterView. inflate always ends in bind,
 * which either returns a fully populated instance or throws NullPointerException naming the first
 * missing child.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;

public final class SmallNativeAdItemBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final AppCompatButton callToAction;

  /**
   * Container found at R.id.i; bind requires it even though the other small ad binding has no such
   * view.
   */
  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingBar stars;

  /**
   * Refers to the same NativeAdView as rootView.
   */
  @NonNull
  public final NativeAdView adView;

  public SmallNativeAdItemBinding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiser, @NonNull AppCompatButton callToAction,
      @NonNull LinearLayout detail, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull RatingBar stars, @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.callToAction = callToAction;
    this.detail = detail;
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
  public static SmallNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters during inflation; when attachToParent is true
    // the view is added manually, so parent must not be null.
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order R.id.f, h, i, j, l, o; id is assigned before each, so a break
    // leaves it naming the first gap, e.g. R.id.i when the detail container is missing.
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

      id = R.id.i;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.j;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The cast requires the root to be a NativeAdView and throws ClassCastException otherwise.
      NativeAdView adView = (NativeAdView) rootView;

      return new SmallNativeAdItemBinding((NativeAdView) rootView, advertiser, callToAction, detail,
          headline, icon, stars, adView);
    }
    // Reached only via a break; the resource name of the missing ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
