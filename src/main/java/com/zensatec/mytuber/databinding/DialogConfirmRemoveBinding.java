/*
 * Gives final, typed references to a RelativeLayout-rooted layout: an included ad-shimmer section,
 * wrapped as its own binding, and three texts for cancel, content and yes. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the include first, then the texts, and
 * stops at the first missing one with an exception naming its id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogConfirmRemoveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included shimmer layout, so that layout's children are reached through
   * it, not by id lookups here.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAdsShimmer;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView yesText;

  /**
   * Stores references only; bind does the lookups and checks.
   */
  public DialogConfirmRemoveBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull BTextView tvCancel, @NonNull BTextView tvContent, @NonNull BTextView tvYes) {
    this.rootView = rootView;
    this.nativeAdsShimmer = nativeAds;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.yesText = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attaching is done with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmRemoveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The include is checked first. If it is absent, the message names native_ads_shimmer even
      // when the texts are missing too.
      id = R.id.native_ads_shimmer;
      View nativeAdsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsShimmer == null) {
        break missingId;
      }
      // The include's view is found in this layout, then handed to its own binding's bind.
      NativeAdsScaleHeightShimmerBinding binding_nativeAdsShimmer = NativeAdsScaleHeightShimmerBinding.bind(nativeAdsShimmer);

      id = R.id.cancel_text;
      BTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_text;
      BTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.yes_text;
      BTextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, else ClassCastException.
      return new DialogConfirmRemoveBinding((RelativeLayout) rootView, binding_nativeAdsShimmer,
          cancelText, contentText, yesText);
    }
    // Turns the failed id into its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
