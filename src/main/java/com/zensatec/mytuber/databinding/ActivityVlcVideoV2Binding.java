/*
 * Binds layout R.layout.l: a ConstraintLayout root and one FrameLayout under R.id.F1. It follows
 * the same inflate-then-bind path as the other bindings, with a single lookup that fails with a
 * NullPointerException naming R.id.F1 if the child is absent.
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

public final class ActivityVlcVideoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public ActivityVlcVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVlcVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlcVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVlcVideoV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      id = R.id.F1;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityVlcVideoV2Binding((ConstraintLayout) rootView, frameLayout);
    }
    // Only one lookup exists, so this always names R.id.F1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
