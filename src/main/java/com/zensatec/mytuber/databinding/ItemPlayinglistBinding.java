/*
 * Binds the playing-list row layout and exposes its eleven required children. These include a
 * share image, two BImageViews, a reorder handle, a progress bar, four text views, a plain overlay
 * View and a WaveBar. bind resolves them one by one in the same order the constructor takes them,
 * aborting at the first missing id with a NullPointerException that names that resource. The two
 * inflate overloads only create the root view and hand it to bind, with optional attachment to a
 * parent. The root must be a ConstraintLayout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.WaveBar;

public final class ItemPlayinglistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final BImageView icon;

  @NonNull
  public final BImageView image;

  @NonNull
  public final AppCompatImageView reorderIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BTextView subTitle;

  @NonNull
  public final BTextView title;

  @NonNull
  public final BTextView duration;

  @NonNull
  public final TextView durationIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view carrying this id
   * satisfies bind.
   */
  @NonNull
  public final View overlay;

  /**
   * The generic lookup result in bind is cast to WaveBar at assignment. A view of another class
   * under R.id.Yc therefore raises ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final WaveBar waveBar;

  /**
   * Wiring is positional. icon and image are both BImageView, and subTitle, title and tvDuration
   * are all BTextView, so reordering here or in bind compiles yet binds the wrong views.
   */
  public ItemPlayinglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnShare, @NonNull BImageView icon, @NonNull BImageView image,
      @NonNull AppCompatImageView ivReoder, @NonNull ProgressBar progress,
      @NonNull BTextView subTitle, @NonNull BTextView title, @NonNull BTextView tvDuration,
      @NonNull TextView tvDurationIcon, @NonNull View viewOverlayBlack, @NonNull WaveBar waveBar) {
    this.rootView = rootView;
    this.shareButton = btnShare;
    this.icon = icon;
    this.image = image;
    this.reorderIcon = ivReoder;
    this.progress = progress;
    this.subTitle = subTitle;
    this.title = title;
    this.duration = tvDuration;
    this.durationIcon = tvDurationIcon;
    this.overlay = viewOverlayBlack;
    this.waveBar = waveBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayinglistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break carries the id of the first absent view.
    // For instance, if every view up to R.id.b7 is present and R.id.x8 is absent, the block exits
    // at the sixth lookup and the message names R.id.x8.
    missingId: {
      id = R.id.F0;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.u2;
      BImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.o4;
      AppCompatImageView ivReoder = ViewBindings.findChildViewById(rootView, id);
      if (ivReoder == null) {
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

      id = R.id.Hc;
      View viewOverlayBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayBlack == null) {
        break missingId;
      }

      id = R.id.Yc;
      WaveBar waveBar = ViewBindings.findChildViewById(rootView, id);
      if (waveBar == null) {
        break missingId;
      }

      return new ItemPlayinglistBinding((ConstraintLayout) rootView, btnShare, icon, image,
          ivReoder, progress, subTitle, title, tvDuration, tvDurationIcon, viewOverlayBlack,
          waveBar);
    }
    // Only a break reaches here; a successful run returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
