/*
 * Gives typed access to the views of a layout rooted in a Google Mobile Ads NativeAdView:
 * advertiser and headline text, a call-to-action button, an icon, a rating bar and an info
 * LinearLayout. Both inflate overloads end in bind, which resolves six children in a fixed order
 * and only then casts the root. A missing child is therefore reported before a wrong root type
 * would surface. The root is exposed twice, as rootView and as container.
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

public final class LayoutNativeAdSmall2Binding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final AppCompatButton callToActionView;

  @NonNull
  public final NativeAdView container;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * container comes last in the parameter list but is assigned early. advertiserView and
   * headlineView are both TextViews, so swapping those arguments compiles and binds the wrong
   * views.
   */
  public LayoutNativeAdSmall2Binding(@NonNull NativeAdView rootView,
      @NonNull TextView advertiserView, @NonNull AppCompatButton callToActionView,
      @NonNull TextView headlineView, @NonNull ImageView iconView,
      @NonNull LinearLayout info, @NonNull RatingBar ratingBar, @NonNull NativeAdView container) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.callToActionView = callToActionView;
    this.container = container;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.info = info;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdSmall2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdSmall2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take the parent's layout params, while
    // addView below does the attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdSmall2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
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

      id = R.id.m;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.o;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This cast runs only after all six lookups pass. A root that is not a NativeAdView throws
      // ClassCastException rather than the missing-view exception.
      NativeAdView container = (NativeAdView) rootView;

      return new LayoutNativeAdSmall2Binding((NativeAdView) rootView, advertiserView,
          callToActionView, headlineView, iconView, info, ratingBar, container);
    }
    // getResourceName expands the last id tried into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
