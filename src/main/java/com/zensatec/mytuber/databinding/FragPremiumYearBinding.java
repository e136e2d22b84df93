/*
 * Binds the yearly premium layout, giving typed access to its shimmer title, close image, trial
 * container, image, shimmer frame, surface view and text views. The inflate methods create the
 * tree and pass its root to bind, which looks up ten children by ID in a fixed order. The
 * constructor then stores them, and a missing child makes bind throw instead of returning. Every
 * field is final, so any change to the layout's IDs needs a matching change to the lookups here.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.shimmer.ShimmerTextView;

public final class FragPremiumYearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An app-defined ShimmerTextView rather than a plain TextView, so shimmer-specific calls are
   * available through this field.
   */
  @NonNull
  public final ShimmerTextView appName;

  @NonNull
  public final TextView autoRenewal;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as ConstraintLayout, so callers work with it as a layout group; click listeners attach
   * to the whole group.
   */
  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final AppCompatImageView img;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; whatever it wraps inherits its shimmer
   * effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerStart;

  /**
   * A SurfaceView, whose content is drawn on a separate surface and not through the normal view
   * draw pass.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvIapHint;

  public FragPremiumYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerTextView appName, @NonNull TextView autoRenewal,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout btnFreeTrial,
      @NonNull AppCompatImageView img, @NonNull ShimmerFrameLayout shimmerStart,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvEnjoy, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvIapHint) {
    this.rootView = rootView;
    this.appName = appName;
    this.autoRenewal = autoRenewal;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.img = img;
    this.shimmerStart = shimmerStart;
    this.surfaceView = surfaceView;
    this.tvEnjoy = tvEnjoy;
    this.tvFreeTrial = tvFreeTrial;
    this.tvIapHint = tvIapHint;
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
  public static FragPremiumYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPremiumYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the return value is the layout root, then attaches by
    // hand if asked.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPremiumYearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first missing one breaks out with id set to its
    // resource, and later views are not checked.
    missingId: {
      id = R.id.u;
      ShimmerTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.x;
      TextView autoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewal == null) {
        break missingId;
      }

      id = R.id.X;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.i0;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.L2;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.f8;
      ShimmerFrameLayout shimmerStart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStart == null) {
        break missingId;
      }

      id = R.id.B8;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.da;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      id = R.id.ka;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.oa;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; any other root type throws
      // ClassCastException here.
      return new FragPremiumYearBinding((ConstraintLayout) rootView, appName, autoRenewal, btnClose,
          btnFreeTrial, img, shimmerStart, surfaceView, tvEnjoy, tvFreeTrial, tvIapHint);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
