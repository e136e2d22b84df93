/*
 * Holds typed references to the views of one inflated screen layout: a cover-art image inside its
 * own ConstraintLayout, a player view, a buffering progress bar, two Space views and a
 * VLCVideoLayout, all under a ConstraintLayout root. Both inflate overloads end in bind. Callers
 * can also call bind on a view tree they already have. bind looks up each child by ID and builds
 * the immutable holder, or throws naming the first view it could not find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcVideoView;

public final class FragmentVlcVideoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverArt;

  @NonNull
  public final ConstraintLayout parentCoverArt;

  @NonNull
  public final VlcVideoView player;

  @NonNull
  public final ProgressBar progressBuffering;

  /**
   * Same object as rootView, because bind takes it from the root cast instead of an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  public FragmentVlcVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverArt, @NonNull ConstraintLayout parentCoverArt,
      @NonNull VlcVideoView player, @NonNull ProgressBar progressBuffering,
      @NonNull ConstraintLayout rootContent, @NonNull Space spaceEnd, @NonNull Space spaceStart,
      @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootView = rootView;
    this.coverArt = coverArt;
    this.parentCoverArt = parentCoverArt;
    this.player = player;
    this.progressBuffering = progressBuffering;
    this.rootContent = rootContent;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVlcVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlcVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so any attaching is done by addView
    // afterwards. Passing parent still lets the inflater build layout params for that container.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVlcVideoV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in order inside this labelled block. The first null breaks out with id still
    // holding that view's ID. So when several views are missing, only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.g1;
      ImageView coverArt = ViewBindings.findChildViewById(rootView, id);
      if (coverArt == null) {
        break missingId;
      }

      id = R.id.N6;
      ConstraintLayout parentCoverArt = ViewBindings.findChildViewById(rootView, id);
      if (parentCoverArt == null) {
        break missingId;
      }

      id = R.id.Y6;
      VlcVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.e7;
      ProgressBar progressBuffering = ViewBindings.findChildViewById(rootView, id);
      if (progressBuffering == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root and never returns the root itself, so this
      // view is taken by casting the root. A root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.n8;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.o8;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      id = R.id.Uc;
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      return new FragmentVlcVideoV2Binding((ConstraintLayout) rootView, coverArt, parentCoverArt,
          player, progressBuffering, rootContent, spaceEnd, spaceStart, vlcVideoLayout);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
