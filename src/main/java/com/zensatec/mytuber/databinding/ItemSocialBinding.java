/*
 * Binds a ConstraintLayout item holding a Group, two image views, a LottieAnimationView, a
 * BTextView and one more view, all looked up by ID. Both inflate overloads funnel into bind. bind
 * checks the six children in a fixed order and only builds the binding when every one of them is
 * found, otherwise it throws with the missing ID's resource name.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing the
   * group's visibility also changes theirs.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  /**
   * Lottie animation view; it is a required child, so a layout without it makes bind throw.
   */
  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final BTextView tvName;

  /**
   * Typed as a plain View, so the view under this ID may be of any class.
   */
  @NonNull
  public final View extraView;

  /**
   * The last parameter is stored in extraView.
   */
  public ItemSocialBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivLock,
      @NonNull LottieAnimationView lottieIcon, @NonNull BTextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.group = group;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.lottieIcon = lottieIcon;
    this.tvName = tvName;
    this.extraView = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with addView after
   * inflating unattached.
   */
  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // The lookup order is group, ivIcon, ivLock, lottieIcon, tvName, extraView. That order decides
    // which ID is reported when more than one child is missing.
    int id;
    missingId: {
      id = R.id.M1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.I3;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.N3;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.X5;
      // The generic lookup casts the view to LottieAnimationView when it is assigned, so a view of
      // the wrong type under this ID throws a ClassCastException.
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      // The item download binding also uses this ID constant for its own tvName. Lookups stay
      // inside this root, so the two layouts do not clash.
      id = R.id.Ca;
      BTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tc;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast throws if the layout root is not
      // a ConstraintLayout.
      return new ItemSocialBinding((ConstraintLayout) rootView, group, ivIcon, ivLock, lottieIcon,
          tvName, extraView);
    }
    // For example, if tvName and extraView are both absent, id still holds the tvName ID, and that
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
