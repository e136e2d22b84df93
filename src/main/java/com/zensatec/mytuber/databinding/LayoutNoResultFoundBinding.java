/*
 * Inflates layout k2 or wraps an already inflated view, and keeps typed references to its
 * LinearLayout root, iconSearchEmpty and tvNoResult. Both inflate overloads end in bind, so every
 * binding comes from the same lookup. The binding is built only once every required child has been
 * found.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class LayoutNoResultFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView iconSearchEmpty;

  @NonNull
  public final TextView tvNoResult;

  public LayoutNoResultFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView iconSearchEmpty, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.iconSearchEmpty = iconSearchEmpty;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. Inflation itself never attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first child not found. For
    // example, it holds w2 if iconSearchEmpty is absent.
    missingId: {
      id = R.id.w2;
      ImageFilterView iconSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchEmpty == null) {
        break missingId;
      }

      id = R.id.Ja;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new LayoutNoResultFoundBinding((LinearLayout) rootView, iconSearchEmpty, tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
