/*
 * Wraps the sort dialog's inflated view tree in typed fields so callers can reach its rows, check
 * icons and text buttons without repeated lookups. Callers either inflate the layout with one of
 * the two inflate methods or pass an existing root to bind, and both paths end in bind. bind
 * resolves each child by ID and then hands all the results to the constructor. Every field is
 * final and assigned once, so an instance holds exactly the views that were found at bind time. If
 * any expected child is absent, bind throws rather than returning a partly filled binding.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogSortBinding implements ViewBinding {
  /**
   * Top element of the inflated layout; both getRoot and getRootLayout return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BImageView checkboxDate;

  @NonNull
  public final BImageView checkboxName;

  @NonNull
  public final BImageView checkboxNewToOld;

  @NonNull
  public final BImageView checkboxOldToNew;

  @NonNull
  public final BImageView checkboxSize;

  @NonNull
  public final LinearLayout newToOld;

  @NonNull
  public final LinearLayout oldToNew;

  @NonNull
  public final LinearLayout sortDate;

  @NonNull
  public final LinearLayout sortName;

  @NonNull
  public final LinearLayout sortSize;

  @NonNull
  public final BTextView tvApply;

  @NonNull
  public final BTextView tvAscending;

  @NonNull
  public final BTextView tvCancel;

  @NonNull
  public final BTextView tvDescending;

  @NonNull
  public final BTextView tvSortBy;

  /**
   * Stores the given views as they are, with no lookup or check of its own. bind is the usual
   * caller, and it has already confirmed every argument is non-null before getting here.
   */
  public DialogSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull BImageView checkboxDate, @NonNull BImageView checkboxName,
      @NonNull BImageView checkboxNewToOld, @NonNull BImageView checkboxOldToNew,
      @NonNull BImageView checkboxSize, @NonNull LinearLayout newToOld,
      @NonNull LinearLayout oldToNew, @NonNull LinearLayout sortDate,
      @NonNull LinearLayout sortName, @NonNull LinearLayout sortSize, @NonNull BTextView tvApply,
      @NonNull BTextView tvAscending, @NonNull BTextView tvCancel, @NonNull BTextView tvDescending,
      @NonNull BTextView tvSortBy) {
    this.rootView = rootView;
    this.checkboxDate = checkboxDate;
    this.checkboxName = checkboxName;
    this.checkboxNewToOld = checkboxNewToOld;
    this.checkboxOldToNew = checkboxOldToNew;
    this.checkboxSize = checkboxSize;
    this.newToOld = newToOld;
    this.oldToNew = oldToNew;
    this.sortDate = sortDate;
    this.sortName = sortName;
    this.sortSize = sortSize;
    this.tvApply = tvApply;
    this.tvAscending = tvAscending;
    this.tvCancel = tvCancel;
    this.tvDescending = tvDescending;
    this.tvSortBy = tvSortBy;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same ConstraintLayout as getRootLayout,
   * typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root is left detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflater returns the layout root rather than the
    // parent. Attaching, when asked for, is done by hand just below, and the root then goes to
    // bind either way.
    View root = inflater.inflate(R.layout.k0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break the error path still knows which
    // lookup failed.
    int id;
    // Every lookup uses the same pattern: set id, search the descendants of rootView, and on null
    // break out past the return to the error path. The order only decides which missing view is
    // reported when several are absent.
    missingId: {
      id = R.id.O0;
      BImageView checkboxDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDate == null) {
        break missingId;
      }

      id = R.id.P0;
      BImageView checkboxName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxName == null) {
        break missingId;
      }

      id = R.id.Q0;
      BImageView checkboxNewToOld = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNewToOld == null) {
        break missingId;
      }

      id = R.id.R0;
      BImageView checkboxOldToNew = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOldToNew == null) {
        break missingId;
      }

      id = R.id.S0;
      BImageView checkboxSize = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSize == null) {
        break missingId;
      }

      id = R.id.C6;
      LinearLayout newToOld = ViewBindings.findChildViewById(rootView, id);
      if (newToOld == null) {
        break missingId;
      }

      id = R.id.M6;
      LinearLayout oldToNew = ViewBindings.findChildViewById(rootView, id);
      if (oldToNew == null) {
        break missingId;
      }

      id = R.id.k8;
      LinearLayout sortDate = ViewBindings.findChildViewById(rootView, id);
      if (sortDate == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayout sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.m8;
      LinearLayout sortSize = ViewBindings.findChildViewById(rootView, id);
      if (sortSize == null) {
        break missingId;
      }

      id = R.id.v9;
      BTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.x9;
      BTextView tvAscending = ViewBindings.findChildViewById(rootView, id);
      if (tvAscending == null) {
        break missingId;
      }

      id = R.id.A9;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.S9;
      BTextView tvDescending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescending == null) {
        break missingId;
      }

      id = R.id.Cb;
      BTextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type would
      // raise ClassCastException here, after all children were already found.
      return new DialogSortBinding((ConstraintLayout) rootView, checkboxDate, checkboxName,
          checkboxNewToOld, checkboxOldToNew, checkboxSize, newToOld, oldToNew, sortDate, sortName,
          sortSize, tvApply, tvAscending, tvCancel, tvDescending, tvSortBy);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message; for example, if checkboxSize is missing, the search
    // stops at R.id.S0 and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
