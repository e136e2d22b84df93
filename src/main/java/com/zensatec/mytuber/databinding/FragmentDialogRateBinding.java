/*
 * Binds layout R.layout.v0, whose root is a LinearLayoutCompat rather than a ConstraintLayout, to
 * an ImageView and four TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the children by id in field order and throws NullPointerException with the resource name of the
 * first id it cannot find. getRoot and getRootLayout return the same object, typed as View and as
 * LinearLayoutCompat.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentDialogRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView usefulButton;

  @NonNull
  public final TextView yesButton;

  public FragmentDialogRateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivStar, @NonNull TextView tvDescription, @NonNull TextView tvNo,
      @NonNull TextView tvUseful, @NonNull TextView tvYes) {
    this.root = rootView;
    this.starImage = ivStar;
    this.descriptionText = tvDescription;
    this.noButton = tvNo;
    this.usefulButton = tvUseful;
    this.yesButton = tvYes;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate keeps the returned view as this layout's root for bind. A true
    // attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.C4;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // R.id.T9 is also looked up by FragmentAppIntroChildBinding as a BTextView. Here the lookup
      // runs under this rootView, so the shared id resolves to this layout's own view.
      id = R.id.T9;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.Wb;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.hc;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a layout with any other root type fails here
      // even when every child was found.
      return new FragmentDialogRateBinding((LinearLayoutCompat) rootView, ivStar, tvDescription,
          tvNo, tvUseful, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
