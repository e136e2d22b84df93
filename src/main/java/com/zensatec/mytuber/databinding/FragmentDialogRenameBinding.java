/*
 * Holds typed references for layout R.layout.w0, a RelativeLayout root containing a
 * TyperHintEditText, a LinearLayout, an AppCompatTextView and three BTextViews. inflate creates
 * the tree and delegates to bind, and bind can also be called on a root inflated elsewhere. Each
 * child is found by id in the same order as the fields. The first absent id ends the search with a
 * NullPointerException that names it, so either a complete binding is returned or none.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.edit_text.TyperHintEditText;

public final class FragmentDialogRenameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as TyperHintEditText, so the layout must declare that class at R.id.v1. The generic
   * result of findChildViewById is cast to this type when it is assigned, and another view type
   * throws ClassCastException there.
   */
  @NonNull
  public final TyperHintEditText fileNameInput;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final BTextView cancelButton;

  @NonNull
  public final BTextView confirmButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final BTextView titleText;

  public FragmentDialogRenameBinding(@NonNull RelativeLayout rootView,
      @NonNull TyperHintEditText etFileName, @NonNull LinearLayout llErrorName,
      @NonNull BTextView tvCancel, @NonNull BTextView tvConfirm, @NonNull AppCompatTextView tvError,
      @NonNull BTextView tvTitle) {
    this.root = rootView;
    this.fileNameInput = etFileName;
    this.errorLayout = llErrorName;
    this.cancelButton = tvCancel;
    this.confirmButton = tvConfirm;
    this.errorText = tvError;
    this.titleText = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root rather than parent. attachToParent
    // true then adds that root and requires a non-null parent.
    View root = inflater.inflate(R.layout.w0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRenameBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Six lookups run in field order. If both R.id.H5 and R.id.ea are missing, only R.id.H5 is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.v1;
      TyperHintEditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.H5;
      LinearLayout llErrorName = ViewBindings.findChildViewById(rootView, id);
      if (llErrorName == null) {
        break missingId;
      }

      id = R.id.A9;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.D9;
      BTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.ea;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new FragmentDialogRenameBinding((RelativeLayout) rootView, etFileName, llErrorName,
          tvCancel, tvConfirm, tvError, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
