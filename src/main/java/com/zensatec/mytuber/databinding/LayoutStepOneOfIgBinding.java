/*
 * Inflates layout q2 or wraps an already inflated view, and holds its ConstraintLayout root and
 * six children: two Guidelines, three ImageViews and a TextView. bind looks them up in a fixed
 * order (Y1, Z1, J2, K2, f4, I8) and builds the binding only when all six are found. Guidelines
 * are fetched like any other child, so a layout without them cannot be bound.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class LayoutStepOneOfIgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView textView;

  public LayoutStepOneOfIgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView ivPost,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivPost = ivPost;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepOneOfIgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepOneOfIgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is left to the lines below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepOneOfIgBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing id, so later ids are never searched. For example, if
    // J2 is absent, id still holds J2 when the block exits, and K2, f4 and I8 are skipped.
    missingId: {
      id = R.id.Y1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Z1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.J2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.K2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // f4 and I8 are also the ids used for ivPost and textView in LayoutStepOneOfTiktokBinding
      // and LayoutStepOneOfTwitterBinding.
      id = R.id.f4;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.I8;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, but only after all six lookups have
      // succeeded.
      return new LayoutStepOneOfIgBinding((ConstraintLayout) rootView, guideline, guideline1,
          imageView, imageView2, ivPost, textView);
    }
    // getResourceName turns the id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
