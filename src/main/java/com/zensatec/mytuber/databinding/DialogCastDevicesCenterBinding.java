/*
 * Gives final, typed references to the nine views of a LinearLayout-rooted layout: cancel and help
 * texts, reload and wifi image buttons, a wifi container with its enable text, a Lottie progress
 * animation, a device RecyclerView and a find-device text. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by id in a fixed order and passes them
 * to the constructor. Any missing child stops construction with an exception that names that
 * child's id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zensatec.mytuber.R;

public final class DialogCastDevicesCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final AppCompatImageView reloadButton;

  @NonNull
  public final AppCompatImageView wifiButton;

  /**
   * A LinearLayout of its own, looked up separately from the root, so its visibility can be
   * changed independently.
   */
  @NonNull
  public final LinearLayout wifiContainer;

  @NonNull
  public final TextView enableWifiText;

  /**
   * A Lottie animation view. Starting and stopping playback is left to whoever holds this binding.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager must be set by
   * the caller before items appear.
   */
  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final TextView findDeviceText;

  /**
   * Stores references only; bind is what checks that every one of them exists.
   */
  public DialogCastDevicesCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnHelp,
      @NonNull AppCompatImageView btnReload, @NonNull AppCompatImageView btnWifi,
      @NonNull LinearLayout connectWifi, @NonNull TextView enableWifi,
      @NonNull LottieAnimationView progressSearch, @NonNull RecyclerView rvDevices,
      @NonNull TextView tvFindDevice) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.helpButton = btnHelp;
    this.reloadButton = btnReload;
    this.wifiButton = btnWifi;
    this.wifiContainer = connectWifi;
    this.enableWifiText = enableWifi;
    this.progressAnimation = progressSearch;
    this.devicesList = rvDevices;
    this.findDeviceText = tvFindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastDevicesCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastDevicesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent. Attaching is
    // then done by hand with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cast_devices_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastDevicesCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order below, and that order decides which id is reported. For example, if
    // both help__button and reload__button are absent, the loop stops at help__button and names
    // it.
    missingId: {
      // Each id assignment happens just before its lookup, so at a break id always matches the
      // view that was not found.
      id = R.id.cancel__button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.help__button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.reload__button;
      AppCompatImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.wifi__button;
      AppCompatImageView wifiButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      id = R.id.wifi_container;
      LinearLayout wifiContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiContainer == null) {
        break missingId;
      }

      id = R.id.enable_wifi__text;
      TextView enableWifiText = ViewBindings.findChildViewById(rootView, id);
      if (enableWifiText == null) {
        break missingId;
      }

      id = R.id.progress_search;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.devices_list;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.find_device__text;
      TextView findDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view exception.
      return new DialogCastDevicesCenterBinding((LinearLayout) rootView, cancelButton, helpButton,
          reloadButton, wifiButton, wifiContainer, enableWifiText, progressAnimation, devicesList,
          findDeviceText);
    }
    // Converts the numeric id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name. No partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
