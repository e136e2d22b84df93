/*
 * Wraps an inflated add-playlist layout whose root is a ConstraintLayout, holding a button image,
 * a Group, an icon and two text views. inflate creates the view and hands it to bind, which finds
 * each child by id in a fixed order and throws if one is absent. A binding therefore exists only
 * when every field is set.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.zensatec.mytuber.R;

public final class LayoutAddPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView btnAddPlaylist;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references.
   */
  @NonNull
  public final Group groupNoPlaylist;

  @NonNull
  public final BImageView ivAddPlaylist;

  @NonNull
  public final TextView tvAddPlaylist;

  @NonNull
  public final TextView tvSubAddPlaylist;

  public LayoutAddPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView btnAddPlaylist, @NonNull Group groupNoPlaylist,
      @NonNull BImageView ivAddPlaylist, @NonNull TextView tvAddPlaylist,
      @NonNull TextView tvSubAddPlaylist) {
    this.rootView = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.groupNoPlaylist = groupNoPlaylist;
    this.ivAddPlaylist = ivAddPlaylist;
    this.tvAddPlaylist = tvAddPlaylist;
    this.tvSubAddPlaylist = tvSubAddPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPlaylistBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.O;
      ImageFilterView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.N1;
      // The Group is found like any other child, so the layout must give it the id R.id.N1.
      Group groupNoPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (groupNoPlaylist == null) {
        break missingId;
      }

      id = R.id.c3;
      BImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      id = R.id.s9;
      TextView tvAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlaylist == null) {
        break missingId;
      }

      id = R.id.Hb;
      TextView tvSubAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAddPlaylist == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new LayoutAddPlaylistBinding((ConstraintLayout) rootView, btnAddPlaylist,
          groupNoPlaylist, ivAddPlaylist, tvAddPlaylist, tvSubAddPlaylist);
    }
    // getResourceName gives the readable name of the missing id. If btnAddPlaylist is found but
    // the Group is not, the message ends with the name of R.id.N1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
