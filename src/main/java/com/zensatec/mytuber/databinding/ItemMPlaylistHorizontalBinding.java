/*
 * Inflates or wraps a horizontal playlist row layout and exposes its six required child views as
 * final fields. Both inflate overloads lead into bind, which looks up each child by id and stops
 * at the first one that is absent. In that case it throws with the resource name of that id.
 * Otherwise it hands every view to the constructor in a fixed positional order. The root view must
 * be a ConstraintLayout, because bind casts it to that type.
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

public final class ItemMPlaylistHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView moreButton;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final BTextView subtitle;

  @NonNull
  public final BTextView title;

  /**
   * Arguments are matched by position only. Adjacent slots of the same type, such as subtitle and
   * title, would still compile if swapped but would wire the wrong views, so bind must pass them
   * in exactly this order.
   */
  public ItemMPlaylistHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl50, @NonNull ImageFilterView image, @NonNull BImageView ivMore,
      @NonNull ImageView ivRightImage, @NonNull BTextView subtitle, @NonNull BTextView title) {
    this.rootView = rootView;
    this.guideline = gl50;
    this.image = image;
    this.moreButton = ivMore;
    this.rightImage = ivRightImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMPlaylistHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMPlaylistHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMPlaylistHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so on break id names exactly the view that
    // was not found. For example, if the view for R.id.G1 exists but R.id.I2 does not, the
    // exception reports R.id.I2 and the four later lookups never run.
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

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMPlaylistHorizontalBinding((ConstraintLayout) rootView, gl50, image, ivMore,
          ivRightImage, subtitle, title);
    }
    // Reached only through a break, since a complete lookup returns inside the block. The resource
    // name turns the integer id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
