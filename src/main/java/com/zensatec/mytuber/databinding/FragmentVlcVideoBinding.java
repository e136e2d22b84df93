/*
 * Wraps a layout whose root is a ConstraintLayout and exposes a cover image and a video layout
 * child. The root is exposed under two fields: rootView and rootContent. inflate ends in bind,
 * which looks up both children by id and throws, naming the first id not found.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.zensatec.mytuber.R;

public final class FragmentVlcVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverArt;

  /**
   * rootContent refers to the same object as rootView. Changes made through either field affect
   * the other.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final VLCVideoLayout videoLayout;

  public FragmentVlcVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverArt, @NonNull ConstraintLayout rootContent,
      @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.coverArt = coverArt;
    this.rootContent = rootContent;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVlcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so bind receives the layout root. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVlcVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.g1;
      ImageView coverArt = ViewBindings.findChildViewById(rootView, id);
      if (coverArt == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // The rootContent step above needs no lookup and cannot fail. A throw after it therefore
      // names either the cover image's id or this one.
      id = R.id.pc;
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootView is cast twice to the same type. A non-ConstraintLayout root already fails at the
      // earlier cast, before this line.
      return new FragmentVlcVideoBinding((ConstraintLayout) rootView, coverArt, rootContent,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
