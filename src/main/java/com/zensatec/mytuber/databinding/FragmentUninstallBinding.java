/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six of its children as final fields:
 * a back image, a control row, a recycler list, two text views, and an embedded native-ad shimmer
 * held as its own binding. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order. It either builds the binding or throws with the resource name of the first id it
 * could not find. After construction the instance only holds these references and never queries
 * the hierarchy again.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentUninstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llControl;

  /**
   * This is a nested binding wrapped around the included view, not the view itself. Reach the
   * included root through its getRoot.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rcvUninstall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUninstall;

  /**
   * bind passes values it has already checked for null. Calling the constructor directly skips
   * those checks.
   */
  public FragmentUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llControl,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull RecyclerView rcvUninstall, @NonNull TextView tvCancel,
      @NonNull TextView tvUninstall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llControl = llControl;
    this.nativeAds = nativeAds;
    this.rcvUninstall = rcvUninstall;
    this.tvCancel = tvCancel;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to the constructor, typed as ConstraintLayout rather than the
    // plain View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams from
    // the parent without adding the view. The attach is done by hand below, so bind always gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUninstallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any break jumps past the return to the throw below. Falling through to the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.h3;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.D5;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The included view is wrapped right away, so a missing child inside the include fails here
      // before the later lookups run.
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.m7;
      RecyclerView rcvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (rcvUninstall == null) {
        break missingId;
      }

      id = R.id.A9;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.Ub;
      TextView tvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentUninstallBinding((ConstraintLayout) rootView, ivBack, llControl,
          binding_nativeAds, rcvUninstall, tvCancel, tvUninstall);
    }
    // id still holds the value set just before the failed lookup. For example, if ivBack is found
    // but llControl is not, the message names the id looked up for llControl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
