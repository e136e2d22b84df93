/*
 * Binds a ConstraintLayout row with an image placeholder, a BImageView and two BTextViews, all
 * required. The inflate overloads build the tree and hand it to bind, which finds each child by ID
 * in order. bind stops at the first missing child and throws with that ID's resource name, so a
 * returned binding has every field set.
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

public final class ItemShimmerVideoAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so any kind of view under this ID binds without a class
   * cast failing.
   */
  @NonNull
  public final View image;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final BTextView subTitle;

  @NonNull
  public final BTextView title;

  public ItemShimmerVideoAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull View image,
      @NonNull BImageView ivMore, @NonNull BTextView subTitle, @NonNull BTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.ivMore = ivMore;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ItemShimmerVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerVideoAdapterBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. A break out of the labeled block therefore
    // leaves the missing ID in id for the error message.
    int id;
    missingId: {
      id = R.id.I2;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast to BTextView happens when the generic lookup result is assigned, so a view of
      // another type under this ID throws a ClassCastException rather than a NullPointerException.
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

      // All four lookups succeeded. A root that is not a ConstraintLayout fails this cast.
      return new ItemShimmerVideoAdapterBinding((ConstraintLayout) rootView, image, ivMore,
          subTitle, title);
    }
    // Only the first missing ID in lookup order is reported. For example, with both subTitle and
    // title absent, the message names the subTitle ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
