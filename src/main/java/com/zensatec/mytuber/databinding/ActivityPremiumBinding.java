/*
 * Binds layout R.layout.g, exposing one FrameLayout found under R.id.a6 along with the root. The
 * root is exposed twice: rootView and contentRoot both hold the same ConstraintLayout instance.
 * bind fails with a NullPointerException naming R.id.a6 if that child is missing.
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

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Not a separate child view: bind passes the root itself here, so a change made through
   * contentRoot is a change to rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull ConstraintLayout contentRoot) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added below; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      id = R.id.a6;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast is done once and the same reference fills both root parameters of the
      // constructor.
      ConstraintLayout root = (ConstraintLayout) rootView;
      ConstraintLayout contentRoot = root;

      return new ActivityPremiumBinding(root, mainLayout, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
