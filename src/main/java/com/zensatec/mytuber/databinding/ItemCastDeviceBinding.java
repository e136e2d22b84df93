/*
 * Binds a device row: a LinearLayout root holding two AppCompatImageViews, a ProgressBar and a
 * name TextView. Both inflate overloads end in bind. bind finds the four children by ID in a fixed
 * order. It returns the holder, or throws with the resource name of the first child it could not
 * find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ItemCastDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkedIcon;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView name;

  /**
   * Both image parameters are AppCompatImageView, so passing them in the wrong order compiles but
   * swaps checkedIcon and deviceIcon.
   */
  public ItemCastDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivTivi,
      @NonNull ProgressBar progress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkedIcon = ivChecked;
    this.deviceIcon = ivTivi;
    this.progress = progress;
    this.name = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater create matching layout params. The later
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.W2;
      AppCompatImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.Z2;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      // The progress bar in the downloaded-audio row uses this same ID. Lookups only search
      // beneath this root, so the two layouts do not clash.
      id = R.id.b7;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, matching getRoot.
      return new ItemCastDeviceBinding((LinearLayout) rootView, checkedIcon, deviceIcon, progress,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
