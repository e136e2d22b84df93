/*
 * Gives typed access to the views of one layout whose root is a LinearLayout, so callers reach
 * each child without their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each required child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and only then builds the instance. If any lookup
 * fails, bind throws with the name of the first missing id rather than returning a partly filled
 * object.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.peanut.libsimplefastscroll.views.FastScrollRecyclerView;
import com.zensatec.mytuber.R;

public final class FragmentLallmusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPlayShuffle;

  @NonNull
  public final FastScrollRecyclerView contentRecyclerView;

  /**
   * A binding for an included sub-layout, not a View; its views are reached through that object.
   */
  @NonNull
  public final NoDataViewBinding includeLayout;

  @NonNull
  public final BImageView ivSort;

  @NonNull
  public final LinearLayout menuShuffle;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final BTextView tvShuffleAll;

  public FragmentLallmusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPlayShuffle, @NonNull FastScrollRecyclerView contentRecyclerView,
      @NonNull NoDataViewBinding includeLayout, @NonNull BImageView ivSort,
      @NonNull LinearLayout menuShuffle, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull BTextView tvShuffleAll) {
    this.rootView = rootView;
    this.btnPlayShuffle = btnPlayShuffle;
    this.contentRecyclerView = contentRecyclerView;
    this.includeLayout = includeLayout;
    this.ivSort = ivSort;
    this.menuShuffle = menuShuffle;
    this.nativeAds = nativeAds;
    this.tvShuffleAll = tvShuffleAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLallmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLallmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs, while a
    // non-null parent still supplies layout params; attaching is done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLallmusicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, after a break it still holds the lookup that
    // failed; if btnPlayShuffle is found but contentRecyclerView is not, id is left at
    // contentRecyclerView's id and no later view is checked.
    missingId: {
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

      id = R.id.Q2;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Looked up as a plain View, then wrapped by the sub-layout's own bind to give includeLayout
      // its binding type.
      NoDataViewBinding binding_includeLayout = NoDataViewBinding.bind(includeLayout);

      id = R.id.B4;
      BImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.p6;
      LinearLayout menuShuffle = ViewBindings.findChildViewById(rootView, id);
      if (menuShuffle == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.yb;
      BTextView tvShuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffleAll == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; another root type fails here with a
      // ClassCastException.
      return new FragmentLallmusicBinding((LinearLayout) rootView, btnPlayShuffle,
          contentRecyclerView, binding_includeLayout, ivSort, menuShuffle, binding_nativeAds,
          tvShuffleAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
