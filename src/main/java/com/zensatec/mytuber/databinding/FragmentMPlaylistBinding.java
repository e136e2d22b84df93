/*
 * Holds typed references to the views of the playlist screen layout, including two included
 * sub-layouts. inflate creates the view tree and delegates to bind. bind resolves each child by ID
 * in a fixed order and builds nested bindings for the add-playlist panel and the ad area. The
 * first child that cannot be found aborts binding with a NullPointerException carrying that view's
 * resource name.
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

public final class FragmentMPlaylistBinding implements ViewBinding {
  /**
   * Same view getRoot returns; it is the inflated root cast to ConstraintLayout inside bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BImageView ivAddPlaylist;

  @NonNull
  public final BImageView ivBack;

  /**
   * Nested binding for the included add-playlist layout, built from the view found in bind rather
   * than inflated separately.
   */
  @NonNull
  public final LayoutAddPlaylistBinding layoutAddPlaylist;

  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final BTextView tvTitle;

  public FragmentMPlaylistBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BImageView ivAddPlaylist, @NonNull BImageView ivBack,
      @NonNull LayoutAddPlaylistBinding layoutAddPlaylist,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds, @NonNull RecyclerView rvPlaylist,
      @NonNull BTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivAddPlaylist = ivAddPlaylist;
    this.ivBack = ivBack;
    this.layoutAddPlaylist = layoutAddPlaylist;
    this.nativeAds = nativeAds;
    this.rvPlaylist = rvPlaylist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by a separate addView call after inflation rather than through the inflater;
   * a null parent with attachToParent true throws at that call.
   */
  @NonNull
  public static FragmentMPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMPlaylistBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved. Example: if the first two lookups succeed and the third
    // returns null, the break leaves id at the third ID and the message reports that view.
    int id;
    missingId: {
      id = R.id.c3;
      BImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      id = R.id.h3;
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.S4;
      // Looked up as a plain View because only its own binding's bind needs the concrete type.
      View layoutAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPlaylist == null) {
        break missingId;
      }
      // Nested bind validates the included layout's children and throws for any of them that are
      // missing, before the remaining lookups here run.
      LayoutAddPlaylistBinding binding_layoutAddPlaylist = LayoutAddPlaylistBinding.bind(layoutAddPlaylist);

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.I7;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so no constructor argument is null.
      return new FragmentMPlaylistBinding((ConstraintLayout) rootView, ivAddPlaylist, ivBack,
          binding_layoutAddPlaylist, binding_nativeAds, rvPlaylist, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
