/*
 * Wraps the cast_devices layout, whose root is a LinearLayout, and exposes its RecyclerView with
 * id rv_devices as devicesList. Callers either inflate the layout through inflate, which then
 * delegates to bind, or hand an existing root straight to bind. bind resolves the child once, and
 * the resulting object only holds the two final references.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class CastDevicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView devicesList;

  public CastDevicesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.devicesList = rvDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent to build layout
    // params, while attaching happens separately below. That means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cast_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      return new CastDevicesBinding((LinearLayout) rootView, rvDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
