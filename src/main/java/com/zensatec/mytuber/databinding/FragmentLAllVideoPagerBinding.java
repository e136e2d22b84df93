/*
 * Binds the R.layout.H0 layout, rooted at a ConstraintLayout, to typed fields. bind looks up three
 * children by id: the empty-state include, the R.id.z6 ad include and the content list.
 * motionVideoPager is not looked up at all but taken from the root, so it always refers to the
 * same object as rootView. The first child not found ends binding with a NullPointerException
 * naming its id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentLAllVideoPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoDataViewBinding includeLayout;

  /**
   * Always the same object as rootView, since bind sets it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout motionVideoPager;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Assigns references as given; callers building this directly should pass the root for both
   * rootView and motionVideoPager to match what bind does.
   */
  public FragmentLAllVideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataViewBinding includeLayout, @NonNull ConstraintLayout motionVideoPager,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.motionVideoPager = motionVideoPager;
    this.nativeAds = nativeAds;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLAllVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLAllVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is added separately
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLAllVideoPagerBinding bind(@NonNull View rootView) {
    int id;
    // id always keeps the id just tried, so the message after this block names the first missing
    // child.
    missingId: {
      id = R.id.Q2;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      NoDataViewBinding binding_includeLayout = NoDataViewBinding.bind(includeLayout);

      // The root view itself is the motion video pager layout
      ConstraintLayout motionVideoPager = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException before R.id.z6 is checked.
      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.A7;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as motionVideoPager, so both fields end up holding
      // one view.
      return new FragmentLAllVideoPagerBinding((ConstraintLayout) rootView, binding_includeLayout,
          motionVideoPager, binding_nativeAds, rvContent);
    }
    // Example: if R.id.A7 is missing, the two includes were found, id is R.id.A7, and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
