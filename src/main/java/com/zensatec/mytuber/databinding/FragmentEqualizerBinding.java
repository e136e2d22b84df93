/*
 * Gives typed access to the views of the fragment_equalizer layout: buttons, a back icon, three
 * menu containers, a preamp seek bar, two lists, two switches, text labels and an included ad
 * area. Both inflate overloads inflate the layout and then call bind. bind checks fifteen children
 * in a fixed order, wraps the included ad layout in its own binding, and builds the binding only
 * when all of them are present. Otherwise it throws an exception naming the first id it could not
 * find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.EqualizerSeekBar;

public final class FragmentEqualizerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view whose id is R.id.BTextView, not from an id matching the field name.
   */
  @NonNull
  public final BTextView titleText;

  @NonNull
  public final BTextView btnDeleteEq;

  @NonNull
  public final BTextView btnResetEq;

  @NonNull
  public final BTextView btnSaveEq;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout menuBtn;

  @NonNull
  public final LinearLayout menuSeekbar;

  @NonNull
  public final LinearLayout menuTop;

  /**
   * Holds a nested binding for an included layout, not the included view itself; the view is
   * reached through that binding's root.
   */
  @NonNull
  public final NativeAdsInDialogShimmerBinding nativeAds;

  /**
   * Declared with the custom EqualizerSeekBar type, so the view under R.id.preamp must be that
   * class or a subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final EqualizerSeekBar preamp;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView rvPresetMode;

  @NonNull
  public final SwitchCompat switchBands;

  @NonNull
  public final SwitchCompat switchEq;

  @NonNull
  public final BTextView videoTitle;

  /**
   * The argument order must match the call in bind, because several neighbouring parameters share
   * a type and a swap would not be caught when compiling.
   */
  public FragmentEqualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView titleText, @NonNull BTextView btnDeleteEq,
      @NonNull BTextView btnResetEq, @NonNull BTextView btnSaveEq,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout menuBtn,
      @NonNull LinearLayout menuSeekbar, @NonNull LinearLayout menuTop,
      @NonNull NativeAdsInDialogShimmerBinding nativeAds, @NonNull EqualizerSeekBar preamp,
      @NonNull RecyclerView rvCustom, @NonNull RecyclerView rvPresetMode,
      @NonNull SwitchCompat switchBands, @NonNull SwitchCompat switchEq,
      @NonNull BTextView videoTitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.btnDeleteEq = btnDeleteEq;
    this.btnResetEq = btnResetEq;
    this.btnSaveEq = btnSaveEq;
    this.ivBack = ivBack;
    this.menuBtn = menuBtn;
    this.menuSeekbar = menuSeekbar;
    this.menuTop = menuTop;
    this.nativeAds = nativeAds;
    this.preamp = preamp;
    this.rvCustom = rvCustom;
    this.rvPresetMode = rvPresetMode;
    this.switchBands = switchBands;
    this.switchEq = switchEq;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the attach is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEqualizerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // After an early exit, id holds the last id assigned, which is the first one whose lookup
    // returned null.
    missingId: {
      // The lookup id is named BTextView while the field is titleText; both the id and the view
      // class use that name.
      id = R.id.BTextView;
      BTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btnDeleteEq;
      BTextView btnDeleteEq = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEq == null) {
        break missingId;
      }

      id = R.id.btnResetEq;
      BTextView btnResetEq = ViewBindings.findChildViewById(rootView, id);
      if (btnResetEq == null) {
        break missingId;
      }

      id = R.id.btnSaveEq;
      BTextView btnSaveEq = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEq == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      LinearLayout menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.menuSeekbar;
      LinearLayout menuSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (menuSeekbar == null) {
        break missingId;
      }

      id = R.id.menuTop;
      LinearLayout menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The included ad layout's root is passed to its own binding's bind; that only happens after
      // the null check, so it never gets a null view.
      NativeAdsInDialogShimmerBinding nativeAdsBinding = NativeAdsInDialogShimmerBinding.bind(nativeAds);

      id = R.id.preamp;
      EqualizerSeekBar preamp = ViewBindings.findChildViewById(rootView, id);
      if (preamp == null) {
        break missingId;
      }

      id = R.id.rvCustom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rvPresetMode;
      RecyclerView rvPresetMode = ViewBindings.findChildViewById(rootView, id);
      if (rvPresetMode == null) {
        break missingId;
      }

      id = R.id.switchBands;
      // findChildViewById is generic, so the result is cast to SwitchCompat on assignment; a view
      // of another type under this id throws ClassCastException instead of returning null.
      SwitchCompat switchBands = ViewBindings.findChildViewById(rootView, id);
      if (switchBands == null) {
        break missingId;
      }

      id = R.id.switchEq;
      SwitchCompat switchEq = ViewBindings.findChildViewById(rootView, id);
      if (switchEq == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      BTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new FragmentEqualizerBinding((RelativeLayout) rootView, titleText, btnDeleteEq,
          btnResetEq, btnSaveEq, ivBack, menuBtn, menuSeekbar, menuTop, nativeAdsBinding, preamp,
          rvCustom, rvPresetMode, switchBands, switchEq, videoTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
