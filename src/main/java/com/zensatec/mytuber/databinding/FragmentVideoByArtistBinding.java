/*
 * Wraps a layout whose root is a MotionLayout and exposes its children as final fields. These
 * cover name and count text views, a barrier, play-all and shuffle rows, a fast-scroll list, cover
 * and action images, an empty-state row, a top container, and two nested bindings for a shimmer
 * placeholder and a native-ad area. Both inflate overloads end in bind. bind checks sixteen
 * lookups in a fixed order, binds each include as soon as its view is found, and stops at the
 * first missing view. It then throws with that view's resource name instead of returning a partly
 * filled binding.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.peanut.libsimplefastscroll.views.FastScrollRecyclerView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.KExpandableTextView;

public final class FragmentVideoByArtistBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final BTextView artistName;

  @NonNull
  public final KExpandableTextView artistName2;

  @NonNull
  public final Barrier barrierInformation;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final LinearLayout btnPlayShuffle;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  /**
   * This is a nested binding over the included view. Its own fields are resolved by its bind, not
   * by this class.
   */
  @NonNull
  public final LayoutShimmerVideoAdapterBinding includeShimmer;

  @NonNull
  public final BImageView ivAddPlaylist;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final ImageFilterView ivCover;

  /**
   * Another nested binding. bind creates it from the view found under its include id.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final LinearLayout noFile;

  @NonNull
  public final BTextView songNumber;

  @NonNull
  public final BTextView tvPlayAll;

  @NonNull
  public final BTextView tvShuffleAll;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Arguments are positional. Swapping two of the same type, such as btnPlayAll and btnPlayShuffle
   * or tvPlayAll and tvShuffleAll, still compiles but wires the wrong views.
   */
  public FragmentVideoByArtistBinding(@NonNull MotionLayout rootView,
      @NonNull BTextView artistName, @NonNull KExpandableTextView artistName2,
      @NonNull Barrier barrierInformation, @NonNull LinearLayout btnPlayAll,
      @NonNull LinearLayout btnPlayShuffle, @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull LayoutShimmerVideoAdapterBinding includeShimmer,
      @NonNull BImageView ivAddPlaylist, @NonNull BImageView ivBack,
      @NonNull ImageFilterView ivCover, @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull LinearLayout noFile, @NonNull BTextView songNumber, @NonNull BTextView tvPlayAll,
      @NonNull BTextView tvShuffleAll, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistName2 = artistName2;
    this.barrierInformation = barrierInformation;
    this.btnPlayAll = btnPlayAll;
    this.btnPlayShuffle = btnPlayShuffle;
    this.contentRecyclerView = contentRecyclerView;
    this.includeShimmer = includeShimmer;
    this.ivAddPlaylist = ivAddPlaylist;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.nativeAds = nativeAds;
    this.noFile = noFile;
    this.songNumber = songNumber;
    this.tvPlayAll = tvPlayAll;
    this.tvShuffleAll = tvShuffleAll;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the MotionLayout passed in, so callers can use motion APIs without casting.
    return rootView;
  }

  @NonNull
  public static FragmentVideoByArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root therefore gets no LayoutParams from a
    // parent, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoByArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes inflate return the layout root itself,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoByArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the order below, so only the first missing view is ever reported.
    missingId: {
      id = R.id.v;
      BTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.w;
      // artistName2 has a different view class from artistName. The generic lookup infers its type
      // from the assignment, so a view of another class under this id fails at this assignment.
      KExpandableTextView artistName2 = ViewBindings.findChildViewById(rootView, id);
      if (artistName2 == null) {
        break missingId;
      }

      id = R.id.D;
      Barrier barrierInformation = ViewBindings.findChildViewById(rootView, id);
      if (barrierInformation == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout btnPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout btnPlayShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayShuffle == null) {
        break missingId;
      }

      id = R.id.d1;
      FastScrollRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.O2;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // A missing child inside the shimmer include throws from this nested bind, before the
      // remaining lookups run.
      LayoutShimmerVideoAdapterBinding binding_includeShimmer = LayoutShimmerVideoAdapterBinding.bind(includeShimmer);

      id = R.id.c3;
      BImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      // Ids are app-wide resources, so this id can also name views in other layouts. The lookup is
      // limited to the hierarchy under rootView.
      id = R.id.h3;
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.t3;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Wrapped at once, like the shimmer include, so failures inside it surface here.
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.I6;
      LinearLayout noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.j8;
      BTextView songNumber = ViewBindings.findChildViewById(rootView, id);
      if (songNumber == null) {
        break missingId;
      }

      id = R.id.gb;
      BTextView tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.yb;
      BTextView tvShuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffleAll == null) {
        break missingId;
      }

      id = R.id.Nc;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a MotionLayout root. Other root types throw ClassCastException only
      // after every child has been found.
      return new FragmentVideoByArtistBinding((MotionLayout) rootView, artistName,
          artistName2, barrierInformation, btnPlayAll, btnPlayShuffle, contentRecyclerView,
          binding_includeShimmer, ivAddPlaylist, ivBack, ivCover, binding_nativeAds, noFile,
          songNumber, tvPlayAll, tvShuffleAll, viewTop);
    }
    // id still holds the last id assigned, the one whose lookup returned null. For example, if
    // every view up to noFile is found but songNumber is missing, the message names songNumber's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
