/*
 * Binds the views of a passcode entry screen: a guideline, a numeric keypad view, a title text and
 * an included toolbar. inflate builds the tree and forwards its root to bind. bind resolves the
 * children by ID, creates a nested binding for the toolbar, and passes them all to the
 * constructor. A missing view raises a NullPointerException naming its resource.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.KeypadNumberView;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideLine;

  /**
   * Custom keypad view, found by ID like the other children.
   */
  @NonNull
  public final KeypadNumberView keyPad;

  @NonNull
  public final BTextView titlePass;

  /**
   * Binding for the included toolbar layout, created in bind from the found toolbar view.
   */
  @NonNull
  public final ToolbarHideVideoBinding toolbar;

  public FragmentPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideLine, @NonNull KeypadNumberView keyPad,
      @NonNull BTextView titlePass, @NonNull ToolbarHideVideoBinding toolbar) {
    this.rootLayout = rootLayout;
    this.guideLine = guideLine;
    this.keyPad = keyPad;
    this.titlePass = titlePass;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching is done afterwards with
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.X1;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.Q4;
      KeypadNumberView keyPad = ViewBindings.findChildViewById(rootView, id);
      if (keyPad == null) {
        break missingId;
      }

      id = R.id.Q8;
      BTextView titlePass = ViewBindings.findChildViewById(rootView, id);
      if (titlePass == null) {
        break missingId;
      }

      id = R.id.S8;
      // Looked up as a plain View; its concrete type matters only to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind validates the toolbar's own children and can throw for a missing one there.
      ToolbarHideVideoBinding binding_toolbar = ToolbarHideVideoBinding.bind(toolbar);

      return new FragmentPasswordBinding((ConstraintLayout) rootView, guideLine, keyPad, titlePass,
          binding_toolbar);
    }
    // Reached only when a lookup returned null; the exception carries the resource name for that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
