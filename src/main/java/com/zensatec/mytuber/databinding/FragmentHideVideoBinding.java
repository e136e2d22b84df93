/*
 * Holds typed references to the views of the R.layout.E0 layout, whose root is a ConstraintLayout,
 * so fragment code reaches them without repeated lookups. Both inflate overloads end in bind,
 * which finds each required child by id in a fixed order. It wraps each included sub-layout in its
 * own binding class, then passes everything to the constructor. A binding can also be built
 * straight from an already-inflated view by calling bind. If any child is missing, binding stops
 * with a NullPointerException that names the missing id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zensatec.mytuber.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout class it holds.
 */
public final class FragmentHideVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admob;

  @NonNull
  public final FloatingActionButton fbOpenFolder;

  /**
   * Bindings for included layouts hold the views inside each include. Their own bind methods fill
   * them during this class's bind, so a missing inner view fails before this constructor is
   * reached.
   */
  @NonNull
  public final LayoutShimmerVideoAdapterBinding includeShimmer;

  @NonNull
  public final LayoutShimmerFolderAdapterBinding includeShimmerFolder;

  @NonNull
  public final LayoutNoResultFoundBinding layoutNotFound;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMoveToPrivacy;

  @NonNull
  public final NoDataViewBinding noDataView;

  @NonNull
  public final RecyclerView rvHideItem;

  @NonNull
  public final ToolbarHideVideoBinding toolbar;

  @NonNull
  public final TextView tvMoveToPrivacy;

  @NonNull
  public final BTextView tvNoData;

  /**
   * Only stores references and does no lookup or check, so views passed here directly are not
   * verified to come from one inflated hierarchy.
   */
  public FragmentHideVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout admob,
      @NonNull FloatingActionButton fbOpenFolder,
      @NonNull LayoutShimmerVideoAdapterBinding includeShimmer,
      @NonNull LayoutShimmerFolderAdapterBinding includeShimmerFolder,
      @NonNull LayoutNoResultFoundBinding layoutNotFound, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMoveToPrivacy, @NonNull NoDataViewBinding noDataView,
      @NonNull RecyclerView rvHideItem, @NonNull ToolbarHideVideoBinding toolbar,
      @NonNull TextView tvMoveToPrivacy, @NonNull BTextView tvNoData) {
    this.rootView = rootView;
    this.admob = admob;
    this.fbOpenFolder = fbOpenFolder;
    this.includeShimmer = includeShimmer;
    this.includeShimmerFolder = includeShimmerFolder;
    this.layoutNotFound = layoutNotFound;
    this.llEmpty = llEmpty;
    this.llMoveToPrivacy = llMoveToPrivacy;
    this.noDataView = noDataView;
    this.rvHideItem = rvHideItem;
    this.toolbar = toolbar;
    this.tvMoveToPrivacy = tvMoveToPrivacy;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's XML
    // layout attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent
    // without adding the view. The returned view is therefore always the layout root, never
    // parent.
    View root = inflater.inflate(R.layout.E0, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHideVideoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Only the first missing view in lookup order is reported.
    int id;
    missingId: {
      id = R.id.t;
      // findChildViewById is generic, so the result is cast to FrameLayout on assignment. A view
      // with this id of another type throws ClassCastException instead of taking the missing-view
      // path.
      FrameLayout admob = ViewBindings.findChildViewById(rootView, id);
      if (admob == null) {
        break missingId;
      }

      id = R.id.z1;
      FloatingActionButton fbOpenFolder = ViewBindings.findChildViewById(rootView, id);
      if (fbOpenFolder == null) {
        break missingId;
      }

      id = R.id.O2;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a missing view inside it throws
      // from LayoutShimmerVideoAdapterBinding.bind before R.id.P2 and later ids are checked.
      LayoutShimmerVideoAdapterBinding binding_includeShimmer = LayoutShimmerVideoAdapterBinding.bind(includeShimmer);

      id = R.id.P2;
      View includeShimmerFolder = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerFolder == null) {
        break missingId;
      }
      LayoutShimmerFolderAdapterBinding binding_includeShimmerFolder = LayoutShimmerFolderAdapterBinding.bind(includeShimmerFolder);

      id = R.id.h5;
      View layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }
      LayoutNoResultFoundBinding binding_layoutNotFound = LayoutNoResultFoundBinding.bind(layoutNotFound);

      id = R.id.G5;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.L5;
      LinearLayout llMoveToPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMoveToPrivacy == null) {
        break missingId;
      }

      id = R.id.H6;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      NoDataViewBinding binding_noDataView = NoDataViewBinding.bind(noDataView);

      id = R.id.F7;
      RecyclerView rvHideItem = ViewBindings.findChildViewById(rootView, id);
      if (rvHideItem == null) {
        break missingId;
      }

      id = R.id.S8;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHideVideoBinding binding_toolbar = ToolbarHideVideoBinding.bind(toolbar);

      id = R.id.Ba;
      TextView tvMoveToPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToPrivacy == null) {
        break missingId;
      }

      id = R.id.Ia;
      BTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, after every child lookup has succeeded.
      return new FragmentHideVideoBinding((ConstraintLayout) rootView, admob, fbOpenFolder,
          binding_includeShimmer, binding_includeShimmerFolder, binding_layoutNotFound, llEmpty,
          llMoveToPrivacy, binding_noDataView, rvHideItem, binding_toolbar, tvMoveToPrivacy,
          tvNoData);
    }
    // Example: if R.id.F7 is absent, all earlier lookups passed, id equals R.id.F7, and the
    // message ends with the full resource name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
