/*
 * Gives typed access to the views of the fragment_download layout, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and end in bind, and bind also
 * works on a root inflated elsewhere. bind looks up each required child by id and hands the two
 * included layouts to their own binding classes. The first absent child stops the lookup and
 * raises an exception naming its id, so an instance is only built once every lookup has found a
 * view.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivBanner;

  @NonNull
  public final ConstraintLayout layoutAds;

  @NonNull
  public final LayoutNavWithShimmerBinding adsBinding;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final ToolbarHideVideoBinding toolbarBinding;

  /**
   * Takes the views bind has already found; the llAds and toolbar arguments arrive as nested
   * bindings and are stored as adsBinding and toolbarBinding.
   */
  public FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivBanner, @NonNull ConstraintLayout layoutAds,
      @NonNull LayoutNavWithShimmerBinding llAds, @NonNull RecyclerView rvSocial,
      @NonNull ToolbarHideVideoBinding toolbar) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutAds = layoutAds;
    this.adsBinding = llAds;
    this.rvSocial = rvSocial;
    this.toolbarBinding = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params suited to
    // parent; the attach is then done by hand, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // When the block is left early, id still holds the id of the view that was not found, and the
    // message below is built from it.
    missingId: {
      id = R.id.ivBanner;
      ImageFilterView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      ConstraintLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.llAds;
      View llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }
      // The include's root view is passed to the nested binding's bind, so the children of that
      // included layout are resolved there, not here.
      LayoutNavWithShimmerBinding adsBinding = LayoutNavWithShimmerBinding.bind(llAds);

      id = R.id.rvSocial;
      RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHideVideoBinding toolbarBinding = ToolbarHideVideoBinding.bind(toolbar);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, ivBanner, layoutAds,
          adsBinding, rvSocial, toolbarBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view as it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
