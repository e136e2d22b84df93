/*
 * Binds the dialog_bottom_sheet_playing_list layout, a LinearLayout root exposing eleven parts:
 * nine views and two nested bindings for included sub-layouts. bind walks the ids in a fixed
 * order. For the i_no_data and native_ads includes, it finds the included root as a plain View and
 * immediately binds it with NoRecommendViewBinding or NativeAdsListMusicShimmerBinding. A missing
 * outer view stops the walk and throws, so a returned instance has every outer view present.
 * inflate only creates the tree, optionally attaches it, and delegates to bind.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.zensatec.mytuber.R;

public final class DialogBottomSheetPlayingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout recommendContainer;

  /**
   * Nested binding for the include with id i_no_data, not a View. Its views are reached through
   * its own fields or its getRoot.
   */
  @NonNull
  public final NoRecommendViewBinding noDataView;

  @NonNull
  public final ImageView recommendArrow;

  @NonNull
  public final BImageView dismissButton;

  @NonNull
  public final BImageView moreButton;

  @NonNull
  public final ConstraintLayout recommendLayout;

  /**
   * Nested binding for the include with id native_ads; in this layout that id marks the included
   * root, which is passed to NativeAdsListMusicShimmerBinding.bind.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAdsView;

  @NonNull
  public final RecyclerView playingList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final BTextView recommendText;

  @NonNull
  public final BTextView upNextText;

  public DialogBottomSheetPlayingListBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout containerTvRecommend, @NonNull NoRecommendViewBinding iNoData,
      @NonNull ImageView ivArrowRecommend, @NonNull BImageView ivDimiss, @NonNull BImageView ivMore,
      @NonNull ConstraintLayout layoutRecommend, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull RecyclerView rvPlayinglist, @NonNull RecyclerView rvRecommend,
      @NonNull BTextView tvRecommend, @NonNull BTextView tvUpNext) {
    this.rootView = rootView;
    this.recommendContainer = containerTvRecommend;
    this.noDataView = iNoData;
    this.recommendArrow = ivArrowRecommend;
    this.dismissButton = ivDimiss;
    this.moreButton = ivMore;
    this.recommendLayout = layoutRecommend;
    this.nativeAdsView = nativeAds;
    this.playingList = rvPlayinglist;
    this.recommendList = rvRecommend;
    this.recommendText = tvRecommend;
    this.upNextText = tvUpNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetPlayingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetPlayingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_playing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetPlayingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_tv_recommend;
      FlexboxLayout containerTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (containerTvRecommend == null) {
        break missingId;
      }

      id = R.id.i_no_data;
      // The included layout's root is looked up as a plain View because only its id is needed
      // here. The typed wrapping happens on the following line.
      View iNoData = ViewBindings.findChildViewById(rootView, id);
      if (iNoData == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so whatever it checks on the included
      // layout is checked before the outer views further down are searched.
      NoRecommendViewBinding binditemNoData = NoRecommendViewBinding.bind(iNoData);

      id = R.id.iv_arrow_recommend;
      ImageView ivArrowRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRecommend == null) {
        break missingId;
      }

      id = R.id.iv_dimiss;
      BImageView ivDimiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDimiss == null) {
        break missingId;
      }

      id = R.id.iv_more;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      ConstraintLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.native_ads;
      View nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }
      // Same pattern as i_no_data: the included root is handed to the nested binding's bind, and
      // the stored field is that binding rather than the raw view.
      NativeAdsListMusicShimmerBinding binditemNativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAdsView);

      id = R.id.rv_playinglist;
      RecyclerView rvPlayinglist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayinglist == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      BTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_up_next;
      BTextView tvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNext == null) {
        break missingId;
      }

      // binditemNoData and binditemNativeAds take the positions of the nested-binding parameters.
      // The raw included views are not passed, so callers reach them through getRoot on those
      // bindings.
      return new DialogBottomSheetPlayingListBinding((LinearLayout) rootView, containerTvRecommend,
          binditemNoData, ivArrowRecommend, ivDimiss, ivMore, layoutRecommend, binditemNativeAds,
          rvPlayinglist, rvRecommend, tvRecommend, tvUpNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
