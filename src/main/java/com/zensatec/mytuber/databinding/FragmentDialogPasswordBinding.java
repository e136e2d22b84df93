/*
 * Collects the views of layout R.layout.u0, a ConstraintLayout root with four BTextViews and one
 * plain TextView, into final fields. Instances come from inflate, which builds the tree and passes
 * its root to bind, or from bind called on a root already inflated. bind checks the five ids in
 * field order and throws NullPointerException naming the first id it does not find, so a layout
 * that matches only in part never yields a binding.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentDialogPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BTextView dearText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final BTextView pinText;

  @NonNull
  public final BTextView titleOneText;

  @NonNull
  public final BTextView titleTwoText;

  public FragmentDialogPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView tvDear, @NonNull TextView tvDone, @NonNull BTextView tvPin,
      @NonNull BTextView tvTitle1, @NonNull BTextView tvTitle2) {
    this.root = rootView;
    this.dearText = tvDear;
    this.doneText = tvDone;
    this.pinText = tvPin;
    this.titleOneText = tvTitle1;
    this.titleTwoText = tvTitle2;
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
  public static FragmentDialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind casts.
    // Attaching is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Example: if only R.id.cb is absent, the first two lookups succeed, the third breaks out with
    // id still holding R.id.cb, and the message names that id.
    missingId: {
      id = R.id.O9;
      BTextView tvDear = ViewBindings.findChildViewById(rootView, id);
      if (tvDear == null) {
        break missingId;
      }

      id = R.id.V9;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.cb;
      BTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.Ob;
      BTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.Pb;
      BTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentDialogPasswordBinding((ConstraintLayout) rootView, tvDear, tvDone, tvPin,
          tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
