/*
 * Inflates layout o2 or wraps an already inflated view, and holds its ConstraintLayout root
 * together with the ShimmerFrameLayout found under id d8. inflate always goes through bind, so a
 * layout lacking d8 fails at inflation time rather than when shimmerLayout is first used.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;

public final class LayoutShimmerVideoAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public LayoutShimmerVideoAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view is added by the code below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerVideoAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d8;
      // findChildViewById searches the root's children, not the root itself. A root that is not a
      // ViewGroup yields null here and ends in the NullPointerException below.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new LayoutShimmerVideoAdapterBinding((ConstraintLayout) rootView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
