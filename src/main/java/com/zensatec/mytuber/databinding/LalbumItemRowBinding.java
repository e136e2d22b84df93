/*
 * Wraps an inflated album row whose root is a ConstraintLayout, holding its guideline, image,
 * right-side image and two text views. inflate builds the view and passes it to bind, which looks
 * up each child by id and throws if any is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class LalbumItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final BTextView subtitle;

  @NonNull
  public final BTextView title;

  public LalbumItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl50,
      @NonNull ImageFilterView image, @NonNull ImageView ivRightImage,
      @NonNull BTextView subtitle, @NonNull BTextView title) {
    this.rootView = rootView;
    this.gl50 = gl50;
    this.image = image;
    this.ivRightImage = ivRightImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LalbumItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LalbumItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent itself when asked; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.W1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LalbumItemRowBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the first view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error below; reaching the return means
    // all five views were found.
    missingId: {
      id = R.id.G1;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.z8;
      BTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.P8;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new LalbumItemRowBinding((ConstraintLayout) rootView, gl50, image, ivRightImage,
          subtitle, title);
    }
    // Turns the numeric id into its resource name for the message. If the first two lookups
    // succeed and the third fails, the message names R.id.r4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
