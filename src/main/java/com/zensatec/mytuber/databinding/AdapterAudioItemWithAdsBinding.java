/*
 * Binds R.layout.p, a LinearLayout root containing one FrameLayout, through the same
 * inflate-then-bind flow; bind requires that FrameLayout by id and throws with the id's resource
 * name when it is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class AdapterAudioItemWithAdsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class places nothing inside adHolder; any content is added by the caller after binding,
   * and a FrameLayout stacks such children in the same area.
   */
  @NonNull
  public final FrameLayout adHolder;

  public AdapterAudioItemWithAdsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adHolder) {
    this.rootView = rootView;
    this.adHolder = adHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAudioItemWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioItemWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioItemWithAdsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.k;
      FrameLayout adHolder = ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the FrameLayout is found, so a root of a
      // different type passes the lookup and then throws ClassCastException.
      return new AdapterAudioItemWithAdsBinding((LinearLayout) rootView, adHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
