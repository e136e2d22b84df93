/*
 * Gives final, typed references to a ConstraintLayout-rooted layout: an included ad-shimmer
 * section, wrapped as its own binding, and cancel, delete and title texts. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds the include first, then the three
 * texts, and either builds the binding or throws an exception naming the first missing id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogDeleteBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included shimmer layout; its children are reached through that object.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAdsShimmer;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView deleteText;

  @NonNull
  public final BTextView title;

  /**
   * Stores references only; lookups and null checks live in bind.
   */
  public DialogDeleteBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull BTextView tvCancel, @NonNull BTextView tvDelete, @NonNull BTextView tvTitle) {
    this.rootView = rootView;
    this.nativeAdsShimmer = nativeAds;
    this.cancelText = tvCancel;
    this.deleteText = tvDelete;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching uses addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing include is reported ahead of any missing text.
      id = R.id.native_ads_shimmer;
      View nativeAdsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsShimmer == null) {
        break missingId;
      }
      // The found include view is handed to its own binding class before the text lookups
      // continue.
      NativeAdsScaleHeightShimmerBinding binding_nativeAdsShimmer = NativeAdsScaleHeightShimmerBinding.bind(nativeAdsShimmer);

      id = R.id.cancel_text;
      BTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      BTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.title;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast assumes a ConstraintLayout root,
      // else ClassCastException.
      return new DialogDeleteBottomsheetBinding((ConstraintLayout) rootView, binding_nativeAdsShimmer,
          cancelText, deleteText, title);
    }
    // Converts the failed id to its resource name, so the NullPointerException message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
