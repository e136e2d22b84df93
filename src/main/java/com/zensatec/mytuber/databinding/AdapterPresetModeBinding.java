/*
 * Binds R.layout.r, a RelativeLayout root with a single BTextView, via the same inflate-then-bind
 * flow. bind requires that view by id and throws with its resource name when it is absent;
 * otherwise it returns a binding of the root and the text view.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class AdapterPresetModeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BTextView mode;

  /**
   * The tvMode parameter is stored in the field mode; the binding only keeps the reference and
   * sets no text.
   */
  public AdapterPresetModeBinding(@NonNull RelativeLayout rootView, @NonNull BTextView tvMode) {
    this.rootView = rootView;
    this.mode = tvMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPresetModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPresetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPresetModeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ya;
      BTextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view message.
      return new AdapterPresetModeBinding((RelativeLayout) rootView, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
