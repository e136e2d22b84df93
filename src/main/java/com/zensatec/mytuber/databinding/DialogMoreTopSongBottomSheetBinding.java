/*
 * Binds layout R.layout.c0, a LinearLayout root with ten required children: seven LinearLayout
 * rows, one BImageView and two BTextViews. Either inflate path ends in bind, which looks up the
 * children in declaration order and builds the instance only when all ten are found. The lookups
 * for btnRemoveSPlaylist, tvFav and tvRemoveToPlaylist use R.id.x0, R.id.ga and R.id.rb, the same
 * constants that DialogMoreLvideoBottomSheetBinding uses for its fields with those names.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogMoreTopSongBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnAddPlaylist;

  @NonNull
  public final LinearLayout btnAddPlaynext;

  @NonNull
  public final LinearLayout btnAddQueue;

  @NonNull
  public final LinearLayout btnFav;

  @NonNull
  public final LinearLayout btnPlayNow;

  @NonNull
  public final LinearLayout btnRemoveSPlaylist;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final BImageView ivFav;

  @NonNull
  public final BTextView tvFav;

  @NonNull
  public final BTextView tvRemoveToPlaylist;

  /**
   * Assigns the arguments directly. Callers that bypass bind must supply non-null views
   * themselves, since nothing here checks them.
   */
  public DialogMoreTopSongBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddPlaylist, @NonNull LinearLayout btnAddPlaynext,
      @NonNull LinearLayout btnAddQueue, @NonNull LinearLayout btnFav,
      @NonNull LinearLayout btnPlayNow, @NonNull LinearLayout btnRemoveSPlaylist,
      @NonNull LinearLayout btnShare, @NonNull BImageView ivFav, @NonNull BTextView tvFav,
      @NonNull BTextView tvRemoveToPlaylist) {
    this.root = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnAddPlaynext = btnAddPlaynext;
    this.btnAddQueue = btnAddQueue;
    this.btnFav = btnFav;
    this.btnPlayNow = btnPlayNow;
    this.btnRemoveSPlaylist = btnRemoveSPlaylist;
    this.btnShare = btnShare;
    this.ivFav = ivFav;
    this.tvFav = tvFav;
    this.tvRemoveToPlaylist = tvRemoveToPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMoreTopSongBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreTopSongBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToRoot false keeps the returned View
    // as the layout root instead of parent.
    View root = inflater.inflate(R.layout.c0, parent, false);
    // A true flag with a null parent ends in NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreTopSongBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // If several children are absent, the exception reports only the earliest in this order. For
    // example, with btnFav and ivFav both missing, id stays R.id.g0.
    missingId: {
      id = R.id.O;
      // Each found view is cast to the declared type at assignment, so a view of another class
      // under that id throws ClassCastException instead of breaking out.
      LinearLayout btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.P;
      LinearLayout btnAddPlaynext = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaynext == null) {
        break missingId;
      }

      id = R.id.Q;
      LinearLayout btnAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQueue == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout btnRemoveSPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSPlaylist == null) {
        break missingId;
      }

      id = R.id.F0;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.C3;
      BImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ga;
      BTextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.rb;
      BTextView tvRemoveToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveToPlaylist == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new DialogMoreTopSongBottomSheetBinding((LinearLayout) rootView, btnAddPlaylist,
          btnAddPlaynext, btnAddQueue, btnFav, btnPlayNow, btnRemoveSPlaylist, btnShare, ivFav,
          tvFav, tvRemoveToPlaylist);
    }
    // id still holds the value set just before the failed lookup, which is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
