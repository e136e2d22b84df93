/*
 * Keeps direct references to the root LinearLayout and sixteen child views of layout R.layout.a0,
 * so callers read fields instead of calling findViewById again. The three-argument inflate builds
 * the view tree and passes it to bind. The one-argument inflate calls it with no parent. bind
 * finds each child by id, then calls the constructor only after every lookup has succeeded, so an
 * instance from bind has every field filled. A missing child makes bind throw instead of returning
 * a partial binding.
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

public final class DialogMoreLvideoBottomSheetBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind stores the view it was given here after casting it
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout addQueue;

  @NonNull
  public final LinearLayout bgPlay;

  @NonNull
  public final LinearLayout btnAddToPlaylist;

  @NonNull
  public final LinearLayout btnPlaynext;

  @NonNull
  public final LinearLayout btnRemoveSPlaylist;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout fav;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final BImageView ivDelete;

  @NonNull
  public final BImageView ivFavorite;

  @NonNull
  public final BImageView ivShare;

  @NonNull
  public final LinearLayout moveOut;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final BTextView tvFav;

  @NonNull
  public final BTextView tvRemoveToPlaylist;

  public DialogMoreLvideoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addQueue, @NonNull LinearLayout bgPlay,
      @NonNull LinearLayout btnAddToPlaylist, @NonNull LinearLayout btnPlaynext,
      @NonNull LinearLayout btnRemoveSPlaylist, @NonNull LinearLayout delete,
      @NonNull LinearLayout fav, @NonNull LinearLayout info, @NonNull BImageView ivDelete,
      @NonNull BImageView ivFavorite, @NonNull BImageView ivShare, @NonNull LinearLayout moveOut,
      @NonNull LinearLayout rename, @NonNull LinearLayout share, @NonNull BTextView tvFav,
      @NonNull BTextView tvRemoveToPlaylist) {
    this.root = rootView;
    this.addQueue = addQueue;
    this.bgPlay = bgPlay;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnPlaynext = btnPlaynext;
    this.btnRemoveSPlaylist = btnRemoveSPlaylist;
    this.delete = delete;
    this.fav = fav;
    this.info = info;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.moveOut = moveOut;
    this.rename = rename;
    this.share = share;
    this.tvFav = tvFav;
    this.tvRemoveToPlaylist = tvRemoveToPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMoreLvideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root is left detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreLvideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted, so inflate returns the layout's
    // own root rather than parent. Passing parent still lets the root receive layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.a0, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLvideoBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The lookup order decides which id is reported. If delete (R.id.l1) and fav (R.id.y1) are
    // both absent, the break happens at delete first, so id stays R.id.l1 and the exception names
    // that resource.
    missingId: {
      id = R.id.r;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      LinearLayout addQueue = ViewBindings.findChildViewById(rootView, id);
      if (addQueue == null) {
        break missingId;
      }

      id = R.id.F;
      LinearLayout bgPlay = ViewBindings.findChildViewById(rootView, id);
      if (bgPlay == null) {
        break missingId;
      }

      id = R.id.R;
      LinearLayout btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout btnPlaynext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaynext == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout btnRemoveSPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSPlaylist == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.y1;
      LinearLayout fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.R2;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.u3;
      BImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.D3;
      BImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.y4;
      BImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.v6;
      LinearLayout moveOut = ViewBindings.findChildViewById(rootView, id);
      if (moveOut == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.c8;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even though all sixteen lookups succeeded.
      return new DialogMoreLvideoBottomSheetBinding((LinearLayout) rootView, addQueue, bgPlay,
          btnAddToPlaylist, btnPlaynext, btnRemoveSPlaylist, delete, fav, info, ivDelete,
          ivFavorite, ivShare, moveOut, rename, share, tvFav, tvRemoveToPlaylist);
    }
    // Reached only through a break, so id holds the first child not found. getResourceName turns
    // it into its package:type/name form, and the method throws NullPointerException rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
