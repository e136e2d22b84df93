/*
 * Inflates layout s2 or wraps an already inflated view, and holds its ConstraintLayout root with a
 * Guideline, three ImageViews and a TextView. Every inflate call passes the new root to bind,
 * which checks Y1, d3, f4, y4 and I8 in order. The field types and ids match
 * LayoutStepOneOfTiktokBinding, so code that reads one binding's fields reads the other's the same
 * way.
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

public final class LayoutStepOneOfTwitterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAnotherFunction;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView textView;

  public LayoutStepOneOfTwitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivAnotherFunction,
      @NonNull ImageView ivPost, @NonNull ImageView ivShare, @NonNull TextView textView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAnotherFunction = ivAnotherFunction;
    this.ivPost = ivPost;
    this.ivShare = ivShare;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepOneOfTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepOneOfTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s2, parent, false);
    // addView runs only when attachToParent is true, and in that case parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepOneOfTwitterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding that view's id. For example, a
    // missing d3 skips f4, y4 and I8.
    missingId: {
      id = R.id.Y1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.d3;
      ImageView ivAnotherFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivAnotherFunction == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.y4;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.I8;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutStepOneOfTwitterBinding((ConstraintLayout) rootView, guideline,
          ivAnotherFunction, ivPost, ivShare, textView);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
