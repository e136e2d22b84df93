/*
 * Binds the views of a layout with a ConstraintLayout root: an EditText, two TextViews, a
 * RecyclerView, a ConstraintLayout and one included sub-layout. inflate produces the root and bind
 * resolves each of these six children by id in a fixed order. bind stops at the first miss with a
 * NullPointerException naming that id. Only when all six are found is the instance built.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView ivDone;

  /**
   * Holds the binding of an included sub-layout, not the included View itself.
   */
  @NonNull
  public final NativeAdsSmallBinding llNative;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEmpty;

  public FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull TextView ivDone, @NonNull NativeAdsSmallBinding llNative,
      @NonNull RecyclerView rcvLanguage, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDone = ivDone;
    this.llNative = llNative;
    this.rcvLanguage = rcvLanguage;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K0, parent, false);
    if (attachToParent) {
      // Added only after inflation with attachToRoot false, so the inflater returned the layout
      // root; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.r1;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.M5;
      View llNative = ViewBindings.findChildViewById(rootView, id);
      if (llNative == null) {
        break missingId;
      }
      // The included root is passed to its own binding class, which gives llNative its typed
      // children.
      NativeAdsSmallBinding binding_llNative = NativeAdsSmallBinding.bind(llNative);

      id = R.id.l7;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.S8;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.aa;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((ConstraintLayout) rootView, edtSearch, ivDone,
          binding_llNative, rcvLanguage, toolbar, tvEmpty);
    }
    // getResourceName yields the id's resource name, so the message names the missing view; this
    // point is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
