/*
 * Holds typed references to the views of one inflated layout so callers can reach its controls
 * without repeated id lookups. Either inflate overload builds the view tree from R.layout.Z1 and
 * passes its root to bind. bind finds twenty-seven child views by id, checks each for null, and
 * hands them with the root to the constructor. The object keeps only final references, so it
 * reflects the tree at bind time; a child swapped out later stays referenced here in its old form.
 * Binding stops with a NullPointerException naming the first id that is not found.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBar;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBarWrapper;

public final class LayoutControlVideoPlayerBinding implements ViewBinding {
  /**
   * Points to the same object as layoutControlVideoPlayer, since bind fills both from the one root
   * view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView btnFastForward;

  @NonNull
  public final BImageView btnFastRewind;

  @NonNull
  public final Guideline guideline50Hor;

  @NonNull
  public final Guideline guideline50Ver;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final BImageView ivLock;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final BImageView ivMute;

  @NonNull
  public final BImageView ivPip;

  @NonNull
  public final BImageView ivPlayPause;

  @NonNull
  public final BImageView ivPlaySpeed;

  @NonNull
  public final BImageView ivRatio;

  @NonNull
  public final BImageView ivRotate;

  @NonNull
  public final BImageView ivRotateTop;

  @NonNull
  public final BImageView ivTutorial;

  @NonNull
  public final ConstraintLayout layoutControl;

  /**
   * Not looked up by id: bind takes it straight from the root view, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout layoutControlVideoPlayer;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatSeekBar progressVideo;

  @NonNull
  public final VerticalSeekBar seekBarBrightness;

  @NonNull
  public final VerticalSeekBar seekBarVolume;

  @NonNull
  public final BTextView tvEndTime;

  @NonNull
  public final BTextView tvRatio;

  @NonNull
  public final BTextView tvStartTime;

  @NonNull
  public final BTextView videoTitle;

  @NonNull
  public final View viewOverlayBlack;

  @NonNull
  public final VerticalSeekBarWrapper viewSeekbarBrightness;

  @NonNull
  public final VerticalSeekBarWrapper viewSeekbarVolume;

  /**
   * Stores the given views with no checks of its own; bind is the path that proves each one exists
   * first, so a direct caller must supply real views and keep the root and
   * layoutControlVideoPlayer the same object.
   */
  public LayoutControlVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BImageView btnFastForward, @NonNull BImageView btnFastRewind,
      @NonNull Guideline guideline50Hor, @NonNull Guideline guideline50Ver, @NonNull BImageView ivBack,
      @NonNull BImageView ivLock, @NonNull BImageView ivMore, @NonNull BImageView ivMute,
      @NonNull BImageView ivPip, @NonNull BImageView ivPlayPause, @NonNull BImageView ivPlaySpeed,
      @NonNull BImageView ivRatio, @NonNull BImageView ivRotate, @NonNull BImageView ivRotateTop,
      @NonNull BImageView ivTutorial, @NonNull ConstraintLayout layoutControl,
      @NonNull ConstraintLayout layoutControlVideoPlayer, @NonNull ConstraintLayout layoutTop,
      @NonNull AppCompatSeekBar progressVideo, @NonNull VerticalSeekBar seekBarBrightness,
      @NonNull VerticalSeekBar seekBarVolume, @NonNull BTextView tvEndTime,
      @NonNull BTextView tvRatio, @NonNull BTextView tvStartTime, @NonNull BTextView videoTitle,
      @NonNull View viewOverlayBlack,
      @NonNull VerticalSeekBarWrapper viewSeekbarBrightness,
      @NonNull VerticalSeekBarWrapper viewSeekbarVolume) {
    this.rootView = rootView;
    this.btnFastForward = btnFastForward;
    this.btnFastRewind = btnFastRewind;
    this.guideline50Hor = guideline50Hor;
    this.guideline50Ver = guideline50Ver;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.ivPip = ivPip;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivRatio = ivRatio;
    this.ivRotate = ivRotate;
    this.ivRotateTop = ivRotateTop;
    this.ivTutorial = ivTutorial;
    this.layoutControl = layoutControl;
    this.layoutControlVideoPlayer = layoutControlVideoPlayer;
    this.layoutTop = layoutTop;
    this.progressVideo = progressVideo;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarVolume = seekBarVolume;
    this.tvEndTime = tvEndTime;
    this.tvRatio = tvRatio;
    this.tvStartTime = tvStartTime;
    this.videoTitle = videoTitle;
    this.viewOverlayBlack = viewOverlayBlack;
    this.viewSeekbarBrightness = viewSeekbarBrightness;
    this.viewSeekbarVolume = viewSeekbarVolume;
  }

  /**
   * Returns the object held in rootView, which is also the one in layoutControlVideoPlayer, as the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached to nothing;
   * the caller must add it to a view tree.
   */
  @NonNull
  public static LayoutControlVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built for that container.
   * attachToRoot stays false and attaching is done by addView instead, so the inflater returns the
   * inflated root rather than the parent. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static LayoutControlVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent before bind runs, so if bind
    // throws, the view stays added.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from inflate. rootView must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static LayoutControlVideoPlayerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each step writes id before its lookup, so after a break, id still holds the id that failed
    // and the code after the block can name it. The lookups run in a fixed order, so with several
    // views absent only the first in this order is reported.
    missingId: {
      id = R.id.e0;
      // findChildViewById searches below rootView and returns the result typed to the variable. If
      // a view with this id exists but is another class, the assignment throws ClassCastException
      // before the null check is reached.
      BImageView btnFastForward = ViewBindings.findChildViewById(rootView, id);
      if (btnFastForward == null) {
        break missingId;
      }

      id = R.id.f0;
      BImageView btnFastRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRewind == null) {
        break missingId;
      }

      id = R.id.b2;
      Guideline guideline50Hor = ViewBindings.findChildViewById(rootView, id);
      if (guideline50Hor == null) {
        break missingId;
      }

      id = R.id.c2;
      Guideline guideline50Ver = ViewBindings.findChildViewById(rootView, id);
      if (guideline50Ver == null) {
        break missingId;
      }

      id = R.id.h3;
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.N3;
      BImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.T3;
      BImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.Z3;
      BImageView ivPip = ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.b4;
      BImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.c4;
      BImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }

      id = R.id.n4;
      BImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.s4;
      BImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.t4;
      BImageView ivRotateTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateTop == null) {
        break missingId;
      }

      id = R.id.J4;
      BImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.Y4;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      // The root itself rather than a child lookup. The cast throws ClassCastException if the root
      // is some other layout type.
      ConstraintLayout layoutControlVideoPlayer = (ConstraintLayout) rootView;

      id = R.id.q5;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.f7;
      AppCompatSeekBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.X7;
      VerticalSeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.a8;
      VerticalSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.ba;
      BTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.ob;
      BTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.Db;
      BTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.sc;
      BTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.Hc;
      View viewOverlayBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayBlack == null) {
        break missingId;
      }

      id = R.id.Kc;
      VerticalSeekBarWrapper viewSeekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarBrightness == null) {
        break missingId;
      }

      id = R.id.Lc;
      VerticalSeekBarWrapper viewSeekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarVolume == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The root is passed twice, as
      // rootView and as layoutControlVideoPlayer.
      return new LayoutControlVideoPlayerBinding((ConstraintLayout) rootView, btnFastForward,
          btnFastRewind, guideline50Hor, guideline50Ver, ivBack, ivLock, ivMore, ivMute, ivPip, ivPlayPause,
          ivPlaySpeed, ivRatio, ivRotate, ivRotateTop, ivTutorial, layoutControl,
          layoutControlVideoPlayer, layoutTop, progressVideo, seekBarBrightness, seekBarVolume,
          tvEndTime, tvRatio, tvStartTime, videoTitle, viewOverlayBlack, viewSeekbarBrightness,
          viewSeekbarVolume);
    }
    // The block is left only through a break, so id here is always the failed one. getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partly filled binding; every field of a returned instance is a found
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
