/*
 * Holds typed references to one inflated layout: a LinearLayout root with five LinearLayout
 * children. Both inflate overloads hand the inflated root to bind. bind finds each child by ID and
 * builds the binding only when all five are present. The fields are final, so one binding covers a
 * single view tree.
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

public final class DialogMoreLfolderBottomSheetBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddQueue;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnPlayNow;

  @NonNull
  public final LinearLayout btnPlaynext;

  @NonNull
  public final LinearLayout btnRename;

  public DialogMoreLfolderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddQueue, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnPlayNow, @NonNull LinearLayout btnPlaynext,
      @NonNull LinearLayout btnRename) {
    this.rootView = rootView;
    this.btnAddQueue = btnAddQueue;
    this.btnDelete = btnDelete;
    this.btnPlayNow = btnPlayNow;
    this.btnPlaynext = btnPlaynext;
    this.btnRename = btnRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreLfolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreLfolderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while the parent still
    // shapes layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreLfolderBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the first failed lookup breaks out with id naming that
    // view. R.id.a0 and R.id.y0 also appear in other bindings; each search only looks below the
    // given rootView, so sharing an ID constant across layouts is harmless. For example, a missing
    // btnPlayNow leaves id at R.id.s0.
    missingId: {
      id = R.id.Q;
      LinearLayout btnAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQueue == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout btnPlaynext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaynext == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogMoreLfolderBottomSheetBinding((LinearLayout) rootView, btnAddQueue, btnDelete,
          btnPlayNow, btnPlaynext, btnRename);
    }
    // Only reachable through a break; the resource name identifies the failing ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
