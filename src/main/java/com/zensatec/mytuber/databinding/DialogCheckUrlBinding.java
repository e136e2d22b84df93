/*
 * Gives final, typed references to a RelativeLayout-rooted layout: the root itself, used again as
 * the cancel area, plus a Lottie progress animation, a check text and a confirm text. Both inflate
 * overloads inflate the layout and pass the root to bind. bind reads the root directly and looks
 * up the other three by id before calling the constructor.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogCheckUrlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final BTextView confirmButton;

  /**
   * Stores references only; bind normally supplies them.
   */
  public DialogCheckUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCancel, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvCheck, @NonNull BTextView tvConfirm) {
    this.rootView = rootView;
    this.cancelLayout = layoutCancel;
    this.progressAnimation = lottie;
    this.checkText = tvCheck;
    this.confirmButton = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root, not the parent. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_check_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckUrlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done here: the root is cast and reused. A root that is not a RelativeLayout
      // throws ClassCastException before any child is searched. No break occurs before id is first
      // assigned, which Java's definite-assignment rule needs for the use after the block.
      RelativeLayout cancelLayout = (RelativeLayout) rootView;

      // From here on, a break reports whichever of the three ids was being looked up.
      id = R.id.progress_animation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      BTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogCheckUrlBinding((RelativeLayout) rootView, cancelLayout, progressAnimation,
          checkText, confirmButton);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
