/*
 * Binds a LinearLayout row holding an AppCompatImageView and a TextView, both found by ID. inflate
 * builds the tree and passes it to bind. bind looks up the image view first and the text view
 * second, and throws naming the first ID it cannot find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ItemUninstallReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckBox;

  @NonNull
  public final TextView tvTitle;

  public ItemUninstallReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckBox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUninstallReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is inflated unattached and then
   * added with addView.
   */
  @NonNull
  public static ItemUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUninstallReasonBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup. After a break it still holds the missing child's ID,
    // which the error message uses.
    int id;
    missingId: {
      id = R.id.n3;
      // The generic lookup casts to AppCompatImageView when assigned, so a view of another type
      // under this ID throws a ClassCastException.
      AppCompatImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found. The root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ItemUninstallReasonBinding((LinearLayout) rootView, ivCheckBox, tvTitle);
    }
    // For example, if the check box is missing, the message names the first ID even when the title
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
