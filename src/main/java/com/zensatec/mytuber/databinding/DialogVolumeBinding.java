/*
 * Binds the volume dialog layout: an icon, its row container, an included native ad shimmer block
 * and a SeekBar. bind resolves the views in order and wraps the include's root in a nested
 * NativeAdsScaleHeightShimmerBinding before looking up the SeekBar. Both inflate methods route
 * through bind, so a binding exists only when every expected view was found.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.zensatec.mytuber.R;

public final class DialogVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView ivVolume;

  @NonNull
  public final LinearLayout llVolume;

  /**
   * A nested binding for an included layout; the included views are reached through this object,
   * not as direct fields.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final SeekBar volumeSeekBar;

  public DialogVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull BImageView ivVolume,
      @NonNull LinearLayout llVolume, @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.ivVolume = ivVolume;
    this.llVolume = llVolume;
    this.nativeAds = nativeAds;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.O4;
      BImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.T5;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      // Uses the same ID as the include in the timer bottom sheet binding, but here the found view
      // is wrapped as NativeAdsScaleHeightShimmerBinding.
      id = R.id.z6;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Runs before the SeekBar lookup, so any exception from the nested bind surfaces before
      // volumeSeekBar is checked.
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.Vc;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, to the constructor.
      return new DialogVolumeBinding((ConstraintLayout) rootView, ivVolume, llVolume, binding_nativeAds,
          volumeSeekBar);
    }
    // Reached only by a break; names the missing resource in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
