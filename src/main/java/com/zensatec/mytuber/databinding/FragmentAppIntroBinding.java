/*
 * Holds typed references to the five views of layout R.layout.r0: a ConstraintLayout root, a
 * DotsIndicator, a LinearLayout, a TextView and a ViewPager2. Callers get an instance from
 * inflate, which builds the tree and passes its root to bind, or they call bind directly on a root
 * that is already inflated. bind looks the children up by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. A layout change that drops or retypes
 * one of these views therefore fails at bind time, not later.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zensatec.mytuber.R;

public final class FragmentAppIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentAppIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout tvNext, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.dotsIndicator = dotsIndicator;
    this.nextButton = tvNext;
    this.skipButton = tvSkip;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and passed to
    // bind. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIntroBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The lookup order decides which id is reported. If both R.id.Fa and R.id.Ic are missing, the
    // block breaks at R.id.Fa first, id still holds it, and only that name appears in the message.
    missingId: {
      id = R.id.n1;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.Fa;
      LinearLayout tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.Ab;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.Ic;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAppIntroBinding((ConstraintLayout) rootView, dotsIndicator, tvNext, tvSkip,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
