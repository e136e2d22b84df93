/*
 * Binds a control item: a LinearLayout root holding a plain View, an AppCompatImageView icon, an
 * animation view and a BTextView name. Both inflate overloads end in bind. bind finds each of the
 * four children by ID and returns the holder. It throws with the resource name of the first child
 * that is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemCenterControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Typed as plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final View group;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final BTextView name;

  /**
   * Constructor order is group, icon, animation, name, unlike the field order. The lottieIcon
   * parameter fills the animation field.
   */
  public ItemCenterControlBinding(@NonNull LinearLayout rootView, @NonNull View group,
      @NonNull AppCompatImageView ivIcon, @NonNull LottieAnimationView lottieIcon,
      @NonNull BTextView tvName) {
    this.rootView = rootView;
    this.group = group;
    this.icon = ivIcon;
    this.animation = lottieIcon;
    this.name = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.M1;
      // Because the target type is View, this lookup can fail only when the ID is absent, never
      // through a type mismatch.
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.I3;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.X5;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.Ca;
      BTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException.
      return new ItemCenterControlBinding((LinearLayout) rootView, group, icon, animation, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
