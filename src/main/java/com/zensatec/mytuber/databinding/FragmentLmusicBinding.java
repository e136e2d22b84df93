/*
 * Binds a layout rooted in a ConstraintLayout with an image view, a TabLayout, a ViewPager2, two
 * text views, a LinearLayout, a nested ConstraintLayout and one included sub-layout. bind resolves
 * these eight children in a fixed order and turns the include into its own binding. It throws
 * NullPointerException with the resource name of the first child it cannot find. The inflate
 * overloads only create the root view and pass it to bind, so both paths apply the same checks.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.tabs.TabLayout;
import com.zensatec.mytuber.R;

public final class FragmentLmusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView ivMedia;

  /**
   * Binding object of the included sub-layout rather than a View.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BTextView tvAllow;

  @NonNull
  public final BTextView tvPermissionContent;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewPermiss;

  /**
   * Takes views already resolved, one argument per field, and validates none of them.
   */
  public FragmentLmusicBinding(@NonNull ConstraintLayout rootView, @NonNull BImageView ivMedia,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds, @NonNull TabLayout tabLayout,
      @NonNull BTextView tvAllow, @NonNull BTextView tvPermissionContent,
      @NonNull LinearLayout viewLoading, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewPermiss) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.nativeAds = nativeAds;
    this.tabLayout = tabLayout;
    this.tvAllow = tvAllow;
    this.tvPermissionContent = tvPermissionContent;
    this.viewLoading = viewLoading;
    this.viewPager = viewPager;
    this.viewPermiss = viewPermiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLmusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attaching, so inflate returns the layout root for
    // bind; the manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLmusicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing
    // only the first in this order is reported; with both tabLayout and viewPager absent, the
    // message names tabLayout's id.
    missingId: {
      id = R.id.O3;
      BImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The include's root is only known to be a View, so it is handed to the sub-layout's bind
      // for typed access.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.E8;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.u9;
      BTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.bb;
      BTextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.Cc;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.vc;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.Jc;
      ConstraintLayout viewPermiss = ViewBindings.findChildViewById(rootView, id);
      if (viewPermiss == null) {
        break missingId;
      }

      return new FragmentLmusicBinding((ConstraintLayout) rootView, ivMedia, binding_nativeAds,
          tabLayout, tvAllow, tvPermissionContent, viewLoading, viewPager, viewPermiss);
    }
    // Reached only when a lookup broke out of the block; id is the failed lookup's id at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
