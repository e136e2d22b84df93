/*
 * Binds the widgets of one inflated screen layout to typed final fields, so callers can reach each
 * widget without calling findViewById themselves. Control enters through inflate, which builds the
 * view tree from the layout resource and hands its root to bind. A tree that already exists can
 * also be passed to bind directly. bind looks up each required child by resource id, wraps the
 * four included sub-layouts in their own binding classes, and calls the constructor only when
 * every lookup succeeds. If any id is absent it throws, so bind never returns a partly filled
 * object.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBar;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBarWrapper;
import com.zensatec.mytuber.ui.main.cus.view.text.MediumSairaCondensedTextView;

/**
 * Holds references only. Beyond the fields set once in the constructor it keeps no state, and
 * because those fields are final a fresh binding is needed whenever the layout is inflated again.
 */
public final class ActivityBvideoplayerBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's top-level element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout addFragment;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so moving or
   * hiding those views shifts whatever is constrained to it.
   */
  @NonNull
  public final Barrier barrierControlBottomWrap;

  @NonNull
  public final AppCompatImageView btnCapture;

  /**
   * A nested binding rather than a view. It is built from the included sub-layout's root with that
   * class's own bind, so the inner widgets are reached through this object's fields.
   */
  @NonNull
  public final NativeAdsScaleHeightBinding flLoadingNativeAds;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so setting
   * visibility here overrides any value set on those views individually.
   */
  @NonNull
  public final Group groupMenuControl;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideline50Hor;

  /**
   * Another nested binding, built from its included root the same way as flLoadingNativeAds; the
   * raw included view itself is not kept.
   */
  @NonNull
  public final TutorialViewBinding iTutorial;

  @NonNull
  public final BTextView inviETime;

  @NonNull
  public final BTextView inviSTime;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCast;

  @NonNull
  public final AppCompatImageView ivEqualizer;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivIconRuler;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPip;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPlaySpeed;

  @NonNull
  public final AppCompatImageView ivPlayingList;

  @NonNull
  public final AppCompatImageView ivPrev;

  /**
   * Declared as a LinearLayout rather than an image view like its neighbours. bind assigns the
   * lookup result to that type, so the element carrying this id must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout ivQuality;

  @NonNull
  public final AppCompatImageView ivRatio;

  @NonNull
  public final AppCompatImageView ivRepeat;

  @NonNull
  public final AppCompatImageView ivRewind;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final AppCompatImageView ivShuffle;

  @NonNull
  public final AppCompatImageView ivSubtitle;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final LinearLayout layoutBackward;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final Guideline line50;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final LinearLayout menuBrightnessVolume;

  @NonNull
  public final LinearLayout menuEdit;

  @NonNull
  public final ConstraintLayout menuFullControl;

  @NonNull
  public final View menuFullControlBackground;

  @NonNull
  public final ConstraintLayout menuSeekbar;

  @NonNull
  public final ConstraintLayout menuTop;

  /**
   * Both this field and nativeAdsHor use one binding class but come from two included views with
   * different ids, so each refers to its own separate copy of the sub-layout.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAdsHor;

  @NonNull
  public final AppCompatSeekBar progressVideo;

  /**
   * Declared with the custom VerticalSeekBar class, so the layout element with this id must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final VerticalSeekBar seekBarRuler;

  @NonNull
  public final BTextView tvEndTime;

  @NonNull
  public final TextView tvNetworkConnection;

  @NonNull
  public final MediumSairaCondensedTextView tvQuality;

  @NonNull
  public final BTextView tvRatio;

  @NonNull
  public final BTextView tvStartTime;

  @NonNull
  public final TextView tvTuberTitle;

  @NonNull
  public final FrameLayout videoHolder;

  @NonNull
  public final BTextView videoTitle;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ConstraintLayout viewLoadingTuber;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final VerticalSeekBarWrapper viewSeekbarVolume;

  /**
   * Performs no lookup or check and only stores what it receives. bind is the path that ensures
   * each argument was actually found in the tree; calling this directly leaves that duty to the
   * caller.
   */
  public ActivityBvideoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addFragment, @NonNull Barrier barrierControlBottomWrap,
      @NonNull AppCompatImageView btnCapture, @NonNull NativeAdsScaleHeightBinding flLoadingNativeAds,
      @NonNull Group groupMenuControl, @NonNull View guideline50Hor,
      @NonNull TutorialViewBinding iTutorial, @NonNull BTextView inviETime,
      @NonNull BTextView inviSTime, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCast, @NonNull AppCompatImageView ivEqualizer,
      @NonNull AppCompatImageView ivFav, @NonNull AppCompatImageView ivForward,
      @NonNull AppCompatImageView ivIconRuler, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPip,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPlaySpeed,
      @NonNull AppCompatImageView ivPlayingList, @NonNull AppCompatImageView ivPrev,
      @NonNull LinearLayout ivQuality, @NonNull AppCompatImageView ivRatio,
      @NonNull AppCompatImageView ivRepeat, @NonNull AppCompatImageView ivRewind,
      @NonNull AppCompatImageView ivRotate, @NonNull AppCompatImageView ivShuffle,
      @NonNull AppCompatImageView ivSubtitle, @NonNull AppCompatImageView ivTimer,
      @NonNull AppCompatImageView ivTutorial, @NonNull AppCompatImageView ivVolume,
      @NonNull LinearLayout layoutBackward, @NonNull LinearLayout layoutForward,
      @NonNull Guideline line50, @NonNull ConstraintLayout llControl,
      @NonNull LottieAnimationView lottieProgress, @NonNull LinearLayout menuBrightnessVolume,
      @NonNull LinearLayout menuEdit, @NonNull ConstraintLayout menuFullControl,
      @NonNull View menuFullControlBackground, @NonNull ConstraintLayout menuSeekbar,
      @NonNull ConstraintLayout menuTop, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull NativeAdsListMusicShimmerBinding nativeAdsHor,
      @NonNull AppCompatSeekBar progressVideo, @NonNull VerticalSeekBar seekBarRuler,
      @NonNull BTextView tvEndTime, @NonNull TextView tvNetworkConnection,
      @NonNull MediumSairaCondensedTextView tvQuality, @NonNull BTextView tvRatio,
      @NonNull BTextView tvStartTime, @NonNull TextView tvTuberTitle,
      @NonNull FrameLayout videoHolder, @NonNull BTextView videoTitle, @NonNull View viewLoading,
      @NonNull ConstraintLayout viewLoadingTuber, @NonNull View viewOverlay,
      @NonNull VerticalSeekBarWrapper viewSeekbarVolume) {
    // The root parameter is named rootView but stored in rootLayout, the field that getRoot
    // returns.
    this.rootLayout = rootView;
    this.addFragment = addFragment;
    this.barrierControlBottomWrap = barrierControlBottomWrap;
    this.btnCapture = btnCapture;
    this.flLoadingNativeAds = flLoadingNativeAds;
    this.groupMenuControl = groupMenuControl;
    this.guideline50Hor = guideline50Hor;
    this.iTutorial = iTutorial;
    this.inviETime = inviETime;
    this.inviSTime = inviSTime;
    this.ivBack = ivBack;
    this.ivCast = ivCast;
    this.ivEqualizer = ivEqualizer;
    this.ivFav = ivFav;
    this.ivForward = ivForward;
    this.ivIconRuler = ivIconRuler;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.ivNext = ivNext;
    this.ivPip = ivPip;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivPlayingList = ivPlayingList;
    this.ivPrev = ivPrev;
    this.ivQuality = ivQuality;
    this.ivRatio = ivRatio;
    this.ivRepeat = ivRepeat;
    this.ivRewind = ivRewind;
    this.ivRotate = ivRotate;
    this.ivShuffle = ivShuffle;
    this.ivSubtitle = ivSubtitle;
    this.ivTimer = ivTimer;
    this.ivTutorial = ivTutorial;
    this.ivVolume = ivVolume;
    this.layoutBackward = layoutBackward;
    this.layoutForward = layoutForward;
    this.line50 = line50;
    this.llControl = llControl;
    this.lottieProgress = lottieProgress;
    this.menuBrightnessVolume = menuBrightnessVolume;
    this.menuEdit = menuEdit;
    this.menuFullControl = menuFullControl;
    this.menuFullControlBackground = menuFullControlBackground;
    this.menuSeekbar = menuSeekbar;
    this.menuTop = menuTop;
    this.nativeAds = nativeAds;
    this.nativeAdsHor = nativeAdsHor;
    this.progressVideo = progressVideo;
    this.seekBarRuler = seekBarRuler;
    this.tvEndTime = tvEndTime;
    this.tvNetworkConnection = tvNetworkConnection;
    this.tvQuality = tvQuality;
    this.tvRatio = tvRatio;
    this.tvStartTime = tvStartTime;
    this.tvTuberTitle = tvTuberTitle;
    this.videoHolder = videoHolder;
    this.videoTitle = videoTitle;
    this.viewLoading = viewLoading;
    this.viewLoadingTuber = viewLoadingTuber;
    this.viewOverlay = viewOverlay;
    this.viewSeekbarVolume = viewSeekbarVolume;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root. For an activity this is the
   * view passed to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with no parent, so the root element's layout parameters are not resolved against any
   * container and the result is attached to nothing.
   */
  @NonNull
  public static ActivityBvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource, optionally adds the root to parent, then binds it, all in that
   * order. Any lookup failure surfaces from bind as an exception, not as a null return.
   */
  @NonNull
  public static ActivityBvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, even when attachToParent is true. With a non-null
    // parent, LayoutInflater then only uses parent to build layout parameters, and the actual add
    // is done in the next step.
    View root = inflater.inflate(R.layout.a, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller asking to attach has to
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Walks the required ids in field order, keeping each found view in a local. Included
   * sub-layouts are turned into nested bindings as soon as they are found, and everything is
   * passed to the constructor at the end.
   */
  @NonNull
  public static ActivityBvideoplayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block lets each failed check jump straight past the constructor call to the
    // error code below. id is declared outside the block, so it still holds the last id tried when
    // control lands there. For example, if the first lookup succeeds but the second returns null,
    // id equals R.id.C at the break and the message names that resource.
    missingId: {
      // Each lookup assigns id before searching; that assignment is what lets the error path
      // report the right view, so any new lookup added here needs it too.
      id = R.id.q;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; a root that is not a ViewGroup therefore fails at this first lookup.
      // The generic result is cast to the declared local type on assignment, so a view of a
      // different class under this id throws ClassCastException instead of being reported as
      // missing.
      FrameLayout addFragment = ViewBindings.findChildViewById(rootView, id);
      if (addFragment == null) {
        // Leaving the block here skips all remaining lookups, so later views are never searched
        // once one is missing.
        break missingId;
      }

      id = R.id.C;
      Barrier barrierControlBottomWrap = ViewBindings.findChildViewById(rootView, id);
      if (barrierControlBottomWrap == null) {
        break missingId;
      }

      id = R.id.V;
      AppCompatImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.A1;
      // Looked up as a plain View and null-checked before its binding is built, so the nested bind
      // only ever receives a view that was found.
      View flLoadingNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingNativeAds == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what later goes to the constructor.
      NativeAdsScaleHeightBinding binding_flLoadingNativeAds = NativeAdsScaleHeightBinding.bind(flLoadingNativeAds);

      id = R.id.S1;
      Group groupMenuControl = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuControl == null) {
        break missingId;
      }

      id = R.id.b2;
      View guideline50Hor = ViewBindings.findChildViewById(rootView, id);
      if (guideline50Hor == null) {
        break missingId;
      }

      id = R.id.m2;
      View iTutorial = ViewBindings.findChildViewById(rootView, id);
      if (iTutorial == null) {
        break missingId;
      }
      // Same two-step pattern: find the included root, then wrap it.
      TutorialViewBinding binding_iTutorial = TutorialViewBinding.bind(iTutorial);

      id = R.id.S2;
      BTextView inviETime = ViewBindings.findChildViewById(rootView, id);
      if (inviETime == null) {
        break missingId;
      }

      id = R.id.T2;
      BTextView inviSTime = ViewBindings.findChildViewById(rootView, id);
      if (inviSTime == null) {
        break missingId;
      }

      id = R.id.h3;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.m3;
      AppCompatImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.A3;
      AppCompatImageView ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.C3;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.F3;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.J3;
      AppCompatImageView ivIconRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRuler == null) {
        break missingId;
      }

      id = R.id.N3;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.S3;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.T3;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.U3;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.Z3;
      AppCompatImageView ivPip = ViewBindings.findChildViewById(rootView, id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.b4;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.c4;
      AppCompatImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }

      id = R.id.d4;
      AppCompatImageView ivPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingList == null) {
        break missingId;
      }

      id = R.id.g4;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.m4;
      LinearLayout ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.n4;
      AppCompatImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.p4;
      AppCompatImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.q4;
      AppCompatImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.s4;
      AppCompatImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.z4;
      AppCompatImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.E4;
      AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.H4;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.J4;
      AppCompatImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.O4;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.U4;
      LinearLayout layoutBackward = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackward == null) {
        break missingId;
      }

      id = R.id.e5;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.t5;
      Guideline line50 = ViewBindings.findChildViewById(rootView, id);
      if (line50 == null) {
        break missingId;
      }

      id = R.id.D5;
      ConstraintLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.Z5;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.b6;
      LinearLayout menuBrightnessVolume = ViewBindings.findChildViewById(rootView, id);
      if (menuBrightnessVolume == null) {
        break missingId;
      }

      id = R.id.f6;
      LinearLayout menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      id = R.id.g6;
      ConstraintLayout menuFullControl = ViewBindings.findChildViewById(rootView, id);
      if (menuFullControl == null) {
        break missingId;
      }

      id = R.id.h6;
      View menuFullControlBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuFullControlBackground == null) {
        break missingId;
      }

      id = R.id.o6;
      ConstraintLayout menuSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (menuSeekbar == null) {
        break missingId;
      }

      id = R.id.r6;
      ConstraintLayout menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // This binding class is bound twice, here and for the next id, producing two independent
      // objects over different subtrees.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.A6;
      View nativeAdsHor = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsHor == null) {
        break missingId;
      }
      // A missing included view for either native-ad slot ends the search just like a missing
      // plain widget.
      NativeAdsListMusicShimmerBinding binding_nativeAdsHor = NativeAdsListMusicShimmerBinding.bind(nativeAdsHor);

      id = R.id.f7;
      AppCompatSeekBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.Z7;
      VerticalSeekBar seekBarRuler = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRuler == null) {
        break missingId;
      }

      id = R.id.ba;
      BTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.Da;
      TextView tvNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnection == null) {
        break missingId;
      }

      id = R.id.mb;
      MediumSairaCondensedTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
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

      id = R.id.Sb;
      TextView tvTuberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTuberTitle == null) {
        break missingId;
      }

      id = R.id.mc;
      FrameLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.sc;
      BTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.Cc;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.Dc;
      ConstraintLayout viewLoadingTuber = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTuber == null) {
        break missingId;
      }

      id = R.id.Gc;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.Lc;
      // Passing this final check means every earlier lookup returned a view and every nested
      // binding was built.
      VerticalSeekBarWrapper viewSeekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekbarVolume == null) {
        break missingId;
      }

      // The cast is the only check made on the root itself. A root of another class throws
      // ClassCastException here, after all the child lookups have already succeeded. Arguments
      // must follow the constructor's parameter order exactly, because many neighbours share a
      // type and a swapped pair would still compile.
      return new ActivityBvideoplayerBinding((ConstraintLayout) rootView, addFragment,
          barrierControlBottomWrap, btnCapture, binding_flLoadingNativeAds, groupMenuControl,
          guideline50Hor, binding_iTutorial, inviETime, inviSTime, ivBack, ivCast, ivEqualizer,
          ivFav, ivForward, ivIconRuler, ivLock, ivMore, ivMute, ivNext, ivPip, ivPlayPause,
          ivPlaySpeed, ivPlayingList, ivPrev, ivQuality, ivRatio, ivRepeat, ivRewind, ivRotate,
          ivShuffle, ivSubtitle, ivTimer, ivTutorial, ivVolume, layoutBackward, layoutForward,
          line50, llControl, lottieProgress, menuBrightnessVolume, menuEdit, menuFullControl,
          menuFullControlBackground, menuSeekbar, menuTop, binding_nativeAds, binding_nativeAdsHor,
          progressVideo, seekBarRuler, tvEndTime, tvNetworkConnection, tvQuality, tvRatio,
          tvStartTime, tvTuberTitle, videoHolder, videoTitle, viewLoading, viewLoadingTuber,
          viewOverlay, viewSeekbarVolume);
    }
    // Reached only through a break, so id names the first view that was not found; getResourceName
    // turns that numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the resource name, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
