/*
 * Binds the eight child views of the R.layout.Q1 playing-video item to final fields, so callers
 * reach them without repeated findViewById calls. Both inflate methods end in bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every one is found. The
 * constructor just stores what bind passes in.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.WaveBar;

public final class ItemVideoPlayingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout layoutThumbnail;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageFilterView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView qualityText;

  @NonNull
  public final WaveBar waveBar;

  public ItemVideoPlayingBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText,
      @NonNull ConstraintLayout layoutThumbnail, @NonNull TextView sizeText,
      @NonNull ImageFilterView thumbnail, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull AppCompatTextView qualityText,
      @NonNull WaveBar waveBar) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.layoutThumbnail = layoutThumbnail;
    this.sizeText = sizeText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.countText = countText;
    this.qualityText = qualityText;
    this.waveBar = waveBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, so only the first missing
    // view in this order is reported. For example, if R.id.p1 is found but R.id.p5 is not, the
    // message names R.id.p5 and the six later ids are never checked.
    missingId: {
      id = R.id.p1;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.p5;
      ConstraintLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.N8;
      ImageFilterView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.P8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.J9;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.mb;
      // R.id.mb is also bound as a BTextView in two other item bindings. In this layout, the view
      // with that id must be an AppCompatTextView.
      AppCompatTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.Yc;
      WaveBar waveBar = ViewBindings.findChildViewById(rootView, id);
      if (waveBar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout therefore
      // fails with ClassCastException, not the missing-view error.
      return new ItemVideoPlayingBinding((LinearLayout) rootView, durationText, layoutThumbnail,
          sizeText, thumbnail, titleText, countText, qualityText, waveBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
