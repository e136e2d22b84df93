/*
 * Binds the top country dialog layout, exposing its fast-scroll list and a second view named for
 * the area outside it. The inflate methods create the view tree and pass it to bind, which finds
 * both children by ID and throws if either one is absent.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peanut.libsimplefastscroll.views.FastScrollRecyclerView;
import com.zensatec.mytuber.R;

public final class DialogTopCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * Typed as a plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewOutside;

  public DialogTopCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewOutside = viewOutside;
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
  public static DialogTopCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the layout root. Attaching, if requested, is
    // done separately before binding.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCountryBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: whichever fails first sets the id that the error message reports.
    missingId: {
      id = R.id.p7;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Fc;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type would throw ClassCastException even
      // after both children were found.
      return new DialogTopCountryBinding((ConstraintLayout) rootView, recyclerView, viewOutside);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
