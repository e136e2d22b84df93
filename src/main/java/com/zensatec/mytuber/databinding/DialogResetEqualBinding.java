/*
 * Binds a dialog's view tree to typed fields and nests a second binding. The view found under one
 * ID is passed to NativeAdsInDialogShimmerBinding.bind, and that binding is stored in place of the
 * view. The other three children are BTextViews checked in order, and the constructor stores all
 * four along with the root.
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

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogResetEqualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding, not the container view. Callers reach the container through this
   * object.
   */
  @NonNull
  public final NativeAdsInDialogShimmerBinding nativeAdsContainer;

  @NonNull
  public final BTextView tvCancel;

  @NonNull
  public final BTextView tvContent;

  @NonNull
  public final BTextView tvReset;

  public DialogResetEqualBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdsInDialogShimmerBinding nativeAds, @NonNull BTextView tvCancel,
      @NonNull BTextView tvContent, @NonNull BTextView tvReset) {
    this.rootView = rootView;
    this.nativeAdsContainer = nativeAds;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetEqualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetEqualBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.z6;
      // Looked up as a plain View, because only the nested bind below deals with its contents.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws passes straight out
      // before a missing tvCancel, tvContent or tvReset is reported.
      NativeAdsInDialogShimmerBinding binding_nativeAds = NativeAdsInDialogShimmerBinding.bind(nativeAds);

      // The rename and save bindings use this cancel ID and the next content ID as well. The
      // ringtone binding also uses the content ID.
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

      id = R.id.tb;
      BTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after the nested bind and all three text lookups succeed. The root must be a
      // ConstraintLayout for this cast to hold.
      return new DialogResetEqualBinding((ConstraintLayout) rootView, binding_nativeAds, tvCancel,
          tvContent, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
