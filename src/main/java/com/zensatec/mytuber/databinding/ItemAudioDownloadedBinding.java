/*
 * Binds a downloaded-audio row: an image, close and more buttons, two progress bars, and text
 * views for title, count, date, duration, quality, size and status, all under a ConstraintLayout
 * root. bind fetches the twelve children by ID and builds the holder only when every one exists.
 * If one is missing, it throws naming the first absent view.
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

public final class ItemAudioDownloadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView closeButton;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BImageView moreButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressWait;

  @NonNull
  public final BTextView title;

  @NonNull
  public final TextView count;

  @NonNull
  public final BTextView date;

  @NonNull
  public final BTextView duration;

  @NonNull
  public final TextView quality;

  @NonNull
  public final BTextView size;

  @NonNull
  public final BTextView status;

  /**
   * Parameter order differs from field order: image comes before the close and more buttons.
   * Several parameters share a type, such as the two BImageView buttons and most of the BTextView
   * ones. A swapped argument therefore still compiles and silently stores the wrong view in a
   * field.
   */
  public ItemAudioDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView image, @NonNull BImageView ivClose,
      @NonNull BImageView ivMore, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressWait, @NonNull BTextView title, @NonNull TextView tvCount,
      @NonNull BTextView tvDate, @NonNull BTextView tvDuration, @NonNull TextView tvQuality,
      @NonNull BTextView tvSize, @NonNull BTextView tvStatus) {
    this.rootView = rootView;
    this.closeButton = ivClose;
    this.image = image;
    this.moreButton = ivMore;
    this.progress = progress;
    this.progressWait = progressWait;
    this.title = title;
    this.count = tvCount;
    this.date = tvDate;
    this.duration = tvDuration;
    this.quality = tvQuality;
    this.size = tvSize;
    this.status = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only via addView below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioDownloadedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // Lookups follow constructor parameter order. If several views are absent, the one listed
    // first here is the one named in the exception.
    missingId: {
      id = R.id.I2;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.r3;
      BImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.b7;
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
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.L9;
      BTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.zb;
      BTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return means all twelve children were found.
      id = R.id.Eb;
      BTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order the fields are declared.
      return new ItemAudioDownloadedBinding((ConstraintLayout) rootView, image, closeButton,
          moreButton, progress, progressWait, title, count, date, duration, quality, size, status);
    }
    // If the stored ID cannot be resolved, getResourceName throws Resources.NotFoundException
    // rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
