/*
 * Binds the popup menu layout R.layout.L2 to its root LinearLayout and two child LinearLayouts
 * found at R.id.U2 and R.id.V2. The inflate overloads load the layout and hand the root to bind.
 * bind throws NullPointerException naming whichever of the two children is missing first.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class PopUpMenuHideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePassItem;

  @NonNull
  public final LinearLayout selectItem;

  public PopUpMenuHideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePassItem, @NonNull LinearLayout selectItem) {
    this.rootView = rootView;
    this.changePassItem = changePassItem;
    this.selectItem = selectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMenuHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMenuHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent happens only through the addView below, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMenuHideBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up; breaking out with it still set lets the error message name
    // the missing child, R.id.U2 being checked first.
    missingId: {
      id = R.id.U2;
      LinearLayout changePassItem = ViewBindings.findChildViewById(rootView, id);
      if (changePassItem == null) {
        break missingId;
      }

      id = R.id.V2;
      LinearLayout selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException.
      return new PopUpMenuHideBinding((LinearLayout) rootView, changePassItem, selectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
