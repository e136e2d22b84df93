/*
 * Binds the R.layout.I0 layout, rooted at a RelativeLayout, to three typed fields. bind finds the
 * empty-state include, the R.id.z6 ad include and the album list by id, in that order. It wraps
 * both includes in their own binding classes before building the instance. A missing child stops
 * binding with a NullPointerException naming that id.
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

public final class FragmentLalbumMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both includes are exposed as nested bindings, so their inner views are reached through
   * includeLayout and nativeAds.
   */
  @NonNull
  public final NoDataViewBinding includeLayout;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rvLAlbum;

  /**
   * Stores what it is given with no checks; bind is the path that finds every reference under one
   * root.
   */
  public FragmentLalbumMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDataViewBinding includeLayout, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull RecyclerView rvLAlbum) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.nativeAds = nativeAds;
    this.rvLAlbum = rvLAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLalbumMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalbumMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; adding the view is left to the next
    // step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.I0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalbumMusicBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the id that just failed, which the message below reports.
    missingId: {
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
      // The nested bind runs as soon as R.id.z6 is found, so a fault inside that include is thrown
      // before R.id.G7 is looked up.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.G7;
      RecyclerView rvLAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvLAlbum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLalbumMusicBinding((RelativeLayout) rootView, binding_includeLayout,
          binding_nativeAds, rvLAlbum);
    }
    // Example: if only R.id.G7 is absent, id equals R.id.G7 after the break, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
