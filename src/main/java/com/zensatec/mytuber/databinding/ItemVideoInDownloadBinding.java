/*
 * Binds a ConstraintLayout row for a downloadable video: a FrameLayout, five image views, a
 * ProgressBar and three text views, all found by ID. Both inflate overloads end in bind. bind
 * looks up the ten children in a fixed order and returns a binding only when every one of them is
 * present. Otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name, so a returned binding has no null fields.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemVideoInDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * FrameLayout container, looked up first, so when it is missing its ID is the one reported.
   */
  @NonNull
  public final FrameLayout downloading;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSocial;

  /**
   * Typed as BImageView, unlike the other image fields, so the view under its ID must be a
   * BImageView or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final BImageView ivVideo;

  /**
   * Required ProgressBar; a layout without it makes bind throw.
   */
  @NonNull
  public final ProgressBar pgDownload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final BTextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments arrive in the same order as the lookups in bind, and each is stored unchanged in the
   * field of the same name.
   */
  public ItemVideoInDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout downloading, @NonNull ImageView ivMore, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPreview, @NonNull ImageView ivSocial, @NonNull BImageView ivVideo,
      @NonNull ProgressBar pgDownload, @NonNull TextView tvDownload,
      @NonNull BTextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.downloading = downloading;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.ivSocial = ivSocial;
    this.ivVideo = ivVideo;
    this.pgDownload = pgDownload;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent only after inflating unattached, so attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static ItemVideoInDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInDownloadBinding bind(@NonNull View rootView) {
    // Lookup order: downloading, ivMore, ivPlay, ivPreview, ivSocial, ivVideo, pgDownload,
    // tvDownload, tvDuration, tvName. Only the first missing child in this order is reported.
    int id;
    missingId: {
      id = R.id.o1;
      FrameLayout downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      // Other bindings also look up this ID constant. The search is scoped to this root, so each
      // binding gets the view from its own layout.
      id = R.id.S3;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.a4;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.h4;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView ivSocial = ViewBindings.findChildViewById(rootView, id);
      if (ivSocial == null) {
        break missingId;
      }

      id = R.id.L4;
      BImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The generic lookup casts the result to ProgressBar when it is assigned, so a different
      // view type under this ID fails with a ClassCastException rather than a missing-view error.
      id = R.id.R6;
      ProgressBar pgDownload = ViewBindings.findChildViewById(rootView, id);
      if (pgDownload == null) {
        break missingId;
      }

      id = R.id.X9;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The social item binding uses this same ID constant for its tvName. Here the view only
      // needs to be a TextView.
      id = R.id.Ca;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The cast throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemVideoInDownloadBinding((ConstraintLayout) rootView, downloading, ivMore, ivPlay,
          ivPreview, ivSocial, ivVideo, pgDownload, tvDownload, tvDuration, tvName);
    }
    // For example, if ivPlay and tvName are both absent, id still holds the ivPlay ID, and that
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
