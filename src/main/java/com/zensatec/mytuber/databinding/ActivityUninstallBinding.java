/*
 * Binds layout R.layout.j: a ConstraintLayout root with sixteen required children. These are a
 * Barrier, a FrameLayout, two AppCompatImageViews, five LinearLayouts, six TextViews and one
 * included sub-layout. bind looks them up one at a time in field order and stops at the first
 * missing ID, naming it in a NullPointerException. The included view under R.id.z6 is not stored
 * directly. It is wrapped by NativeAdsListMusicShimmerBinding.bind, and the nativeAds field holds
 * that nested binding.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ActivityUninstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierProblem;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTrashUninstall;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llCantFind;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final LinearLayout llSuggestedContent;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Holds the nested binding built from the view under R.id.z6, so that sub-layout's own children
   * are reached through this object and not by fresh lookups on the root.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final TextView tvDontUninstall;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewAds;

  @NonNull
  public final TextView tvReviewCantFind;

  @NonNull
  public final TextView tvReviewSuggested;

  @NonNull
  public final TextView tvUninstall;

  /**
   * All seventeen arguments are positional, and several share a type (six TextViews, five
   * LinearLayouts), so swapping two of them still compiles but binds the wrong views.
   */
  public ActivityUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierProblem, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTrashUninstall,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llCantFind,
      @NonNull LinearLayout llProblem, @NonNull LinearLayout llSuggestedContent,
      @NonNull LinearLayout llVideo, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull TextView tvDontUninstall, @NonNull TextView tvReview, @NonNull TextView tvReviewAds,
      @NonNull TextView tvReviewCantFind, @NonNull TextView tvReviewSuggested,
      @NonNull TextView tvUninstall) {
    this.rootView = rootView;
    this.barrierProblem = barrierProblem;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTrashUninstall = ivTrashUninstall;
    this.llAds = llAds;
    this.llCantFind = llCantFind;
    this.llProblem = llProblem;
    this.llSuggestedContent = llSuggestedContent;
    this.llVideo = llVideo;
    this.nativeAds = nativeAds;
    this.tvDontUninstall = tvDontUninstall;
    this.tvReview = tvReview;
    this.tvReviewAds = tvReviewAds;
    this.tvReviewCantFind = tvReviewCantFind;
    this.tvReviewSuggested = tvReviewSuggested;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added below; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      // The order of lookups decides which ID the error names. Example: if R.id.E and R.id.a1 are
      // found but R.id.h3 is not, id is R.id.h3 at the break, and none of the thirteen later IDs
      // are checked.
      id = R.id.E;
      Barrier barrierProblem = ViewBindings.findChildViewById(rootView, id);
      if (barrierProblem == null) {
        break missingId;
      }

      id = R.id.a1;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.h3;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.I4;
      AppCompatImageView ivTrashUninstall = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashUninstall == null) {
        break missingId;
      }

      id = R.id.x5;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.B5;
      LinearLayout llCantFind = ViewBindings.findChildViewById(rootView, id);
      if (llCantFind == null) {
        break missingId;
      }

      id = R.id.O5;
      LinearLayout llProblem = ViewBindings.findChildViewById(rootView, id);
      if (llProblem == null) {
        break missingId;
      }

      id = R.id.Q5;
      LinearLayout llSuggestedContent = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestedContent == null) {
        break missingId;
      }

      id = R.id.S5;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.z6;
      // Looked up as a plain View because the value kept is the binding built from it on the next
      // line.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, because the labelled block only
      // handles breaks and is not a try block.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      // Lookups resume after the include, so a missing TextView is reported only when every
      // earlier view, including R.id.z6, was found.
      id = R.id.W9;
      TextView tvDontUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvDontUninstall == null) {
        break missingId;
      }

      id = R.id.f9;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.g9;
      TextView tvReviewAds = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAds == null) {
        break missingId;
      }

      id = R.id.h9;
      TextView tvReviewCantFind = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCantFind == null) {
        break missingId;
      }

      id = R.id.i9;
      TextView tvReviewSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSuggested == null) {
        break missingId;
      }

      id = R.id.Ub;
      TextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. binding_nativeAds, not the raw include view, is what
      // fills the nativeAds field.
      return new ActivityUninstallBinding((ConstraintLayout) rootView, barrierProblem, container,
          ivBack, ivTrashUninstall, llAds, llCantFind, llProblem, llSuggestedContent, llVideo,
          binding_nativeAds, tvDontUninstall, tvReview, tvReviewAds, tvReviewCantFind,
          tvReviewSuggested, tvUninstall);
    }
    // Reached only through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
