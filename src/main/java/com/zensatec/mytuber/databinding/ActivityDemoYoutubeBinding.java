/*
 * Binds the views of one inflated layout to typed, final fields, so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * of the 48 child views by resource id in a fixed order. It stops at the first view it cannot find
 * and turns that id into a readable name for the exception. Only when every lookup succeeds does
 * it call the constructor, which just stores the references; the binding keeps no other state.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;
import com.soltara.exoplayer.surface.ExpandableSurfaceView;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBar;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBarWrapper;

public final class ActivityDemoYoutubeBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlayNow;

  @NonNull
  public final TextView btnSearch;

  /**
   * A ConstraintLayout Group has no children of its own; it refers to other views by id, so
   * changing its visibility changes all the views it refers to.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrightnessSeek;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivMinus10;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlaySpeed;

  @NonNull
  public final ImageView ivPlayingList;

  @NonNull
  public final ImageView ivPlus10;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVolumeSeek;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutNextVideo;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout menuControl;

  @NonNull
  public final LinearLayout menuEdit;

  @NonNull
  public final LinearLayout menuSeekbar;

  @NonNull
  public final ConstraintLayout menuTop;

  @NonNull
  public final TextView nextVideoArtist;

  @NonNull
  public final TextView nextVideoDuration;

  @NonNull
  public final ImageView nextVideoThumb;

  @NonNull
  public final TextView nextVideoTitle;

  @NonNull
  public final LinearLayout playbackSpeed;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final VerticalSeekBar seekBarBrightness;

  @NonNull
  public final AppCompatSeekBar seekBarDuration;

  @NonNull
  public final VerticalSeekBar seekBarVolume;

  @NonNull
  public final ExpandableSurfaceView surfaceView;

  @NonNull
  public final LinearLayout textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPlaybackSpeed;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView upNextTime;

  @NonNull
  public final LinearLayout videoQuality;

  @NonNull
  public final TextView videoTitle;

  /**
   * Typed as plain View, so any widget class carrying its id satisfies the assignment in bind;
   * only absence can make its check fail, and the same holds for viewOverlay.
   */
  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final VerticalSeekBarWrapper viewSeekbarBrightness;

  @NonNull
  public final VerticalSeekBarWrapper viewSeekbarVolume;

  /**
   * Stores each argument in the same-named field and does nothing else: no null checks, no lookups
   * and no copying, so the binding shares the view objects with the live view tree. The argument
   * order in bind must match this parameter order, because many parameters share a type; a swap
   * would still compile but put, say, ivNext into ivPrevious.
   */
  public ActivityDemoYoutubeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPlayNow,
      @NonNull TextView btnSearch, @NonNull Group controlGroup, @NonNull ImageView ivBack,
      @NonNull ImageView ivBrightnessSeek, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivMinus10, @NonNull ImageView ivNext, @NonNull ImageView ivPip,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPlaySpeed,
      @NonNull ImageView ivPlayingList, @NonNull ImageView ivPlus10, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivQuality, @NonNull ImageView ivRepeat, @NonNull ImageView ivShare,
      @NonNull ImageView ivVolumeSeek, @NonNull LinearLayout layoutLoading,
      @NonNull FrameLayout layoutNextVideo, @NonNull LinearLayout llControl,
      @NonNull LinearLayout menuControl, @NonNull LinearLayout menuEdit,
      @NonNull LinearLayout menuSeekbar, @NonNull ConstraintLayout menuTop,
      @NonNull TextView nextVideoArtist, @NonNull TextView nextVideoDuration,
      @NonNull ImageView nextVideoThumb, @NonNull TextView nextVideoTitle,
      @NonNull LinearLayout playbackSpeed, @NonNull FrameLayout progress,
      @NonNull VerticalSeekBar seekBarBrightness, @NonNull AppCompatSeekBar seekBarDuration,
      @NonNull VerticalSeekBar seekBarVolume, @NonNull ExpandableSurfaceView surfaceView,
      @NonNull LinearLayout textError, @NonNull TextView textTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvPlaybackSpeed, @NonNull TextView tvQuality, @NonNull TextView tvStartTime,
      @NonNull TextView upNextTime, @NonNull LinearLayout videoQuality,
      @NonNull TextView videoTitle, @NonNull View viewClick, @NonNull View viewOverlay,
      @NonNull VerticalSeekBarWrapper viewSeekbarBrightness,
      @NonNull VerticalSeekBarWrapper viewSeekbarVolume) {
    // Every field is final, so these references cannot change after construction.
    this.rootView = rootView;
    this.btnPlayNow = btnPlayNow;
    this.btnSearch = btnSearch;
    this.controlGroup = controlGroup;
    this.ivBack = ivBack;
    this.ivBrightnessSeek = ivBrightnessSeek;
    this.ivFullscreen = ivFullscreen;
    this.ivMinus10 = ivMinus10;
    this.ivNext = ivNext;
    this.ivPip = ivPip;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivPlayingList = ivPlayingList;
    this.ivPlus10 = ivPlus10;
    this.ivPrevious = ivPrevious;
    this.ivQuality = ivQuality;
    this.ivRepeat = ivRepeat;
    this.ivShare = ivShare;
    this.ivVolumeSeek = ivVolumeSeek;
    this.layoutLoading = layoutLoading;
    this.layoutNextVideo = layoutNextVideo;
    this.llControl = llControl;
    this.menuControl = menuControl;
    this.menuEdit = menuEdit;
    this.menuSeekbar = menuSeekbar;
    this.menuTop = menuTop;
    this.nextVideoArtist = nextVideoArtist;
    this.nextVideoDuration = nextVideoDuration;
    this.nextVideoThumb = nextVideoThumb;
    this.nextVideoTitle = nextVideoTitle;
    this.playbackSpeed = playbackSpeed;
    this.progress = progress;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarDuration = seekBarDuration;
    this.seekBarVolume = seekBarVolume;
    this.surfaceView = surfaceView;
    this.textError = textError;
    this.textTitle = textTitle;
    this.tvEndTime = tvEndTime;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
    this.tvQuality = tvQuality;
    this.tvStartTime = tvStartTime;
    this.upNextTime = upNextTime;
    this.videoQuality = videoQuality;
    this.videoTitle = videoTitle;
    this.viewClick = viewClick;
    this.viewOverlay = viewOverlay;
    this.viewSeekbarBrightness = viewSeekbarBrightness;
    this.viewSeekbarVolume = viewSeekbarVolume;
  }

  /**
   * Returns the same object bind received, so it reflects the view tree as it stands now.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityDemoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is forced to false. Attaching is done by hand below, so root is always the
    // layout's own top view rather than parent, which the cast and lookups in bind depend on.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing or mistyped view raises bind's exceptions,
    // possibly after root was already added to parent.
    return bind(root);
  }

  /**
   * Never returns null: it either returns a binding with every field set or throws.
   */
  @NonNull
  public static ActivityDemoYoutubeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and never after a failure, so on leaving the labeled block it
    // still holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks to the error path after this block, while full success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, and the first absent view ends the search. For example, if the
      // views for R.id.s0 and R.id.C0 exist but R.id.f1 does not, the third check breaks with id
      // equal to R.id.f1. The remaining 45 lookups never run, and the exception names only that
      // resource.
      id = R.id.s0;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its return type is inferred from the
      // variable, so a view of an incompatible class under this id fails here with
      // ClassCastException instead of taking the missing-id path.
      TextView btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.f1;
      Group controlGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.l3;
      ImageView ivBrightnessSeek = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessSeek == null) {
        break missingId;
      }

      id = R.id.G3;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.P3;
      ImageView ivMinus10 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus10 == null) {
        break missingId;
      }

      id = R.id.U3;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView ivPip = ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.b4;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.c4;
      ImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }

      id = R.id.d4;
      ImageView ivPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingList == null) {
        break missingId;
      }

      id = R.id.e4;
      ImageView ivPlus10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus10 == null) {
        break missingId;
      }

      id = R.id.j4;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.m4;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.p4;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.y4;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.P4;
      ImageView ivVolumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSeek == null) {
        break missingId;
      }

      id = R.id.f5;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.g5;
      FrameLayout layoutNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextVideo == null) {
        break missingId;
      }

      id = R.id.D5;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.e6;
      LinearLayout menuControl = ViewBindings.findChildViewById(rootView, id);
      if (menuControl == null) {
        break missingId;
      }

      id = R.id.f6;
      LinearLayout menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      id = R.id.o6;
      LinearLayout menuSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (menuSeekbar == null) {
        break missingId;
      }

      id = R.id.r6;
      ConstraintLayout menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }

      id = R.id.D6;
      TextView nextVideoArtist = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoArtist == null) {
        break missingId;
      }

      id = R.id.E6;
      TextView nextVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoDuration == null) {
        break missingId;
      }

      id = R.id.F6;
      ImageView nextVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoThumb == null) {
        break missingId;
      }

      id = R.id.G6;
      TextView nextVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoTitle == null) {
        break missingId;
      }

      id = R.id.X6;
      LinearLayout playbackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed == null) {
        break missingId;
      }

      id = R.id.b7;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Custom classes such as VerticalSeekBar are checked by the same assignment cast, so a plain
      // SeekBar under this id would fail with ClassCastException, not with a missing-id error.
      id = R.id.X7;
      VerticalSeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.Y7;
      AppCompatSeekBar seekBarDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDuration == null) {
        break missingId;
      }

      id = R.id.a8;
      VerticalSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.A8;
      ExpandableSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.J8;
      LinearLayout textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.L8;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.ba;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.ib;
      TextView tvPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.Db;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.kc;
      TextView upNextTime = ViewBindings.findChildViewById(rootView, id);
      if (upNextTime == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout videoQuality = ViewBindings.findChildViewById(rootView, id);
      if (videoQuality == null) {
        break missingId;
      }

      id = R.id.sc;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.yc;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.Gc;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.Kc;
      VerticalSeekBarWrapper viewSeekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarBrightness == null) {
        break missingId;
      }

      // Passing this last check means all 48 views were found, so the constructor call below
      // receives no null.
      id = R.id.Lc;
      VerticalSeekBarWrapper viewSeekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarVolume == null) {
        break missingId;
      }

      // rootView is cast only after every lookup passes. A root of another class therefore gets
      // through all the id checks and then fails here with ClassCastException rather than the
      // missing-id NullPointerException.
      return new ActivityDemoYoutubeBinding((ConstraintLayout) rootView, btnPlayNow, btnSearch,
          controlGroup, ivBack, ivBrightnessSeek, ivFullscreen, ivMinus10, ivNext, ivPip,
          ivPlayPause, ivPlaySpeed, ivPlayingList, ivPlus10, ivPrevious, ivQuality, ivRepeat,
          ivShare, ivVolumeSeek, layoutLoading, layoutNextVideo, llControl, menuControl, menuEdit,
          menuSeekbar, menuTop, nextVideoArtist, nextVideoDuration, nextVideoThumb, nextVideoTitle,
          playbackSpeed, progress, seekBarBrightness, seekBarDuration, seekBarVolume, surfaceView,
          textError, textTitle, tvEndTime, tvPlaybackSpeed, tvQuality, tvStartTime, upNextTime,
          videoQuality, videoTitle, viewClick, viewOverlay, viewSeekbarBrightness,
          viewSeekbarVolume);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable. The String can reuse the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the fixed prefix, and callers going through inflate receive
    // this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
