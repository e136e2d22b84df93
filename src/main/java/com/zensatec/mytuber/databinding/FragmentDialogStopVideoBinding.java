/*
 * Binds layout R.layout.x0, a ConstraintLayout root holding two TextViews and an ImageView, to
 * final fields. inflate builds the tree and hands its root to bind, which resolves R.id.q0,
 * R.id.I2 and R.id.E9 in that order. The first missing id stops the search, and its resource name
 * goes into a NullPointerException. These ids match three of the four that
 * FragmentDialogMissingPermissionBinding looks up; that class also expects R.id.U.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentDialogStopVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  public FragmentDialogStopVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView image, @NonNull TextView tvContent) {
    this.root = rootView;
    this.okButton = btnOk;
    this.imageView = image;
    this.contentText = tvContent;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogStopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind. Attaching afterwards
    // through addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStopVideoBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Example: if R.id.E9 alone is missing, both earlier lookups succeed, the third breaks out,
    // and the message names R.id.E9.
    missingId: {
      id = R.id.q0;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.E9;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentDialogStopVideoBinding((ConstraintLayout) rootView, btnOk, image,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
