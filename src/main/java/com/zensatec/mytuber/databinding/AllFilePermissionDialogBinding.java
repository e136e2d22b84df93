/*
 * Binds a permission dialog layout whose root is a RelativeLayout, exposing its image, title, and
 * allow and cancel text views. inflate builds R.layout.z and passes the root to bind, which can
 * also be called directly on an already inflated view. bind finds the four children in a fixed
 * order and throws a NullPointerException naming the first one missing.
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

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class AllFilePermissionDialogBinding implements ViewBinding {
  /**
   * The dialog's root, which getRoot and getRootLayout both return. bind casts to RelativeLayout,
   * so a root of another type throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each child below is set once from bind's lookup and is never null after a successful bind.
   */
  @NonNull
  public final BImageView ivPermission;

  @NonNull
  public final BTextView tvAllow;

  @NonNull
  public final BTextView tvCancel;

  @NonNull
  public final BTextView tvTitle;

  /**
   * Only stores its arguments; bind performs the lookups and presence checks.
   */
  public AllFilePermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BImageView ivPermission, @NonNull BTextView tvAllow, @NonNull BTextView tvCancel,
      @NonNull BTextView tvTitle) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AllFilePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFilePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so this layout's root comes back. A requested attach is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFilePermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below, and only when all four views are found is
    // the binding built.
    missingId: {
      id = R.id.Y3;
      // The result is cast to BImageView, so a different view class under this id throws a
      // ClassCastException here.
      BImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.u9;
      BTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.A9;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only after the image, allow and cancel views
      // were all found.
      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AllFilePermissionDialogBinding((RelativeLayout) rootView, ivPermission, tvAllow,
          tvCancel, tvTitle);
    }
    // id still holds the failing lookup's value. For example, a missing cancel view leaves
    // R.id.A9, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
