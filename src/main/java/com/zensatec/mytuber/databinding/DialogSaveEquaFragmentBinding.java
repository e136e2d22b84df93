/*
 * Binds a dialog's view tree, rooted in a RelativeLayout, to typed fields. It pairs a Material
 * TextInputEditText with a TextInputLayout and adds three BTextViews. inflate builds the tree and
 * hands it to bind, which checks each child in order before the constructor stores them under
 * renamed fields.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zensatec.mytuber.R;

public final class DialogSaveEquaFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Found under its own ID rather than reached from the edit text, so the layout must contain both
   * views for bind to succeed.
   */
  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView saveText;

  /**
   * The three BTextView arguments must stay in cancel, content, save order, because a swap
   * compiles silently.
   */
  public DialogSaveEquaFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtName, @NonNull TextInputLayout tilEdtName,
      @NonNull BTextView tvCancel, @NonNull BTextView tvContent, @NonNull BTextView tvSave) {
    this.rootView = rootView;
    this.nameEditText = edtName;
    this.nameInputLayout = tilEdtName;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.saveText = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveEquaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEquaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. addView attaches the root
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEquaFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is the rename dialog's name-field ID, but here the view must be a TextInputEditText,
      // or the assignment's implicit cast throws ClassCastException.
      id = R.id.q1;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.O8;
      TextInputLayout tilEdtName = ViewBindings.findChildViewById(rootView, id);
      if (tilEdtName == null) {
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

      id = R.id.vb;
      BTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout for this
      // cast to hold.
      return new DialogSaveEquaFragmentBinding((RelativeLayout) rootView, edtName, tilEdtName,
          tvCancel, tvContent, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
