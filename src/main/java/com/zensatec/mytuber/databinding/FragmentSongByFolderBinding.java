/*
 * Gives typed access to every view that the folder song list screen needs from one inflated
 * layout, so callers do not have to look up views by id themselves. The inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child in a fixed order, wraps
 * the two included sub-layouts in their own binding classes, and then hands everything to the
 * constructor. If any required view is absent, bind throws and no instance is created, so a
 * finished instance holds a non-null value in every field.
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

/**
 * Holds one final reference per required view, plus nested bindings for two included sub-layouts.
 * Each field is set once in the constructor and never reassigned.
 */
public final class FragmentSongByFolderBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final Barrier barrierInformation;

  @NonNull
  public final LinearLayout btnPlayAll;

  @NonNull
  public final LinearLayout btnPlayShuffle;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  @NonNull
  public final BTextView folderName;

  @NonNull
  public final KExpandableTextView folderName2;

  @NonNull
  public final KExpandableTextView folderPath;

  /**
   * This is the binding object built from the included view, not the view itself; its root is
   * reached through that binding.
   */
  @NonNull
  public final LayoutShimmerSongAdapterBinding includeShimmer;

  @NonNull
  public final BImageView ivAddPlaylist;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final ImageFilterView ivCover;

  /**
   * Like includeShimmer, this field is a nested binding that wraps an included sub-layout rather
   * than a raw view.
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
   * Stores the arguments without checking them. The normal caller is bind, which reaches this call
   * only after every lookup has returned a non-null view.
   */
  public FragmentSongByFolderBinding(@NonNull MotionLayout rootView, @NonNull Barrier barrierInformation,
      @NonNull LinearLayout btnPlayAll, @NonNull LinearLayout btnPlayShuffle,
      @NonNull FastScrollRecyclerView contentRecyclerView, @NonNull BTextView folderName,
      @NonNull KExpandableTextView folderName2, @NonNull KExpandableTextView folderPath,
      @NonNull LayoutShimmerSongAdapterBinding includeShimmer,
      @NonNull BImageView ivAddPlaylist, @NonNull BImageView ivBack, @NonNull ImageFilterView ivCover,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull LinearLayout noFile, @NonNull BTextView songNumber, @NonNull BTextView tvPlayAll,
      @NonNull BTextView tvShuffleAll, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.barrierInformation = barrierInformation;
    this.btnPlayAll = btnPlayAll;
    this.btnPlayShuffle = btnPlayShuffle;
    this.contentRecyclerView = contentRecyclerView;
    this.folderName = folderName;
    this.folderName2 = folderName2;
    this.folderPath = folderPath;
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

  @NonNull
  public static FragmentSongByFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are used and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongByFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, and bind needs
    // that root. The parent still supplies layout params, and addView attaches the root
    // afterwards. The parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongByFolderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.D;
      // Each lookup searches rootView's descendants and breaks out at the first null, so later
      // lookups are skipped. For example, if this call returns null, id is still R.id.D, and the
      // exception below reports that resource name.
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
      FastScrollRecyclerView layoutRcvContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcvContent == null) {
        break missingId;
      }

      id = R.id.B1;
      BTextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.C1;
      KExpandableTextView txtFolderPathExtend = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderPathExtend == null) {
        break missingId;
      }

      id = R.id.D1;
      KExpandableTextView txtFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderPath == null) {
        break missingId;
      }

      id = R.id.O2;
      // The included sub-layout's root is fetched as a plain View and then wrapped by that
      // layout's own bind call.
      View layoutShimmerSongAdapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerSongAdapter == null) {
        break missingId;
      }
      LayoutShimmerSongAdapterBinding binding_layoutShimmerSongAdapter = LayoutShimmerSongAdapterBinding.bind(layoutShimmerSongAdapter);

      id = R.id.c3;
      BImageView addPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylist == null) {
        break missingId;
      }

      id = R.id.h3;
      BImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.t3;
      ImageFilterView imvFolder = ViewBindings.findChildViewById(rootView, id);
      if (imvFolder == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAdsLayoutOnList = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsLayoutOnList == null) {
        break missingId;
      }
      NativeAdsScaleHeightShimmerBinding binding_nativeAdsLayoutOnList = NativeAdsScaleHeightShimmerBinding.bind(nativeAdsLayoutOnList);

      id = R.id.I6;
      LinearLayout noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.j8;
      BTextView txtSongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSongCount == null) {
        break missingId;
      }

      id = R.id.gb;
      BTextView tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.yb;
      BTextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      id = R.id.Nc;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MotionLayout. The arguments
      // must follow the constructor's parameter order even though the local names differ; for
      // example, layoutRcvContent becomes contentRecyclerView and txtFolderPathExtend becomes
      // folderName2.
      return new FragmentSongByFolderBinding((MotionLayout) rootView, barrierInformation, btnPlayAll, btnPlayShuffle,
          layoutRcvContent, txtFolderName, txtFolderPathExtend, txtFolderPath,
          binding_layoutShimmerSongAdapter, addPlaylist, back, imvFolder,
          binding_nativeAdsLayoutOnList, noFile, txtSongCount, tvPlayAll, tvShuffle, topView);
    }
    // Reached only through a break. The numeric id of the failed lookup is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public MotionLayout getRootLayout() {
    return rootView;
  }
}
