/*
 * Binds a local-folder row layout, exposing a nested ConstraintLayout container, three folder text
 * views, a guideline, a thumbnail image and a more button. Both inflate overloads create the root
 * and call bind. bind looks up the seven children in constructor order and throws a
 * NullPointerException naming the first id it cannot find. The root itself must be a
 * ConstraintLayout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemRowLocalFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the layout, separate from rootView and found by id.
   */
  @NonNull
  public final ConstraintLayout folderContainer;

  @NonNull
  public final BTextView folderName;

  @NonNull
  public final BTextView folderPath;

  @NonNull
  public final BTextView folderSize;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BImageView moreButton;

  /**
   * folderName, folderPath and folderSize are adjacent BTextView parameters, and image and ivMore
   * are adjacent BImageViews. The order in which bind passes them is the only thing keeping each
   * field on its intended view.
   */
  public ItemRowLocalFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFolderName, @NonNull BTextView folderName,
      @NonNull BTextView folderPath, @NonNull BTextView folderSize, @NonNull Guideline gl50,
      @NonNull BImageView image, @NonNull BImageView ivMore) {
    this.rootView = rootView;
    this.folderContainer = containerFolderName;
    this.folderName = folderName;
    this.folderPath = folderPath;
    this.folderSize = folderSize;
    this.guideline = gl50;
    this.image = image;
    this.moreButton = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLocalFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLocalFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.F1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLocalFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup records its id first, so a break reports the right view. With R.id.b1 and
    // R.id.B1 found but R.id.D1 absent, id ends as R.id.D1 and the last four lookups never run.
    missingId: {
      id = R.id.b1;
      ConstraintLayout containerFolderName = ViewBindings.findChildViewById(rootView, id);
      if (containerFolderName == null) {
        break missingId;
      }

      id = R.id.B1;
      BTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.D1;
      BTextView folderPath = ViewBindings.findChildViewById(rootView, id);
      if (folderPath == null) {
        break missingId;
      }

      id = R.id.E1;
      BTextView folderSize = ViewBindings.findChildViewById(rootView, id);
      if (folderSize == null) {
        break missingId;
      }

      id = R.id.G1;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRowLocalFolderBinding((ConstraintLayout) rootView, containerFolderName,
          folderName, folderPath, folderSize, gl50, image, ivMore);
    }
    // Reached only after a break; it converts the recorded id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
