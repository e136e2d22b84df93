/*
 * Gives typed access to the views of the fragment_gallery_download layout: a tab bar, an included
 * toolbar and a ViewPager2. Both inflate overloads inflate the layout and then call bind. bind
 * resolves the three children in order and wraps the toolbar include in its own binding. The first
 * one it cannot find ends the lookup with an exception naming its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zensatec.mytuber.R;

public final class FragmentGalleryDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarHideVideoBinding toolbarBinding;

  @NonNull
  public final ViewPager2 vpGalleryDownload;

  /**
   * The toolbar parameter arrives as a nested binding, not a view, and is stored as
   * toolbarBinding.
   */
  public FragmentGalleryDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarHideVideoBinding toolbar,
      @NonNull ViewPager2 vpGalleryDownload) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbar;
    this.vpGalleryDownload = vpGalleryDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the attach is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // If several views are absent, only the first in this order, starting with tabLayout, is named
    // in the exception.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include's root is bound by its own binding class once it is known to be
      // present.
      ToolbarHideVideoBinding toolbarBinding = ToolbarHideVideoBinding.bind(toolbar);

      id = R.id.vpGalleryDownload;
      ViewPager2 vpGalleryDownload = ViewBindings.findChildViewById(rootView, id);
      if (vpGalleryDownload == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentGalleryDownloadBinding((LinearLayout) rootView, tabLayout, toolbarBinding,
          vpGalleryDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
