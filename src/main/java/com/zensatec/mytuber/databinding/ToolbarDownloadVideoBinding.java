/*
 * Holds typed references to the views of a toolbar layout: a back ImageView, five FrameLayout
 * buttons and four ImageView icons. Both inflate paths end in bind. bind resolves the ten children
 * one at a time in a fixed order, stops at the first absent one and throws with its resource name,
 * and otherwise wraps the root ConstraintLayout. Every field is final and set once in the
 * constructor.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ToolbarDownloadVideoBinding implements ViewBinding {
  /**
   * This is the same object as topLayout, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnCopyLink;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FrameLayout btnInfo;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final FrameLayout btnViewOn;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivViewOn;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so it and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  public ToolbarDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout btnCopyLink,
      @NonNull FrameLayout btnDelete, @NonNull FrameLayout btnInfo, @NonNull FrameLayout btnShare,
      @NonNull FrameLayout btnViewOn, @NonNull ImageView ivCopyLink, @NonNull ImageView ivDelete,
      @NonNull ImageView ivInfo, @NonNull ImageView ivViewOn,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopyLink = btnCopyLink;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnShare = btnShare;
    this.btnViewOn = btnViewOn;
    this.ivCopyLink = ivCopyLink;
    this.ivDelete = ivDelete;
    this.ivInfo = ivInfo;
    this.ivViewOn = ivViewOn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static ToolbarDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the parent only supplies layout parameters; attaching is
   * done separately with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ToolbarDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDownloadVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on a break the message names the exact view that
    // was missing; of the ten lookups, the first absent one in this order is the one reported.
    missingId: {
      id = R.id.T;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.Y;
      FrameLayout btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.a0;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.l0;
      FrameLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.F0;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.I0;
      FrameLayout btnViewOn = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOn == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.L3;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.M4;
      ImageView ivViewOn = ViewBindings.findChildViewById(rootView, id);
      if (ivViewOn == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the root itself plays this role; a
      // root of another type fails here with ClassCastException before any binding is returned.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new ToolbarDownloadVideoBinding((ConstraintLayout) rootView, btnBack, btnCopyLink,
          btnDelete, btnInfo, btnShare, btnViewOn, ivCopyLink, ivDelete, ivInfo, ivViewOn,
          topLayout);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
