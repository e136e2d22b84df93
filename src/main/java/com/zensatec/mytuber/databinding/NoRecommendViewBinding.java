/*
 * Binds R.layout.J2, a LinearLayout holding an image (R.id.X3) and a text view (R.id.Ia), to typed
 * fields. It uses the same child IDs as the no-data view. inflate loads the layout, optionally
 * attaches it to a parent, and always finishes through bind, which verifies both children before
 * building the instance.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class NoRecommendViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BTextView text;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout noRecommendView;

  public NoRecommendViewBinding(@NonNull LinearLayout rootView, @NonNull BImageView image,
      @NonNull BTextView text, @NonNull LinearLayout noRecommendView) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.noRecommendView = noRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflation never attaches the view itself; the manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.J2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecommendViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing child, and id still holds its ID for the
    // error message, e.g. a layout lacking R.id.Ia but having R.id.X3 reports R.id.Ia.
    missingId: {
      id = R.id.X3;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Ia;
      BTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting assumes the root view is a LinearLayout; otherwise ClassCastException is thrown
      // here.
      LinearLayout noRecommendView = (LinearLayout) rootView;

      return new NoRecommendViewBinding((LinearLayout) rootView, image, text, noRecommendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
