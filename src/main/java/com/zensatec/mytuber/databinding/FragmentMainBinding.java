/*
 * Gives typed access to the views of a fragment layout whose root is a LinearLayout holding a
 * button, a label and a RecyclerView. inflate builds the tree and calls bind. bind resolves the
 * three children by ID and exposes the root view under two fields. A missing child ends binding
 * with an exception naming it.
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

import com.soltara.core.bmedia.ui.custom.BButton;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BButton btnScrollToBottom;

  /**
   * Refers to the same object as rootLayout; bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final BTextView sectionLabel;

  @NonNull
  public final RecyclerView ytDataRv;

  public FragmentMainBinding(@NonNull LinearLayout rootLayout, @NonNull BButton btnScrollToBottom,
      @NonNull LinearLayout constraintLayout, @NonNull BTextView sectionLabel,
      @NonNull RecyclerView ytDataRv) {
    this.rootLayout = rootLayout;
    this.btnScrollToBottom = btnScrollToBottom;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
    this.ytDataRv = ytDataRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params; attaching happens via addView, which needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.B0;
      BButton btnScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToBottom == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so this step cannot trigger the missing-view path
      // and leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.V7;
      BTextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.dd;
      // Like the other lookups, this searches below rootView and returns null when the ID is
      // absent from the inflated tree.
      RecyclerView ytDataRv = ViewBindings.findChildViewById(rootView, id);
      if (ytDataRv == null) {
        break missingId;
      }

      return new FragmentMainBinding((LinearLayout) rootView, btnScrollToBottom, constraintLayout,
          sectionLabel, ytDataRv);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
