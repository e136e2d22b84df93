/*
 * Binds a RelativeLayout-rooted layout holding a RecyclerView and two included sub-layouts, each
 * included one exposed through its own binding. bind checks the three ids in order and throws on
 * the first missing one; inflate just produces the root and delegates to bind.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentLfoldermusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final NoDataViewBinding includeLayout;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  /**
   * Plain assignment; bind is the path that ensures every argument is a view it actually found.
   */
  public FragmentLfoldermusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull NoDataViewBinding includeLayout,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.includeLayout = includeLayout;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLfoldermusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLfoldermusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself rather than parent, so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLfoldermusicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup so the exception after the block reports exactly the lookup
    // that failed; if contentRecyclerView is present but the include is not, the message names the
    // include's id.
    missingId: {
      id = R.id.d1;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.Q2;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      NoDataViewBinding binding_includeLayout = NoDataViewBinding.bind(includeLayout);

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      // Needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new FragmentLfoldermusicBinding((RelativeLayout) rootView, contentRecyclerView,
          binding_includeLayout, binding_nativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
