/*
 * Gives final, typed references to a ConstraintLayout-rooted layout: a text input and its input
 * layout, a frame for native ads, and cancel, content and create texts. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the six children by id in a fixed
 * order and passes them to the constructor. The first missing child ends binding with an exception
 * that names its id.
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

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zensatec.mytuber.R;

public final class DialogCreateToPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text field whose content a caller reads back; this class only holds the reference.
   */
  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Held as a plain FrameLayout, not a nested binding, so whatever goes inside it is added by the
   * caller.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final BTextView cancelText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView createText;

  /**
   * Stores references only; bind is the normal source of them.
   */
  public DialogCreateToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtName, @NonNull FrameLayout nativeAds,
      @NonNull TextInputLayout tilEdtName, @NonNull BTextView tvCancel,
      @NonNull BTextView tvContent, @NonNull BTextView tvCreate) {
    this.rootView = rootView;
    this.nameInput = edtName;
    this.nativeAdsContainer = nativeAds;
    this.nameInputLayout = tilEdtName;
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
  public static DialogCreateToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; a true attachToParent then calls addView
    // on the parent, so the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_create_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateToPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the message. If name_input is missing, it is reported even when every
    // later view is missing as well.
    missingId: {
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // Found under the native_ads_shimmer id but typed as FrameLayout, so the view with that id
      // in this layout must be a FrameLayout or a subclass.
      id = R.id.native_ads_shimmer;
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      // Looked up on its own after the frame; this class does not check how it relates to
      // name_input in the layout tree.
      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      BTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_text;
      BTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.create_text;
      BTextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new DialogCreateToPlaylistBinding((ConstraintLayout) rootView, nameInput,
          nativeAdsContainer, nameInputLayout, cancelText, contentText, createText);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
