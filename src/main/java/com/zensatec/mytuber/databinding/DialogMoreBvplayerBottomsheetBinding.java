/*
 * Holds typed references to one inflated layout: a LinearLayout root with nine BImageViews, an
 * inner LinearLayout and five BTextViews. A binding comes either from the inflate overloads or
 * from calling bind on a view tree that is already inflated, and both paths converge in bind. bind
 * resolves all fifteen children by ID before building the instance, so a caller never gets a
 * binding with a null field. The fields are final and fixed at construction, so the binding
 * describes exactly one view tree.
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

public final class DialogMoreBvplayerBottomsheetBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The next nine fields are BImageView children, each found by its own ID in bind.
   */
  @NonNull
  public final BImageView ivAudioTrack;

  @NonNull
  public final BImageView ivCast;

  @NonNull
  public final BImageView ivDimiss;

  @NonNull
  public final BImageView ivEqualizer;

  @NonNull
  public final BImageView ivFav;

  @NonNull
  public final BImageView ivMirrorMode;

  @NonNull
  public final BImageView ivNightMode;

  @NonNull
  public final BImageView ivRepeat;

  @NonNull
  public final BImageView ivTimer;

  /**
   * A LinearLayout found among the root's descendants, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout menuInfo;

  /**
   * The five BTextView fields follow, resolved in bind after all the image views.
   */
  @NonNull
  public final BTextView tvDate;

  @NonNull
  public final BTextView tvDuration;

  @NonNull
  public final BTextView tvName;

  @NonNull
  public final BTextView tvPath;

  @NonNull
  public final BTextView tvSize;

  /**
   * Stores its arguments as given and does no checks of its own, so a caller using it directly
   * must supply views from the same tree.
   */
  public DialogMoreBvplayerBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull BImageView ivAudioTrack, @NonNull BImageView ivCast, @NonNull BImageView ivDimiss,
      @NonNull BImageView ivEqualizer, @NonNull BImageView ivFav, @NonNull BImageView ivMirrorMode,
      @NonNull BImageView ivNightMode, @NonNull BImageView ivRepeat, @NonNull BImageView ivTimer,
      @NonNull LinearLayout menuInfo, @NonNull BTextView tvDate, @NonNull BTextView tvDuration,
      @NonNull BTextView tvName, @NonNull BTextView tvPath, @NonNull BTextView tvSize) {
    this.rootView = rootView;
    this.ivAudioTrack = ivAudioTrack;
    this.ivCast = ivCast;
    this.ivDimiss = ivDimiss;
    this.ivEqualizer = ivEqualizer;
    this.ivFav = ivFav;
    this.ivMirrorMode = ivMirrorMode;
    this.ivNightMode = ivNightMode;
    this.ivRepeat = ivRepeat;
    this.ivTimer = ivTimer;
    this.menuInfo = menuInfo;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBvplayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes get no parent to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBvplayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // instead of the parent. The parent is still used to build layout params. Attaching, when
    // asked for, happens below and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBvplayerBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in field order, and each sets id before its search. The first null
    // result breaks out of the block with id still naming that view, and no later view is checked.
    // For example, if the nine image views are found but menuInfo is not, id holds R.id.i6 at the
    // break.
    missingId: {
      id = R.id.f3;
      BImageView ivAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTrack == null) {
        break missingId;
      }

      id = R.id.m3;
      BImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.v3;
      BImageView ivDimiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDimiss == null) {
        break missingId;
      }

      id = R.id.A3;
      BImageView ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.C3;
      BImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.R3;
      BImageView ivMirrorMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMirrorMode == null) {
        break missingId;
      }

      id = R.id.W3;
      BImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.p4;
      BImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.H4;
      BImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.i6;
      LinearLayout menuInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuInfo == null) {
        break missingId;
      }

      id = R.id.L9;
      BTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.Ca;
      BTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ab;
      BTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.zb;
      BTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogMoreBvplayerBottomsheetBinding((LinearLayout) rootView, ivAudioTrack, ivCast,
          ivDimiss, ivEqualizer, ivFav, ivMirrorMode, ivNightMode, ivRepeat, ivTimer, menuInfo,
          tvDate, tvDuration, tvName, tvPath, tvSize);
    }
    // Only reachable by a break, so id is always the ID that failed. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
