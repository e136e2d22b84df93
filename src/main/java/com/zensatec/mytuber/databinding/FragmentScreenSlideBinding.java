/*
 * Binds one inflated layout whose root is a MotionLayout, holding eight child view fields plus one
 * nested binding built from a ninth child view. inflate builds the tree and calls bind, which
 * looks up each ID in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it. The nested binding comes from passing the found child to
 * NativeAdsListMusicShimmerBinding.bind, so a successful bind also depends on that class accepting
 * the child.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.nested.NestedScrollableHost;

public final class FragmentScreenSlideBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final BImageView btnDelete;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ConstraintLayout menuRecent;

  /**
   * Holds a binding object, not a view, so code reaches the views under that child through this
   * field's own members.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final NestedScrollableHost nesRecent;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final LinearLayout rlTopSong;

  @NonNull
  public final BTextView tvRecent;

  @NonNull
  public final BTextView txtTopSong;

  public FragmentScreenSlideBinding(@NonNull MotionLayout rootView, @NonNull BImageView btnDelete,
      @NonNull RecyclerView contentRecyclerView, @NonNull ConstraintLayout menuRecent,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds, @NonNull NestedScrollableHost nesRecent,
      @NonNull RecyclerView recentRecyclerView, @NonNull LinearLayout rlTopSong,
      @NonNull BTextView tvRecent, @NonNull BTextView txtTopSong) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.contentRecyclerView = contentRecyclerView;
    this.menuRecent = menuRecent;
    this.nativeAds = nativeAds;
    this.nesRecent = nesRecent;
    this.recentRecyclerView = recentRecyclerView;
    this.rlTopSong = rlTopSong;
    this.tvRecent = tvRecent;
    this.txtTopSong = txtTopSong;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the inflated root is returned detached, and addView runs
    // only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one, so a failure reports the
      // first absent view only.
      id = R.id.a0;
      BImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.d1;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.n6;
      ConstraintLayout menuRecent = ViewBindings.findChildViewById(rootView, id);
      if (menuRecent == null) {
        break missingId;
      }

      id = R.id.z6;
      // Looked up as a plain View because it is only handed to the nested bind below. The null
      // check still reports this ID through the normal error path if the child itself is absent.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method. It never
      // reaches the missing-view code below, so its message comes from the nested lookups, not
      // from this method's ID.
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

      id = R.id.v7;
      LinearLayout rlTopSong = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSong == null) {
        break missingId;
      }

      id = R.id.pb;
      BTextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.ic;
      BTextView txtTopSong = ViewBindings.findChildViewById(rootView, id);
      if (txtTopSong == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only after all nine lookups succeed, so a root of another
      // type yields ClassCastException even though every child was found.
      return new FragmentScreenSlideBinding((MotionLayout) rootView, btnDelete, contentRecyclerView,
          menuRecent, binding_nativeAds, nesRecent, recentRecyclerView, rlTopSong, tvRecent,
          txtTopSong);
    }
    // Resolves the numeric ID left by the failed lookup into its resource name through the root
    // view's Resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
