/*
 * Binds a playlist row in a ConstraintLayout: an ImageFilterView, a more BImageView, a right-side
 * ImageView, and subtitle and title BTextViews. inflate builds the tree and hands it to bind,
 * which resolves the five children in a fixed order. It either returns a complete binding or
 * throws on the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemMPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemMPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView image,
      @NonNull BImageView ivMore, @NonNull ImageView ivRightImage, @NonNull BTextView subtitle,
      @NonNull BTextView title) {
    this.rootView = rootView;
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
  public static ItemMPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs match the ones used by the dialog variant of this row, so both bindings resolve
      // the same named children within their own roots.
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

      // The root is cast to ConstraintLayout, and a root of any other type throws
      // ClassCastException.
      return new ItemMPlaylistBinding((ConstraintLayout) rootView, image, more, rightImage,
          subtitle, title);
    }
    // id still holds the lookup that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
