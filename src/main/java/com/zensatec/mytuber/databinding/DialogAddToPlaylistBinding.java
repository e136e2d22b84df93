/*
 * Binds the dialog_add_to_playlist layout, a ConstraintLayout root with one BEditText and four
 * BTextView children. bind checks edt_name, native_ads, tv_cancel, tv_content and tv_create in
 * that order. On a miss it leaves id on the first absent view and throws with that resource name;
 * only when all five resolve does it build the binding. Fields are renamed from the ids, so
 * edt_name becomes nameInput and native_ads becomes nativeAdsText.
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

import com.soltara.core.bmedia.ui.custom.BEditText;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogAddToPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Editable text field looked up under edt_name; the binding hands out the view itself, so
   * reading or clearing its text is up to callers.
   */
  @NonNull
  public final BEditText nameInput;

  /**
   * Held as a BTextView found under native_ads, the same id name that the bottom-sheet binding in
   * this package uses for an included layout root.
   */
  @NonNull
  public final BTextView nativeAdsText;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView createText;

  public DialogAddToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull BEditText edtName, @NonNull BTextView nativeAds, @NonNull BTextView tvCancel,
      @NonNull BTextView tvContent, @NonNull BTextView tvCreate) {
    this.rootView = rootView;
    this.nameInput = edtName;
    this.nativeAdsText = nativeAds;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.createText = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_name;
      BEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.native_ads;
      BTextView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. If the bound root is another type, this throws
      // ClassCastException even though all five children were already found.
      return new DialogAddToPlaylistBinding((ConstraintLayout) rootView, edtName, nativeAds,
          tvCancel, tvContent, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
