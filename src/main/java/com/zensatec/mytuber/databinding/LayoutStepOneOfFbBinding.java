/*
 * Inflates layout p2 or wraps an already inflated view, and holds its ConstraintLayout root, which
 * is also exposed as clStep1, along with ivStep1 and linearLayout2. bind takes clStep1 directly
 * from the root and then searches the children for D4 and then w5. The first of those two that is
 * absent is the one reported in the NullPointerException.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class LayoutStepOneOfFbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final LinearLayout linearLayout2;

  public LayoutStepOneOfFbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStep1, @NonNull ImageView ivStep1,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.clStep1 = clStep1;
    this.ivStep1 = ivStep1;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepOneOfFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepOneOfFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2, parent, false);
    // A true attachToParent needs a non-null parent, since attaching happens through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepOneOfFbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clStep1 is the root view itself. This cast therefore runs before any lookup and throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clStep1 = (ConstraintLayout) rootView;

      id = R.id.D4;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.w5;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // rootView and clStep1 end up as the same object.
      return new LayoutStepOneOfFbBinding((ConstraintLayout) rootView, clStep1, ivStep1,
          linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
