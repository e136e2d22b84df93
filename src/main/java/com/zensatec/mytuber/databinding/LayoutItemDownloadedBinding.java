/*
 * Gives typed access to the views of the R.layout.c2 layout. Either inflate overload builds the
 * tree and passes the root to bind. bind looks up twelve child views by id in a fixed order and
 * exits at the first one missing. When all are found, they go with the root into the constructor,
 * which keeps final references. A missing view ends in a NullPointerException that names its id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class LayoutItemDownloadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView ivClose;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressWait;

  @NonNull
  public final BTextView title;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final BTextView tvDate;

  @NonNull
  public final BTextView tvDuration;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final BTextView tvSize;

  @NonNull
  public final BTextView tvStatus;

  /**
   * Stores the views exactly as passed with no null checks; bind is the path that confirms every
   * view exists before calling it.
   */
  public LayoutItemDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView image, @NonNull BImageView ivClose, @NonNull BImageView ivMore,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressWait,
      @NonNull BTextView title, @NonNull TextView tvCount, @NonNull BTextView tvDate,
      @NonNull BTextView tvDuration, @NonNull TextView tvQuality, @NonNull BTextView tvSize,
      @NonNull BTextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.progress = progress;
    this.progressWait = progressWait;
    this.title = title;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvQuality = tvQuality;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the root is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDownloadedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each step assigns id before searching, so after any break the code below the block can
    // report which lookup failed. With several views absent, only the earliest in this order is
    // named.
    missingId: {
      id = R.id.I2;
      // The search result is cast to ImageFilterView, so a view with this id of another class
      // throws ClassCastException rather than being treated as missing.
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.r3;
      BImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.b7;
      // progress and progressWait are two separate lookups with distinct ids; each must be found
      // on its own.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.g7;
      ProgressBar progressWait = ViewBindings.findChildViewById(rootView, id);
      if (progressWait == null) {
        break missingId;
      }

      id = R.id.P8;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.J9;
      // Typed as a plain TextView rather than BTextView, so any TextView with this id passes.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.L9;
      BTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.zb;
      BTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.Eb;
      BTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new LayoutItemDownloadedBinding((ConstraintLayout) rootView, image, ivClose,
          ivMore, progress, progressWait, title, tvCount, tvDate, tvDuration, tvQuality,
          tvSize, tvStatus);
    }
    // Control leaves the block only through a break, so id is the failed lookup here;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
