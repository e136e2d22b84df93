/*
 * Gives final, typed references to the views of one inflated layout: a ConstraintLayout root
 * holding an included add-playlist section, an image, an included ad-shimmer section, a
 * RecyclerView and a title text. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id, wraps the included sections in their own
 * bindings, and hands everything to the constructor. bind can also be called directly on a view
 * that was inflated elsewhere.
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

public final class DialogBottomSheetPlaylistBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns, so callers add this view to a
   * window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a raw View, so the included section's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutAddPlaylistBinding includeAddPlaylist;

  @NonNull
  public final BImageView addImage;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAdsShimmer;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final BTextView title;

  /**
   * Only stores the references it is given. All lookups and null checks happen in bind, which is
   * the usual way to get an instance.
   */
  public DialogBottomSheetPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddPlaylistBinding includeBtnAddPlaylist, @NonNull BImageView ivAdd,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull RecyclerView rvPlaylist, @NonNull BTextView tvTitle) {
    this.rootView = rootView;
    this.includeAddPlaylist = includeBtnAddPlaylist;
    this.addImage = ivAdd;
    this.nativeAdsShimmer = nativeAds;
    this.playlistList = rvPlaylist;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so that
    // its layout params are generated.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_playlist, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns inside this block, so control only gets past it through a break,
    // and id still holds the lookup that failed.
    missingId: {
      id = R.id.include_add_playlist;
      View includeAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (includeAddPlaylist == null) {
        break missingId;
      }
      // Wraps the found include in its own binding type before the next lookup runs.
      LayoutAddPlaylistBinding binding_includeAddPlaylist = LayoutAddPlaylistBinding.bind(includeAddPlaylist);

      id = R.id.add_image;
      BImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.native_ads_shimmer;
      View nativeAdsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsShimmer == null) {
        break missingId;
      }
      NativeAdsListMusicShimmerBinding binding_nativeAdsShimmer = NativeAdsListMusicShimmerBinding.bind(nativeAdsShimmer);

      id = R.id.playlist_list;
      RecyclerView playlistList = ViewBindings.findChildViewById(rootView, id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.title;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomSheetPlaylistBinding((ConstraintLayout) rootView,
          binding_includeAddPlaylist, addImage, binding_nativeAdsShimmer, playlistList, title);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, and lookups after it never run. A missing view ends
    // in NullPointerException, not a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
