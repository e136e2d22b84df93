/*
 * Binds one row layout, R.layout.o, whose ConstraintLayout root holds a guideline, an image, a
 * BImageView and two BTextViews. inflate builds the row and passes its root to bind. bind finds
 * the five children by id in order and throws with the first missing id's name; otherwise it
 * builds the binding with the root cast to ConstraintLayout.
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

public final class AdapterAudioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline50;

  /**
   * ImageFilterView is an ImageView from ConstraintLayout's utils package that adds properties
   * such as roundPercent, saturation and crossfade.
   */
  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView moreButton;

  @NonNull
  public final BTextView musicArtist;

  @NonNull
  public final BTextView musicTitle;

  /**
   * Parameter names differ from the fields (gl50 fills guideline50, ivMore fills moreButton); only
   * position decides which view lands in which field, so bind must pass them in exactly this
   * order.
   */
  public AdapterAudioItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl50,
      @NonNull ImageFilterView image, @NonNull BImageView ivMore,
      @NonNull BTextView musicArtist, @NonNull BTextView musicTitle) {
    this.rootView = rootView;
    this.guideline50 = gl50;
    this.image = image;
    this.moreButton = ivMore;
    this.musicArtist = musicArtist;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root LayoutParams from
    // that container and leaves the adding to the caller.
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.G1;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // Both the cast and the constructor run only when all five lookups succeeded.
      return new AdapterAudioItemBinding((ConstraintLayout) rootView, guideline50, image,
          moreButton, musicArtist, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
