/*
 * Binds layout R.layout.f, exposing its ConstraintLayout root and the one FrameLayout child found
 * under R.id.W4. The inflate overloads lead into bind, which throws a NullPointerException naming
 * that ID if the child is absent.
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

public final class ActivityOpenWithBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  public ActivityOpenWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenWithBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because no null check guards this
      // call.
      parent.addView(root);
    }
    // bind is the only place that checks the child exists, so an inflated tree without it fails
    // here and not at a later use.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenWithBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      id = R.id.W4;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityOpenWithBinding((ConstraintLayout) rootView, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
