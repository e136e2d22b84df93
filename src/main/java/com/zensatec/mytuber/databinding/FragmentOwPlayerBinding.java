/*
 * Binds the views of a video player fragment layout: a cover image and its container, two
 * guidelines, a player view, a video surface layout, a touch area and an included control panel.
 * inflate creates the tree and calls bind. bind resolves each child by ID in declaration order and
 * wraps the control panel in its own binding. The first missing child stops binding with an
 * exception naming its resource, so none of the fields is ever null.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.vlcplayer.VlcVideoView;

public final class FragmentOwPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverArt;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Binding for the included control panel; its children are resolved by its own bind when this
   * bind runs.
   */
  @NonNull
  public final LayoutControlVideoPlayerBinding layoutControl;

  @NonNull
  public final ConstraintLayout parentCoverArt;

  @NonNull
  public final VlcVideoView player;

  /**
   * Typed only as View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewShowHideControl;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  public FragmentOwPlayerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView coverArt, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull LayoutControlVideoPlayerBinding layoutControl,
      @NonNull ConstraintLayout parentCoverArt, @NonNull VlcVideoView player,
      @NonNull View viewShowHideControl, @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootLayout = rootLayout;
    this.coverArt = coverArt;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.layoutControl = layoutControl;
    this.parentCoverArt = parentCoverArt;
    this.player = player;
    this.viewShowHideControl = viewShowHideControl;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOwPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches with addView only when asked; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentOwPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwPlayerBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup; a null result breaks out of the labelled block and the
    // code after it reports this ID.
    int id;
    missingId: {
      id = R.id.g1;
      ImageView coverArt = ViewBindings.findChildViewById(rootView, id);
      if (coverArt == null) {
        break missingId;
      }

      id = R.id.J1;
      // Guideline is a View subclass, so it is found like any other child; a view of another type
      // under this ID fails with ClassCastException on assignment.
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.K1;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.Y4;
      View layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }
      // Nested bind checks the control panel's children; a child missing there throws from that
      // call, before the lookups below run.
      LayoutControlVideoPlayerBinding binding_layoutControl = LayoutControlVideoPlayerBinding.bind(layoutControl);

      id = R.id.N6;
      ConstraintLayout parentCoverArt = ViewBindings.findChildViewById(rootView, id);
      if (parentCoverArt == null) {
        break missingId;
      }

      id = R.id.Y6;
      // Resolved as VlcVideoView; the generic lookup infers the type from this declaration.
      VlcVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.Mc;
      View viewShowHideControl = ViewBindings.findChildViewById(rootView, id);
      if (viewShowHideControl == null) {
        break missingId;
      }

      id = R.id.Uc;
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      // All eight lookups have passed here, so every argument is non-null; the root cast requires
      // a ConstraintLayout.
      return new FragmentOwPlayerBinding((ConstraintLayout) rootView, coverArt, glLeft, glRight,
          binding_layoutControl, parentCoverArt, player, viewShowHideControl, vlcVideoLayout);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
