/*
 * Binds a row layout made of a country label (BTextView) and a check-box image (BImageView) inside
 * a ConstraintLayout. inflate builds the row and passes it to bind. bind finds both children by
 * ID, throws naming the first missing one, and otherwise returns a holder that exposes them as
 * final fields.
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

public final class TopCountryItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BTextView idCountry;

  @NonNull
  public final BImageView ivCheckBox;

  public TopCountryItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView idCountry, @NonNull BImageView ivCheckBox) {
    this.rootView = rootView;
    this.idCountry = idCountry;
    this.ivCheckBox = ivCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCountryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row the parent's layout parameters
   * without adding it to the parent; passing true adds it with addView, which then needs a
   * non-null parent.
   */
  @NonNull
  public static TopCountryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCountryItemRowBinding bind(@NonNull View rootView) {
    int id;
    // If R.id.A2 is found but R.id.n3 is not, id still holds R.id.n3 at the break, so the
    // exception names the ID of ivCheckBox.
    missingId: {
      id = R.id.A2;
      BTextView idCountry = ViewBindings.findChildViewById(rootView, id);
      if (idCountry == null) {
        break missingId;
      }

      id = R.id.n3;
      BImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TopCountryItemRowBinding((ConstraintLayout) rootView, idCountry, ivCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
