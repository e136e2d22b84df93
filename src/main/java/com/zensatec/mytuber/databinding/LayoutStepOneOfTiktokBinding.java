/*
 * Inflates layout r2 or wraps an already inflated view, and holds its ConstraintLayout root with
 * one Guideline, three ImageViews and a TextView. bind searches the root's children for Y1, d3,
 * f4, y4 and I8 in that order and returns a binding only when all five are found.
 * LayoutStepOneOfTwitterBinding uses the same five ids and view types and differs only in
 * inflating layout s2.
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

public final class LayoutStepOneOfTiktokBinding implements ViewBinding {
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

  public LayoutStepOneOfTiktokBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutStepOneOfTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepOneOfTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // attachToRoot false leaves attaching to the next lines.
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepOneOfTiktokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the missing view. If y4 is
      // absent, the message names y4 and I8 is never searched.
      id = R.id.Y1;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as missing Y1.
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

      // The root is cast only here, after every lookup. A root of the wrong type therefore
      // surfaces as a ClassCastException rather than a missing-id error.
      return new LayoutStepOneOfTiktokBinding((ConstraintLayout) rootView, guideline,
          ivAnotherFunction, ivPost, ivShare, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
