/*
 * Binds layout R.layout.k: two ImageViews, a TextView, a ViewPager2 and an included toolbar
 * sub-layout. The toolbar view under R.id.S8 is wrapped by ToolbarDownloadVideoBinding.bind, so
 * the field holds that nested binding. The same R.id.S8 is bound in ActivityRecaptchaBinding as a
 * plain Toolbar instead. bind checks the five IDs in field order and stops at the first missing
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensatec.mytuber.R;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNextImage;

  @NonNull
  public final ImageView ivPreviousImage;

  /**
   * A nested binding, not a View, so the toolbar's own children come through this object without
   * new lookups on the root.
   */
  @NonNull
  public final ToolbarDownloadVideoBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * The two ImageView parameters sit side by side, so swapping next and previous still compiles
   * but wires the arrows backwards.
   */
  public ActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNextImage, @NonNull ImageView ivPreviousImage,
      @NonNull ToolbarDownloadVideoBinding toolbar, @NonNull TextView tvCount,
      @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.ivNextImage = ivNextImage;
    this.ivPreviousImage = ivPreviousImage;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // Example: if R.id.V3 and R.id.k4 are found but R.id.S8 is not, the error names R.id.S8, and
      // R.id.J9 and R.id.Xc are never looked up.
      id = R.id.V3;
      ImageView ivNextImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextImage == null) {
        break missingId;
      }

      id = R.id.k4;
      ImageView ivPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousImage == null) {
        break missingId;
      }

      id = R.id.S8;
      // Kept as a plain View because the value stored is the binding built from it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, since the labelled block only
      // handles breaks.
      ToolbarDownloadVideoBinding binding_toolbar = ToolbarDownloadVideoBinding.bind(toolbar);

      id = R.id.J9;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.Xc;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and binding_toolbar is passed in place of the raw
      // toolbar view.
      return new ActivityViewImageBinding((ConstraintLayout) rootView, ivNextImage, ivPreviousImage,
          binding_toolbar, tvCount, vpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
