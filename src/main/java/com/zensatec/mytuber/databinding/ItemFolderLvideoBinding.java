/*
 * Binds a folder row laid out in a ConstraintLayout: two BTextViews (name, total) and two
 * BImageViews (image, more). inflate creates the tree and defers to bind, which resolves the four
 * children by ID in a fixed order and throws on the first one it cannot find.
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

public final class ItemFolderLvideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BImageView more;

  @NonNull
  public final BTextView name;

  @NonNull
  public final BTextView total;

  /**
   * The argument order (folderName, image, ivMore, tvCount) is not the field declaration order, so
   * bind must pass name first to match.
   */
  public ItemFolderLvideoBinding(@NonNull ConstraintLayout rootView, @NonNull BTextView folderName,
      @NonNull BImageView image, @NonNull BImageView ivMore, @NonNull BTextView tvCount) {
    this.rootView = rootView;
    this.name = folderName;
    this.image = image;
    this.more = ivMore;
    this.total = tvCount;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderLvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderLvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent gives the root layout
    // params from that parent; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderLvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that the exception after the labeled block can name
      // whichever view was absent.
      id = R.id.B1;
      BTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.J9;
      BTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemFolderLvideoBinding((ConstraintLayout) rootView, name, image, more, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
