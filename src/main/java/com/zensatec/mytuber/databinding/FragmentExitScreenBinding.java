/*
 * Gives typed access to the views of the fragment_exit_screen layout: exit and stay buttons, an
 * image, two text views and an included ad area. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks six children in order, wraps the ad include in its own
 * binding, and only then builds the instance. A missing child ends the lookup with an exception
 * naming that child's id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentExitScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The buttons are LinearLayout containers, not Button widgets, so click handling is attached to
   * the container.
   */
  @NonNull
  public final LinearLayout btnExitApp;

  @NonNull
  public final LinearLayout btnStayApp;

  @NonNull
  public final ImageView image;

  /**
   * Holds the binding of an included layout rather than a view; its root was found under
   * R.id.nativeAds.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvThankYou;

  public FragmentExitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnExitApp, @NonNull LinearLayout btnStayApp,
      @NonNull ImageView image, @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull TextView tvContent, @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnStayApp = btnStayApp;
    this.image = image;
    this.nativeAds = nativeAds;
    this.tvContent = tvContent;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent;
    // parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The block is left at the first null lookup, and id then holds that lookup's id for the error
    // message.
    missingId: {
      id = R.id.btnExitApp;
      LinearLayout btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btnStayApp;
      LinearLayout btnStayApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStayApp == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding only after the null check.
      NativeAdsScaleHeightShimmerBinding nativeAdsBinding = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentExitScreenBinding((ConstraintLayout) rootView, btnExitApp, btnStayApp,
          image, nativeAdsBinding, tvContent, tvThankYou);
    }
    // getResourceName gives the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
