/*
 * Binds a layout whose ConstraintLayout root holds one text view and two image views, each found
 * by ID and kept in a final field. Both inflate overloads lead into bind. bind looks up every
 * child in a fixed order and either returns a binding with all of them set or throws, naming the
 * first ID that was not found.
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

public final class ItemShimmerFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BTextView folderName;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BImageView ivMore;

  public ItemShimmerFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView folderName, @NonNull BImageView image, @NonNull BImageView ivMore) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.image = image;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater while attach is false still lets the parent's layout params
   * apply to the root. When attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static ItemShimmerFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerFolderBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the child that was
    // missing.
    int id;
    // Each break leaves this labeled block, skips the constructor and falls through to the error
    // path below.
    missingId: {
      id = R.id.B1;
      // findChildViewById is generic, so a view found under this ID but of another type throws a
      // ClassCastException at this assignment instead of producing null.
      BTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new ItemShimmerFolderBinding((ConstraintLayout) rootView, folderName, image, ivMore);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, if only image is absent, id still holds the second ID and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
