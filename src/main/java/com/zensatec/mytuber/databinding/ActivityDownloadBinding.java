/*
 * Binds a layout whose one required child, a FrameLayout, is found by id under a ConstraintLayout
 * root. inflate creates the views and hands them to bind, which either returns the binding or
 * throws with the name of the missing id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addFragment;

  public ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addFragment) {
    this.rootView = rootView;
    this.addFragment = addFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.q;
      FrameLayout addFragment = ViewBindings.findChildViewById(rootView, id);
      if (addFragment == null) {
        // On this break id still holds R.id.q, so the exception message names that resource.
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another class throws
      // ClassCastException here.
      return new ActivityDownloadBinding((ConstraintLayout) rootView, addFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
