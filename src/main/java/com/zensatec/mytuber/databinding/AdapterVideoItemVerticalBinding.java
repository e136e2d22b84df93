/*
 * Holds typed references to the eleven child views of a vertical list-item layout whose root is a
 * ConstraintLayout. inflate builds R.layout.v and passes the root to bind, and bind can also be
 * called directly on an already inflated view. bind resolves the children in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names its resource. Here
 * the image child is a ShapeableImageView, and bind's cast to that type fails if the layout holds
 * a different class under that id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zensatec.mytuber.R;

public final class AdapterVideoItemVerticalBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot and getRootLayout both return. bind casts to
   * ConstraintLayout, so a root of another type throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child below is set once from bind's lookup and is never null, because bind throws instead
   * of building with a missing view.
   */
  @NonNull
  public final BImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final LinearLayout menuTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BTextView subTitle;

  @NonNull
  public final BTextView title;

  @NonNull
  public final BTextView tvDuration;

  @NonNull
  public final TextView tvDurationIcon;

  @NonNull
  public final BTextView tvExtension;

  @NonNull
  public final BTextView tvNumber;

  /**
   * Only stores its arguments; it performs no lookups or null checks itself.
   */
  public AdapterVideoItemVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BImageView icon, @NonNull ShapeableImageView image, @NonNull BImageView ivMore,
      @NonNull LinearLayout menuTv, @NonNull ProgressBar progress, @NonNull BTextView subTitle,
      @NonNull BTextView title, @NonNull BTextView tvDuration, @NonNull TextView tvDurationIcon,
      @NonNull BTextView tvExtension, @NonNull BTextView tvNumber) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.ivMore = ivMore;
    this.menuTv = menuTv;
    this.progress = progress;
    this.subTitle = subTitle;
    this.title = title;
    this.tvDuration = tvDuration;
    this.tvDurationIcon = tvDurationIcon;
    this.tvExtension = tvExtension;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root is returned, while the parent can still
    // supply layout params. Attaching is done below only on request.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoItemVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw. Only complete success reaches the
    // return inside it.
    missingId: {
      id = R.id.u2;
      BImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.I2;
      // The result is cast to the declared type, so a view of another class under this id throws a
      // ClassCastException here.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.s6;
      LinearLayout menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.b7;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.x8;
      BTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.P8;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.Z9;
      TextView tvDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationIcon == null) {
        break missingId;
      }

      id = R.id.fa;
      BTextView tvExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.Ka;
      BTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded.
      return new AdapterVideoItemVerticalBinding((ConstraintLayout) rootView, icon, image, ivMore,
          menuTv, progress, subTitle, title, tvDuration, tvDurationIcon, tvExtension, tvNumber);
    }
    // id keeps the failing lookup's value because nothing reassigns it after the break. For
    // example, a missing menuTv leaves R.id.s6, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
