/*
 * Binds layout R.layout.s0, whose ConstraintLayout root holds a Guideline, a BImageView, two
 * BTextViews and an included view. That included view is itself wrapped in a
 * NativeAdsScaleHeightShimmerBinding. inflate produces the tree and passes its root to bind, which
 * resolves each child by id in field order and builds the nested binding from the included view
 * before it goes on. Any absent id ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentAppIntroChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final BImageView imageView;

  /**
   * Holds the nested binding built from the view at R.id.z6, not the raw View itself, so callers
   * reach the included layout through this object.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAdsBinding;

  @NonNull
  public final BTextView descriptionText;

  @NonNull
  public final BTextView titleText;

  public FragmentAppIntroChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guildBottom, @NonNull BImageView image,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds, @NonNull BTextView tvDescription,
      @NonNull BTextView tvTitle) {
    this.root = rootView;
    this.bottomGuideline = guildBottom;
    this.imageView = image;
    this.nativeAdsBinding = nativeAds;
    this.descriptionText = tvDescription;
    this.titleText = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAppIntroChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIntroChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root; the later
    // addView keeps that root as the binding root. It needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.s0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIntroChildBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.g2;
      Guideline guildBottom = ViewBindings.findChildViewById(rootView, id);
      if (guildBottom == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.z6;
      // Fetched as a plain View and converted to a binding only after its presence is confirmed,
      // so a missing include is reported under R.id.z6 like any other view.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.T9;
      BTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of any other type throws
      // ClassCastException even after every child lookup succeeded.
      return new FragmentAppIntroChildBinding((ConstraintLayout) rootView, guildBottom, image,
          binding_nativeAds, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
