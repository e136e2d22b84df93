/*
 * Binds the views of the R.layout.F0 layout, rooted at a LinearLayout, to final typed fields.
 * Inflation goes through the three-argument inflate, which always ends in bind. bind looks up
 * twelve children by id in a fixed order and turns the R.id.z6 include into a
 * NativeAdsListMusicShimmerBinding. It then builds the instance, so a returned binding always has
 * every field set. A missing child stops binding with a NullPointerException naming that id.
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

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final RecyclerView contentRecyclerViewHis;

  @NonNull
  public final ConstraintLayout menuMoreHistory;

  /**
   * Wraps the included R.id.z6 sub-layout, so its inner views are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final RecyclerView rvControlCenter;

  @NonNull
  public final BTextView tvHistory;

  @NonNull
  public final BTextView tvSeeAllHis;

  @NonNull
  public final BTextView tvVersion;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewList;

  /**
   * Assigns the given references as they are, with no checks; bind is the path that guarantees
   * they were all found under one root.
   */
  public FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnRate, @NonNull RecyclerView contentRecyclerViewHis,
      @NonNull ConstraintLayout menuMoreHistory, @NonNull NativeAdsListMusicShimmerBinding nativeAds,
      @NonNull RecyclerView rvControlCenter, @NonNull BTextView tvHistory,
      @NonNull BTextView tvSeeAllHis, @NonNull BTextView tvVersion, @NonNull View viewLine,
      @NonNull LinearLayout viewList) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnLanguage = btnLanguage;
    this.btnRate = btnRate;
    this.contentRecyclerViewHis = contentRecyclerViewHis;
    this.menuMoreHistory = menuMoreHistory;
    this.nativeAds = nativeAds;
    this.rvControlCenter = rvControlCenter;
    this.tvHistory = tvHistory;
    this.tvSeeAllHis = tvSeeAllHis;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller gets a detached root to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so the inflater only borrows parent for
    // layout params and the view is added below.
    View root = inflater.inflate(R.layout.F0, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is fine when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // After any break, id keeps the value just tried, which is how the error message below can
    // name the missing view.
    int id;
    missingId: {
      id = R.id.h0;
      // The generic lookup casts to LinearLayout on assignment, so a view of another type under
      // R.id.h0 throws ClassCastException, not the missing-view exception.
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.n0;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.e1;
      RecyclerView contentRecyclerViewHis = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerViewHis == null) {
        break missingId;
      }

      id = R.id.k6;
      ConstraintLayout menuMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreHistory == null) {
        break missingId;
      }

      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Nested binding happens immediately, so a fault inside the included layout surfaces here
      // before R.id.B7 and the remaining ids are looked up.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.B7;
      RecyclerView rvControlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvControlCenter == null) {
        break missingId;
      }

      id = R.id.la;
      BTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.xb;
      BTextView tvSeeAllHis = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllHis == null) {
        break missingId;
      }

      id = R.id.Yb;
      BTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.Ac;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.Bc;
      LinearLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, btnFeedback, btnLanguage, btnRate,
          contentRecyclerViewHis, menuMoreHistory, binding_nativeAds, rvControlCenter, tvHistory,
          tvSeeAllHis, tvVersion, viewLine, viewList);
    }
    // Example: with only R.id.Yb missing, the nine lookups before it pass, id is R.id.Yb, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
