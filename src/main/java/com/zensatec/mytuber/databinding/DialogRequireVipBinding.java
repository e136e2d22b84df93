/*
 * Binds a dialog's view tree to typed fields. inflate builds the tree, bind looks up three
 * children by ID, and the root itself fills the fourth slot. Because outsideLayout and rootView
 * end up as one object, a listener or property set through either field acts on the root.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class DialogRequireVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout joinVipButton;

  @NonNull
  public final TextView joinVipText;

  /**
   * Never looked up by ID, so this field can never be the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout outsideLayout;

  /**
   * Only rootView and viewOutside share a type, and bind passes the same object for both.
   */
  public DialogRequireVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnJoinVip, @NonNull TextView tvJoinVip,
      @NonNull ConstraintLayout viewOutside) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.joinVipButton = btnJoinVip;
    this.joinVipText = tvJoinVip;
    this.outsideLayout = viewOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequireVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Only these three lookups can fail, so the thrown message can only ever name one of their
      // IDs.
      id = R.id.U;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.m0;
      LinearLayout btnJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinVip == null) {
        break missingId;
      }

      id = R.id.qa;
      TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinVip == null) {
        break missingId;
      }

      // The outside area is the root layout itself.
      ConstraintLayout viewOutside = (ConstraintLayout) rootView;

      // Both ConstraintLayout arguments are the same cast root, so a root of any other type fails
      // here with ClassCastException.
      return new DialogRequireVipBinding((ConstraintLayout) rootView, btnCancel, btnJoinVip,
          tvJoinVip, viewOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
