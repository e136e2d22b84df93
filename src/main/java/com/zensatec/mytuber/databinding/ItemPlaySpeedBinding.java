/*
 * Binds the playback-speed list item layout, holding its check image and its speed label. inflate
 * creates the root and defers to bind, which resolves the two children in order and throws on the
 * first one missing. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemPlaySpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView checkBox;

  @NonNull
  public final BTextView speedText;

  /**
   * The check image comes first and the label second, matching the order in which bind passes
   * them.
   */
  public ItemPlaySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull BImageView ivCheckBox,
      @NonNull BTextView tvPlaySpeed) {
    this.rootView = rootView;
    this.checkBox = ivCheckBox;
    this.speedText = tvPlaySpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach step below stays optional and separate, and the
    // parent serves only to supply layout params.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaySpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view. If R.id.n3 is
    // found but R.id.hb is not, the exception message names R.id.hb.
    missingId: {
      id = R.id.n3;
      BImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.hb;
      BTextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemPlaySpeedBinding((ConstraintLayout) rootView, ivCheckBox, tvPlaySpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
