/*
 * Binds the views of a video list layout whose root is a LinearLayout holding a dismiss icon, a
 * RecyclerView and a heading text. inflate builds the tree and calls bind. bind resolves the three
 * children by ID and passes them with the root to the constructor, failing with the first missing
 * view's resource name.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.zensatec.mytuber.R;

public final class FragmentPlayingVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BImageView ivDimiss;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * Declared as a plain TextView, so any TextView subclass under this ID also matches.
   */
  @NonNull
  public final TextView tvVideoList;

  public FragmentPlayingVideoListBinding(@NonNull LinearLayout rootLayout,
      @NonNull BImageView ivDimiss, @NonNull RecyclerView rvVideos, @NonNull TextView tvVideoList) {
    this.rootLayout = rootLayout;
    this.ivDimiss = ivDimiss;
    this.rvVideos = rvVideos;
    this.tvVideoList = tvVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPlayingVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating with attachToRoot false; a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentPlayingVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayingVideoListBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the failure path reports which view is missing.
    int id;
    missingId: {
      id = R.id.v3;
      BImageView ivDimiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDimiss == null) {
        break missingId;
      }

      id = R.id.O7;
      // findChildViewById looks below rootView and returns null when the ID is not in the tree,
      // which sends control to the error path.
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.Zb;
      TextView tvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException here,
      // after all child lookups have passed.
      return new FragmentPlayingVideoListBinding((LinearLayout) rootView, ivDimiss, rvVideos,
          tvVideoList);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
