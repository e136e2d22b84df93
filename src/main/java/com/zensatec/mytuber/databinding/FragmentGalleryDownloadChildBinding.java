/*
 * Gives typed access to the views of the fragment_gallery_download_child layout: an included
 * empty-state view, a progress bar and a list of downloaded items, stacked in a FrameLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks the three
 * children in order and wraps the empty-state include in its own binding. It throws with the
 * resource name of the first child it cannot find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentGalleryDownloadChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding for the included empty-state layout; its root is found under
   * R.id.layoutEmpty.
   */
  @NonNull
  public final NoDataViewBinding layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDownloaded;

  public FragmentGalleryDownloadChildBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataViewBinding layoutEmpty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDownloaded) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvDownloaded = rvDownloaded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDownloadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDownloadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_download_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryDownloadChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id keeps the last id assigned, so an early exit reports exactly the view that was not found.
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty-state include's root is bound only after the null check, so its binding never
      // receives null.
      NoDataViewBinding layoutEmptyBinding = NoDataViewBinding.bind(layoutEmpty);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDownloaded;
      RecyclerView rvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloaded == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new FragmentGalleryDownloadChildBinding((FrameLayout) rootView, layoutEmptyBinding,
          progressBar, rvDownloaded);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
