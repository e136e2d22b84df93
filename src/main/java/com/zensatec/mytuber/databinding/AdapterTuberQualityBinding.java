/*
 * Binds R.layout.s, a ConstraintLayout root with a BImageView, an AppCompatImageView and a
 * BTextView. inflate builds the tree and passes it to bind. bind finds all three children by id in
 * order and throws with the first missing id's resource name; otherwise it returns the binding
 * with the root cast to ConstraintLayout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class AdapterTuberQualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView checkBox;

  /**
   * Declared as AppCompatImageView, so the view found for this id must be that class or a
   * subclass; otherwise the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView vipIcon;

  @NonNull
  public final BTextView quality;

  /**
   * Parameter names (ivCheckBox, ivVip, tvQuality) differ from the fields they fill; order, not
   * name, maps them, and bind passes them in this order.
   */
  public AdapterTuberQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BImageView ivCheckBox, @NonNull AppCompatImageView ivVip,
      @NonNull BTextView tvQuality) {
    this.rootView = rootView;
    this.checkBox = ivCheckBox;
    this.vipIcon = ivVip;
    this.quality = tvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTuberQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTuberQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTuberQualityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.n3;
      BImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.N4;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.mb;
      BTextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the root cast happens here.
      return new AdapterTuberQualityBinding((ConstraintLayout) rootView, checkBox, vipIcon,
          quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
