/*
 * Gives typed access to the one child container in the R.layout.b2 layout, along with the root.
 * inflate builds the tree and bind checks that the child exists before the constructor stores both
 * references.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class LayoutHolderAdsItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adHolder;

  public LayoutHolderAdsItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adHolder) {
    this.rootView = rootView;
    this.adHolder = adHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderAdsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderAdsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderAdsItemRowBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the id stays in a local and a missing view
    // is reported right here by its resource name.
    int id = R.id.k;
    FrameLayout adHolder = ViewBindings.findChildViewById(rootView, id);
    if (adHolder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
    return new LayoutHolderAdsItemRowBinding((ConstraintLayout) rootView, adHolder);
  }
}
