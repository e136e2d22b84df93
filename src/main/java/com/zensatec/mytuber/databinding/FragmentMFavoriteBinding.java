/*
 * Holds typed references to the views of the favourites-list screen layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by ID, wraps the
 * included ad layout in its own binding, and hands everything to the constructor. Every field is
 * final and set once in the constructor. If any required child is absent, binding stops with an
 * exception naming that child's resource.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentMFavoriteBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the inflated root to ConstraintLayout, so a
   * layout with another root type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final BImageView ivFav;

  @NonNull
  public final ConstraintLayout llEmpty;

  /**
   * A binding object rather than a raw view, so callers reach the included layout's children
   * through it directly.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final BTextView tvNoData;

  @NonNull
  public final BTextView tvTitle;

  public FragmentMFavoriteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BImageView ivBack, @NonNull BImageView ivFav, @NonNull ConstraintLayout llEmpty,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds, @NonNull RecyclerView rvFav,
      @NonNull BTextView tvNoData, @NonNull BTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.llEmpty = llEmpty;
    this.nativeAds = nativeAds;
    this.rvFav = rvFav;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so parent only supplies layout params;
   * when attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentMFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMFavoriteBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup; a null result breaks out of the labelled block with this
    // still set, so the error below names the first view found missing.
    int id;
    missingId: {
      id = R.id.h3;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // instead of throwing when nothing matches; a match of another type fails with
      // ClassCastException on assignment.
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.C3;
      BImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.G5;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Runs only after the included view is found; the nested bind checks that layout's own
      // children and can throw for them.
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.E7;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      id = R.id.Ia;
      BTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMFavoriteBinding((ConstraintLayout) rootView, ivBack, ivFav, llEmpty,
          binding_nativeAds, rvFav, tvNoData, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
