/*
 * Gives typed access to the views of layout R.layout.e, either by inflating that layout or by
 * binding a view tree that already exists. Both inflate overloads end in bind. bind looks up six
 * child views by ID in a fixed order and passes them, with the cast root, to the constructor. The
 * first ID that cannot be found stops the lookup and is named in a NullPointerException. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout idAppIntro;

  @NonNull
  public final BTextView idPercent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout loadingInfo;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ImageView textTuber;

  /**
   * Stores the references without checking them, so only bind guarantees that every field is
   * non-null.
   */
  public ActivityOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout idAppIntro, @NonNull BTextView idPercent, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout loadingInfo, @NonNull LottieAnimationView lottieProgress,
      @NonNull ImageView textTuber) {
    this.rootView = rootView;
    this.idAppIntro = idAppIntro;
    this.idPercent = idPercent;
    this.ivIcon = ivIcon;
    this.loadingInfo = loadingInfo;
    this.lottieProgress = lottieProgress;
    this.textTuber = textTuber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps one code path; a non-null
    // parent still lets LayoutInflater build the root's layout params.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // parent is used here with no null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    // Example: if R.id.y2 is found but R.id.F2 is not, id still holds R.id.F2 at the break, so the
    // message names that resource and no later IDs are checked.
    missingId: {
      id = R.id.y2;
      FrameLayout idAppIntro = ViewBindings.findChildViewById(rootView, id);
      if (idAppIntro == null) {
        break missingId;
      }

      id = R.id.F2;
      BTextView idPercent = ViewBindings.findChildViewById(rootView, id);
      if (idPercent == null) {
        break missingId;
      }

      id = R.id.I3;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.V5;
      ConstraintLayout loadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadingInfo == null) {
        break missingId;
      }

      id = R.id.Z5;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.M8;
      ImageView textTuber = ViewBindings.findChildViewById(rootView, id);
      if (textTuber == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, idAppIntro, idPercent, ivIcon,
          loadingInfo, lottieProgress, textTuber);
    }
    // Reached only through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
