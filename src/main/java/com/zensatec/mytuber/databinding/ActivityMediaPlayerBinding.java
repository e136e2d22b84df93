/*
 * Binds a layout in which the root view doubles as the container field, so no child lookup runs
 * and bind can fail only on a null or wrongly typed root.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensatec.mytuber.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  public ActivityMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutContainer and rootView end up as the same object, so changes made through either field
    // affect one view.
    ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

    return new ActivityMediaPlayerBinding((ConstraintLayout) rootView, layoutContainer);
  }
}
