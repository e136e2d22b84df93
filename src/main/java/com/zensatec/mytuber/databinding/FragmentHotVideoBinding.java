/*
 * Binds the views of the R.layout.G0 layout, rooted at a ConstraintLayout, to final typed fields
 * for fragment code. The inflate overloads create the hierarchy and hand its root to bind, which
 * resolves twelve children by id in a fixed order. Three of those children are includes that bind
 * wraps in their own binding classes as it meets them. The first child not found ends binding with
 * a NullPointerException naming its id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentHotVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BTextView artistName;

  /**
   * The loading and empty-state includes are each wrapped in their own binding, so their inner
   * views are reached through iLoading and iNoData.
   */
  @NonNull
  public final LayoutLoadingBinding iLoading;

  @NonNull
  public final NoDataViewBinding iNoData;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final BImageView ivSearch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Under the same R.id.z6 id, this class wraps the include as NativeAdsScaleHeightShimmerBinding,
   * while FragmentHistoryBinding wraps its R.id.z6 include as NativeAdsListMusicShimmerBinding.
   * Each binding class fixes the wrapper type for its own layout.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlTopSong;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * A ConstraintLayout found by id among the root's descendants, distinct from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final BTextView txtTopVideo;

  /**
   * Stores the supplied references unchanged; nothing here checks that they belong together, which
   * bind ensures by finding all of them under one root.
   */
  public FragmentHotVideoBinding(@NonNull ConstraintLayout rootView, @NonNull BTextView artistName,
      @NonNull LayoutLoadingBinding iLoading, @NonNull NoDataViewBinding iNoData,
      @NonNull BImageView ivBack, @NonNull BImageView ivSearch, @NonNull LinearLayout linearLayout,
      @NonNull NativeAdsScaleHeightShimmerBinding nativeAds, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlTopSong, @NonNull RecyclerView rvCategory,
      @NonNull ConstraintLayout topLayout, @NonNull BTextView txtTopVideo) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.iLoading = iLoading;
    this.iNoData = iNoData;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.linearLayout = linearLayout;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
    this.rlTopSong = rlTopSong;
    this.rvCategory = rvCategory;
    this.topLayout = topLayout;
    this.txtTopVideo = txtTopVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so nothing is added to a container and no
    // parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate layout params here because attachToRoot is false; adding the
    // view to parent is left to the next step.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, reaching the
    // error path with id still holding the id that failed.
    missingId: {
      id = R.id.v;
      BTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.k2;
      View iLoading = ViewBindings.findChildViewById(rootView, id);
      if (iLoading == null) {
        break missingId;
      }
      // LayoutLoadingBinding.bind runs right away, so a fault inside the loading include is thrown
      // from there before R.id.l2 is looked up.
      LayoutLoadingBinding binding_iLoading = LayoutLoadingBinding.bind(iLoading);

      id = R.id.l2;
      View iNoData = ViewBindings.findChildViewById(rootView, id);
      if (iNoData == null) {
        break missingId;
      }
      NoDataViewBinding binding_iNoData = NoDataViewBinding.bind(iNoData);

      id = R.id.h3;
      // The generic lookup casts to BImageView here; a view of a different class under R.id.h3
      // throws ClassCastException instead of the missing-view exception.
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.u4;
      BImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.v5;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.p7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v7;
      LinearLayout rlTopSong = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSong == null) {
        break missingId;
      }

      id = R.id.z7;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.T8;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.jc;
      BTextView txtTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtTopVideo == null) {
        break missingId;
      }

      // All twelve lookups succeeded to reach this point; the cast still requires the root to be a
      // ConstraintLayout.
      return new FragmentHotVideoBinding((ConstraintLayout) rootView, artistName, binding_iLoading,
          binding_iNoData, ivBack, ivSearch, linearLayout, binding_nativeAds, recyclerView,
          rlTopSong, rvCategory, topLayout, txtTopVideo);
    }
    // Example: if R.id.T8 is the first absent id, the earlier lookups passed, id equals R.id.T8,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
