/*
 * Binds a video row under a ConstraintLayout root. It holds a FrameLayout, a mute icon, a
 * thumbnail, five TextViews (count, duration, quality, subtitle, title) and a WaveBar. Several of
 * these IDs are also used in the audio row. Because lookups are confined to the given root, each
 * layout resolves its own copies. bind checks the nine children in a fixed order and either
 * returns the holder or throws naming the first missing one.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.WaveBar;

public final class ItemCastVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout currentPlaying;

  @NonNull
  public final AppCompatImageView muteIcon;

  @NonNull
  public final ImageFilterView thumbnail;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WaveBar waveBar;

  /**
   * Five consecutive parameters are TextView. Their order must match count, duration, quality,
   * subtitle, title, or the fields silently point at the wrong text.
   */
  public ItemCastVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout currentPlaying, @NonNull AppCompatImageView ivMute,
      @NonNull ImageFilterView ivThumb, @NonNull TextView tvCount, @NonNull TextView tvDuration,
      @NonNull TextView tvQuality, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull WaveBar waveBar) {
    this.rootView = rootView;
    this.currentPlaying = currentPlaying;
    this.muteIcon = ivMute;
    this.thumbnail = ivThumb;
    this.count = tvCount;
    this.duration = tvDuration;
    this.quality = tvQuality;
    this.subtitle = tvSubtitle;
    this.title = tvTitle;
    this.waveBar = waveBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to that child. This lets the message name
    // exactly which view was absent.
    missingId: {
      id = R.id.i1;
      FrameLayout currentPlaying = ViewBindings.findChildViewById(rootView, id);
      if (currentPlaying == null) {
        break missingId;
      }

      id = R.id.X2;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.Y2;
      ImageFilterView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Only absence is detected for these text lookups. Any TextView with the right ID passes, so
      // a mistake in the layout that swaps two text views cannot be caught here.
      id = R.id.Y8;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.e9;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.j9;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Yc;
      WaveBar waveBar = ViewBindings.findChildViewById(rootView, id);
      if (waveBar == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, where muteIcon precedes thumbnail.
      return new ItemCastVideoBinding((ConstraintLayout) rootView, currentPlaying, muteIcon,
          thumbnail, count, duration, quality, subtitle, title, waveBar);
    }
    // Converts the integer ID into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
