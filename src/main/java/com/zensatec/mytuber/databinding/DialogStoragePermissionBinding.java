/*
 * Holds typed references to the views of the storage permission dialog layout, built either by
 * inflating that layout or by binding an already inflated root. The inflate methods hand their
 * root to bind, which looks up five children by ID and reuses the root itself for the container
 * field. A binding is created only when every lookup succeeds; otherwise bind throws and names the
 * first ID it could not find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID inside the root, whereas container is the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as TextView, so callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * The second parameter is stored in contentLayout. bind passes the same object for rootView and
   * container.
   */
  public DialogStoragePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout container,
      @NonNull TextView ivClose, @NonNull ImageFilterView ivThumb, @NonNull TextView tvAllow,
      @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = constraintLayout4;
    this.container = container;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.tvAllow = tvAllow;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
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
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the dialog root itself, which bind needs.
    // Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the code after this block, leaving id set to the resource
    // that was missing.
    missingId: {
      id = R.id.Z0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root layout itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.r3;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.G4;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.u9;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.Gb;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once through container, both as
      // casts of the same view.
      return new DialogStoragePermissionBinding((ConstraintLayout) rootView, contentLayout,
          container, ivClose, ivThumb, tvAllow, tvSub, tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
