/*
 * Holds typed references to one inflated layout: a LinearLayout root with eleven LinearLayout
 * rows, one BImageView and two BTextViews. Callers get a binding from the inflate overloads or by
 * calling bind on an existing view. Either way, bind resolves all fourteen children by ID before
 * constructing the instance, so no field is ever null. The fields are final and set once, tying
 * the binding to one view tree.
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

public final class DialogMoreLmusicBottomSheetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The next eleven fields are the LinearLayout rows, found in bind in declaration order.
   */
  @NonNull
  public final LinearLayout addQueue;

  @NonNull
  public final LinearLayout btnAddPlaylist;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnFav;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnPlayNow;

  @NonNull
  public final LinearLayout btnPlaynext;

  @NonNull
  public final LinearLayout btnRemoveSPlaylist;

  @NonNull
  public final LinearLayout btnRename;

  @NonNull
  public final LinearLayout btnSetAsRingtone;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * Found by R.id.C3, the same constant another binding uses for its own ivFav. The lookup is
   * scoped to this rootView, so the two do not collide.
   */
  @NonNull
  public final BImageView ivFav;

  /**
   * The last two fields are BTextViews, looked up after ivFav.
   */
  @NonNull
  public final BTextView tvFav;

  @NonNull
  public final BTextView tvRemoveToPlaylist;

  /**
   * Stores its arguments as given and does no checks, so direct callers must pass views belonging
   * to the same tree.
   */
  public DialogMoreLmusicBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addQueue, @NonNull LinearLayout btnAddPlaylist,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnFav, @NonNull LinearLayout btnInfo,
      @NonNull LinearLayout btnPlayNow, @NonNull LinearLayout btnPlaynext,
      @NonNull LinearLayout btnRemoveSPlaylist, @NonNull LinearLayout btnRename,
      @NonNull LinearLayout btnSetAsRingtone, @NonNull LinearLayout btnShare,
      @NonNull BImageView ivFav, @NonNull BTextView tvFav,
      @NonNull BTextView tvRemoveToPlaylist) {
    this.rootView = rootView;
    this.addQueue = addQueue;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnDelete = btnDelete;
    this.btnFav = btnFav;
    this.btnInfo = btnInfo;
    this.btnPlayNow = btnPlayNow;
    this.btnPlaynext = btnPlaynext;
    this.btnRemoveSPlaylist = btnRemoveSPlaylist;
    this.btnRename = btnRename;
    this.btnSetAsRingtone = btnSetAsRingtone;
    this.btnShare = btnShare;
    this.ivFav = ivFav;
    this.tvFav = tvFav;
    this.tvRemoveToPlaylist = tvRemoveToPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreLmusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved against any parent, and the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreLmusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind expects. The parent only
    // supplies layout params. Attaching happens below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLmusicBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in a fixed order, each storing its ID in id first. The first null
    // result breaks out with id naming that view, and later views are not searched. For example,
    // if the first seven rows are found but btnRemoveSPlaylist is not, id holds R.id.x0 at the
    // break.
    missingId: {
      id = R.id.r;
      LinearLayout addQueue = ViewBindings.findChildViewById(rootView, id);
      if (addQueue == null) {
        break missingId;
      }

      id = R.id.O;
      LinearLayout btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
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

      id = R.id.y0;
      LinearLayout btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.E0;
      LinearLayout btnSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsRingtone == null) {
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

      // Only reached when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new DialogMoreLmusicBottomSheetBinding((LinearLayout) rootView, addQueue, btnAddPlaylist,
          btnDelete, btnFav, btnInfo, btnPlayNow, btnPlaynext, btnRemoveSPlaylist, btnRename,
          btnSetAsRingtone, btnShare, ivFav, tvFav, tvRemoveToPlaylist);
    }
    // Reachable only by a break, so id is always the failing ID. getResourceName makes it readable
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
