/*
 * Binds the dialog variant of a playlist row, which has the same five children as the plain row
 * plus a Guideline. inflate builds the tree and passes it to bind, which looks up the Guideline
 * first and then the image, more, right image, subtitle and title views. bind returns only when
 * all six are found and otherwise throws, naming the first ID that failed.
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

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemMPlaylistDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView more;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final BTextView subtitle;

  @NonNull
  public final BTextView title;

  /**
   * gl50 is stored as guideline4; the remaining arguments keep the same order as in the plain
   * playlist binding, after the Guideline.
   */
  public ItemMPlaylistDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl50, @NonNull ImageFilterView image, @NonNull BImageView ivMore,
      @NonNull ImageView ivRightImage, @NonNull BTextView subtitle, @NonNull BTextView title) {
    this.rootView = rootView;
    this.guideline4 = gl50;
    this.image = image;
    this.more = ivMore;
    this.rightImage = ivRightImage;
    this.subtitle = subtitle;
    this.title = title;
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
  public static ItemMPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMPlaylistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Guideline is a required child too, so a layout without it fails here before any of the
      // other views are checked.
      id = R.id.G1;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMPlaylistDialogBinding((ConstraintLayout) rootView, guideline4, image, more,
          rightImage, subtitle, title);
    }
    // The message appends the resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
