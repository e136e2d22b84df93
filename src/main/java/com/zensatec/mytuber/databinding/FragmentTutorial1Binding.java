/*
 * Binds the first tutorial layout to typed fields: two guidelines, two hand icons, brightness and
 * volume icons with their labels, and a constraint Group. inflate creates the tree and passes its
 * root to bind. bind then resolves ten children one after another and stops at the first one
 * missing. A returned instance therefore has every field set.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentTutorial1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines and the Group are found by id in the same way as ordinary views, so they count as
   * required children too.
   */
  @NonNull
  public final Guideline glBottomTutorial;

  @NonNull
  public final Guideline glTopTutorial;

  @NonNull
  public final BImageView icHand1;

  @NonNull
  public final BImageView icHand2;

  @NonNull
  public final BImageView ivBrightness;

  @NonNull
  public final BImageView ivTutorial;

  @NonNull
  public final BImageView ivVolume;

  @NonNull
  public final BTextView tvBrightness;

  @NonNull
  public final BTextView tvVolume;

  @NonNull
  public final Group viewTutorial1;

  /**
   * Only assigns the fields. Validation happens in bind before this is called.
   */
  public FragmentTutorial1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glBottomTutorial, @NonNull Guideline glTopTutorial,
      @NonNull BImageView icHand1, @NonNull BImageView icHand2,
      @NonNull BImageView ivBrightness, @NonNull BImageView ivTutorial,
      @NonNull BImageView ivVolume, @NonNull BTextView tvBrightness,
      @NonNull BTextView tvVolume, @NonNull Group viewTutorial1) {
    this.rootView = rootView;
    this.glBottomTutorial = glBottomTutorial;
    this.glTopTutorial = glTopTutorial;
    this.icHand1 = icHand1;
    this.icHand2 = icHand2;
    this.ivBrightness = ivBrightness;
    this.ivTutorial = ivTutorial;
    this.ivVolume = ivVolume;
    this.tvBrightness = tvBrightness;
    this.tvVolume = tvVolume;
    this.viewTutorial1 = viewTutorial1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives the layout root itself. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorial1Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the exception names exactly the view that was
    // missing.
    missingId: {
      id = R.id.H1;
      // A null here ends the search immediately, and none of the nine later lookups run.
      Guideline constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.L1;
      Guideline constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.p2;
      BImageView hand1 = ViewBindings.findChildViewById(rootView, id);
      if (hand1 == null) {
        break missingId;
      }

      id = R.id.q2;
      BImageView hand2 = ViewBindings.findChildViewById(rootView, id);
      if (hand2 == null) {
        break missingId;
      }

      id = R.id.k3;
      BImageView imvBrightnessTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imvBrightnessTutorial == null) {
        break missingId;
      }

      id = R.id.J4;
      BImageView imvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imvTutorial == null) {
        break missingId;
      }

      id = R.id.O4;
      BImageView imvVolumeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imvVolumeTutorial == null) {
        break missingId;
      }

      id = R.id.z9;
      BTextView tvBrightnessTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessTutorial == null) {
        break missingId;
      }

      id = R.id.ec;
      BTextView tvVolumeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTutorial == null) {
        break missingId;
      }

      id = R.id.Pc;
      // This is the last lookup; reaching the return means all ten children were found.
      Group tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments are matched by
      // position, so constraintBottom fills glBottomTutorial and tutorialLayout fills
      // viewTutorial1.
      return new FragmentTutorial1Binding((ConstraintLayout) rootView, constraintBottom,
          constraintTop, hand1, hand2, imvBrightnessTutorial, imvTutorial, imvVolumeTutorial,
          tvBrightnessTutorial, tvVolumeTutorial, tutorialLayout);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
