/*
 * Binds an artist page whose MotionLayout root holds name and bio text, a cover image, play-all
 * and shuffle controls, a fast-scroll song list, a no-file placeholder and two included layouts
 * for shimmer and native ads. bind looks up sixteen child views by id in field order and wraps the
 * two included roots in their own binding classes. It constructs the object only when every lookup
 * succeeds. inflate builds the tree and then calls bind.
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

public final class FragmentSongByArtistBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final BTextView artistName;

  /**
   * Filled from the constructor's artistName2 parameter; bind passes the KExpandableTextView found
   * under R.id.w here.
   */
  @NonNull
  public final KExpandableTextView artistBio;

  @NonNull
  public final Barrier barrierInformation;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final LinearLayout btnPlayShuffle;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  /**
   * Included layouts such as this one are held as their binding objects, so their inner views are
   * reached through the included binding rather than by id on this root.
   */
  @NonNull
  public final LayoutShimmerSongAdapterBinding includeShimmer;

  @NonNull
  public final BImageView ivAddPlaylist;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final ImageFilterView ivCover;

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
   * The parameter order matches the order in which bind resolves the views, and bind passes its
   * locals in exactly that order.
   */
  public FragmentSongByArtistBinding(@NonNull MotionLayout rootView,
      @NonNull BTextView artistName, @NonNull KExpandableTextView artistName2,
      @NonNull Barrier barrierInformation, @NonNull LinearLayout btnPlayAll,
      @NonNull LinearLayout btnPlayShuffle, @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull LayoutShimmerSongAdapterBinding includeShimmer, @NonNull BImageView ivAddPlaylist,
      @NonNull BImageView ivBack, @NonNull ImageFilterView ivCover,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds, @NonNull LinearLayout noFile,
      @NonNull BTextView songNumber, @NonNull BTextView tvPlayAll, @NonNull BTextView tvShuffleAll,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistBio = artistName2;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is a MotionLayout here, not a ConstraintLayout, and this getter returns it with that
   * type so MotionLayout calls need no cast.
   */
  @NonNull
  public MotionLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentSongByArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongByArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so parent only supplies layout params; the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongByArtistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id before the lookup, so a break reports exactly the first missing
    // view. For example, if the cover under R.id.t3 is absent, id stays R.id.t3 after the ten
    // earlier lookups have succeeded, and nativeAds, noFile and the later views are never looked
    // up.
    missingId: {
      id = R.id.v;
      BTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.w;
      KExpandableTextView artistBio = ViewBindings.findChildViewById(rootView, id);
      if (artistBio == null) {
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
      // The included root is found as a plain View and only then handed to
      // LayoutShimmerSongAdapterBinding.bind; the null check runs first, so a missing include is
      // reported under R.id.O2.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LayoutShimmerSongAdapterBinding binding_includeShimmer = LayoutShimmerSongAdapterBinding.bind(includeShimmer);

      id = R.id.c3;
      BImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      // The settings binding uses the same id for its back image; the lookup searches only inside
      // this rootView, so the two layouts do not clash.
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

      // R.id.z6 is also the native-ad include id in the search child binding; here too the found
      // root is wrapped by NativeAdsScaleHeightShimmerBinding.bind.
      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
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

      // The cast to MotionLayout runs only after every lookup succeeds, so a root of another type
      // fails with a ClassCastException rather than the missing-view message.
      return new FragmentSongByArtistBinding((MotionLayout) rootView, artistName, artistBio,
          barrierInformation, btnPlayAll, btnPlayShuffle, contentRecyclerView, binding_includeShimmer,
          ivAddPlaylist, ivBack, ivCover, binding_nativeAds, noFile, songNumber, tvPlayAll,
          tvShuffleAll, viewTop);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message that
    // the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
