/*
 * Binds a dialog's view tree to typed fields: one BEditText, one FrameLayout and three BTextViews.
 * inflate builds the tree and hands it to bind, which finds each child by ID before calling the
 * constructor. The field names differ from the lookup and parameter names, so only the
 * constructor's assignments tie each field to its view.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BEditText;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogRenameFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BEditText nameEditText;

  /**
   * Bound as a bare FrameLayout with nothing inside it bound. DialogResetEqualBinding uses the
   * same ID but wraps that view in a nested binding.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView yesText;

  /**
   * The three BTextView arguments must stay in cancel, content, yes order. A swap still compiles
   * and puts the wrong view behind cancelText, contentText or yesText.
   */
  public DialogRenameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BEditText edtName, @NonNull FrameLayout nativeAds, @NonNull BTextView tvCancel,
      @NonNull BTextView tvContent, @NonNull BTextView tvYes) {
    this.rootView = rootView;
    this.nameEditText = edtName;
    this.nativeAdsContainer = nativeAds;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.yesText = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false gives the root layout params from that parent. The
    // explicit addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // DialogSaveEquaFragmentBinding uses this same ID for its name field. Here the found view is
      // assigned to a BEditText, so a view of another class fails with ClassCastException.
      id = R.id.q1;
      BEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.z6;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.A9;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.E9;
      BTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.hc;
      BTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must also be a ConstraintLayout or
      // this cast throws.
      return new DialogRenameFragmentBinding((ConstraintLayout) rootView, edtName, nativeAds,
          tvCancel, tvContent, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
