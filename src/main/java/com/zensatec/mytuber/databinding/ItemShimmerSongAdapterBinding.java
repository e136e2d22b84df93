/*
 * Binds a ConstraintLayout row that holds a guideline, an ImageFilterView, a BImageView and two
 * text views. inflate builds the view tree, and bind collects all five required children in a
 * fixed order, so a binding that is returned never has a null field. If any child is absent, bind
 * throws a NullPointerException naming the ID that is missing.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemShimmerSongAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions sibling views, but it is still a required child here, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final BTextView musicArtist;

  @NonNull
  public final BTextView musicTitle;

  /**
   * The guideline comes in under a different parameter name and is stored in the guideline field.
   */
  public ItemShimmerSongAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl50, @NonNull ImageFilterView image, @NonNull BImageView ivMore,
      @NonNull BTextView musicArtist, @NonNull BTextView musicTitle) {
    this.rootView = rootView;
    this.guideline = gl50;
    this.image = image;
    this.ivMore = ivMore;
    this.musicArtist = musicArtist;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSongAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * being inflated unattached.
   */
  @NonNull
  public static ItemShimmerSongAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerSongAdapterBinding bind(@NonNull View rootView) {
    // Children are checked in the order guideline, image, ivMore, musicArtist, musicTitle. When
    // several are missing, only the first in that order appears in the error.
    int id;
    missingId: {
      id = R.id.G1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Other bindings look up this same ID constant as well, but the search only covers this
      // root's tree, so each binding finds its own view.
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

      id = R.id.w6;
      BTextView musicArtist = ViewBindings.findChildViewById(rootView, id);
      if (musicArtist == null) {
        break missingId;
      }

      id = R.id.x6;
      BTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // Control reaches this line only when all five lookups returned non-null. The root cast
      // throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemShimmerSongAdapterBinding((ConstraintLayout) rootView, guideline, image, ivMore,
          musicArtist, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
