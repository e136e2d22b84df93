/*
 * Binds a layout whose root is a MotionLayout. It exposes buttons, an image view, a TabLayout, two
 * nested scroll hosts, a RecyclerView, a ViewPager2, text views, two container layouts, and two
 * included sub-layouts wrapped in their own bindings. bind resolves sixteen children by id in a
 * fixed order and throws NullPointerException naming the first missing one. The seventeenth field,
 * motionLvideo, is the root itself. The inflate overloads create the root and delegate to bind, so
 * both inflate paths apply the same checks.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.tabs.TabLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.nested.NestedScrollableHost;

public final class FragmentLvideoBinding implements ViewBinding {
  /**
   * The same object as motionLvideo; bind passes the root for both.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddVideo;

  @NonNull
  public final BImageView btnDelete;

  @NonNull
  public final NoDataViewBinding includeLayout;

  @NonNull
  public final BImageView ivMedia;

  @NonNull
  public final ConstraintLayout menuRecent;

  @NonNull
  public final TabLayout menuTablayout;

  /**
   * Not a child: bind assigns the root view here, so this and rootView refer to the same
   * MotionLayout.
   */
  @NonNull
  public final MotionLayout motionLvideo;

  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final NestedScrollableHost nesRecent;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final NestedScrollableHost scrollRv;

  @NonNull
  public final BTextView tvAllow;

  @NonNull
  public final BTextView tvPermissionContent;

  @NonNull
  public final BTextView tvRecent;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final ConstraintLayout viewPermiss;

  @NonNull
  public final ViewPager2 viewpagerContent;

  /**
   * Stores all eighteen references without checks; when built by bind, motionLvideo and rootView
   * are the same view.
   */
  public FragmentLvideoBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView btnAddVideo, @NonNull BImageView btnDelete,
      @NonNull NoDataViewBinding includeLayout, @NonNull BImageView ivMedia,
      @NonNull ConstraintLayout menuRecent, @NonNull TabLayout menuTablayout,
      @NonNull MotionLayout motionLvideo, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull NestedScrollableHost nesRecent, @NonNull RecyclerView recentRecyclerView,
      @NonNull NestedScrollableHost scrollRv, @NonNull BTextView tvAllow,
      @NonNull BTextView tvPermissionContent, @NonNull BTextView tvRecent,
      @NonNull LinearLayout viewLoading, @NonNull ConstraintLayout viewPermiss,
      @NonNull ViewPager2 viewpagerContent) {
    this.rootView = rootView;
    this.btnAddVideo = btnAddVideo;
    this.btnDelete = btnDelete;
    this.includeLayout = includeLayout;
    this.ivMedia = ivMedia;
    this.menuRecent = menuRecent;
    this.menuTablayout = menuTablayout;
    this.motionLvideo = motionLvideo;
    this.nativeAds = nativeAds;
    this.nesRecent = nesRecent;
    this.recentRecyclerView = recentRecyclerView;
    this.scrollRv = scrollRv;
    this.tvAllow = tvAllow;
    this.tvPermissionContent = tvPermissionContent;
    this.tvRecent = tvRecent;
    this.viewLoading = viewLoading;
    this.viewPermiss = viewPermiss;
    this.viewpagerContent = viewpagerContent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the MotionLayout root that bind casts;
    // attachment, if asked for, is done by addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLvideoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Sixteen lookups run in the order the fields are declared, and id is overwritten before each,
    // so a break leaves it on the view that failed. If btnAddVideo is present but btnDelete is
    // missing, id holds btnDelete's id and later lookups are never tried.
    missingId: {
      id = R.id.S;
      AppCompatImageView btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.a0;
      BImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.Q2;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Wrapped right after its own check so the included sub-layout is exposed through its
      // binding rather than as a View.
      NoDataViewBinding binding_includeLayout = NoDataViewBinding.bind(includeLayout);

      id = R.id.O3;
      BImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.n6;
      ConstraintLayout menuRecent = ViewBindings.findChildViewById(rootView, id);
      if (menuRecent == null) {
        break missingId;
      }

      id = R.id.q6;
      TabLayout menuTablayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTablayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this field, and the cast fails with
      // ClassCastException if the root is not a MotionLayout.
      MotionLayout motionLvideo = (MotionLayout) rootView;

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The second included sub-layout is wrapped the same way.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.B6;
      NestedScrollableHost nesRecent = ViewBindings.findChildViewById(rootView, id);
      if (nesRecent == null) {
        break missingId;
      }

      id = R.id.o7;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.U7;
      NestedScrollableHost scrollRv = ViewBindings.findChildViewById(rootView, id);
      if (scrollRv == null) {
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

      id = R.id.pb;
      BTextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.Cc;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.Jc;
      ConstraintLayout viewPermiss = ViewBindings.findChildViewById(rootView, id);
      if (viewPermiss == null) {
        break missingId;
      }

      id = R.id.Sc;
      ViewPager2 viewpagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContent == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and motionLvideo.
      return new FragmentLvideoBinding((MotionLayout) rootView, btnAddVideo, btnDelete,
          binding_includeLayout, ivMedia, menuRecent, menuTablayout, motionLvideo, binding_nativeAds,
          nesRecent, recentRecyclerView, scrollRv, tvAllow, tvPermissionContent, tvRecent,
          viewLoading, viewPermiss, viewpagerContent);
    }
    // getResourceName turns the integer id into the resource's name, so the message names the view
    // that failed, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
