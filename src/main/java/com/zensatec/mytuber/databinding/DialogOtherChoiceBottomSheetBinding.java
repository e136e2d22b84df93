/*
 * Binds layout R.layout.d0, whose root is a ConstraintLayout holding a Guideline, a BImageView,
 * five BTextViews and two WheelPickers. inflate builds the tree and passes it to bind. bind
 * resolves the nine children in declaration order and constructs the instance once all are
 * present. It throws NullPointerException naming the first absent id.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogOtherChoiceBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The Guideline is looked up and required like any visible child, so a layout without it makes
   * bind fail.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final BImageView ivClose;

  /**
   * Typed as BTextView, so bind's assignment from the view at R.id.H3 throws ClassCastException if
   * that view is of another class; ivMinute at R.id.Q3 follows the same rule.
   */
  @NonNull
  public final BTextView ivHour;

  @NonNull
  public final BTextView ivMinute;

  @NonNull
  public final BTextView tvCancel;

  @NonNull
  public final BTextView tvSave;

  @NonNull
  public final BTextView tvTitle;

  /**
   * wheelPicker1 comes from R.id.ad and wheelPicker2 from R.id.bd; swapping those ids in the
   * layout swaps which field each picker lands in.
   */
  @NonNull
  public final WheelPicker wheelPicker1;

  @NonNull
  public final WheelPicker wheelPicker2;

  /**
   * Performs no lookups or checks. It only copies the references, so the root and children must
   * already belong to the same tree for the fields to agree.
   */
  public DialogOtherChoiceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull BImageView ivClose,
      @NonNull BTextView ivHour, @NonNull BTextView ivMinute, @NonNull BTextView tvCancel,
      @NonNull BTextView tvSave, @NonNull BTextView tvTitle, @NonNull WheelPicker wheelPicker1,
      @NonNull WheelPicker wheelPicker2) {
    this.root = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.ivClose = ivClose;
    this.ivHour = ivHour;
    this.ivMinute = ivMinute;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.wheelPicker1 = wheelPicker1;
    this.wheelPicker2 = wheelPicker2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOtherChoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherChoiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout itself. parent, when given, only supplies
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherChoiceBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Example: if tvSave and tvTitle are both missing, tvSave is checked first, so id is R.id.vb
    // when the break happens.
    missingId: {
      id = R.id.d2;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.r3;
      BImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.H3;
      BTextView ivHour = ViewBindings.findChildViewById(rootView, id);
      if (ivHour == null) {
        break missingId;
      }

      id = R.id.Q3;
      BTextView ivMinute = ViewBindings.findChildViewById(rootView, id);
      if (ivMinute == null) {
        break missingId;
      }

      id = R.id.A9;
      BTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vb;
      BTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ad;
      WheelPicker wheelPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker1 == null) {
        break missingId;
      }

      id = R.id.bd;
      WheelPicker wheelPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast after the nine
      // lookups succeed.
      return new DialogOtherChoiceBottomSheetBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, ivClose, ivHour, ivMinute, tvCancel, tvSave, tvTitle,
          wheelPicker1, wheelPicker2);
    }
    // Only a break reaches here, so id names the first missing child in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
