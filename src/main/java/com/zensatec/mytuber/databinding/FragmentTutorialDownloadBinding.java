/*
 * Binds a download tutorial layout: a confirm button, two step containers, a step label, and six
 * included sub-layouts, each wrapped in its own binding. inflate produces the root and bind
 * resolves the children in a fixed order. For each included sub-layout, bind first finds the view
 * and then passes it to that layout's bind. Any missing child ends the process with an exception,
 * so no partly filled instance is ever built.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class FragmentTutorialDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  /**
   * A nested binding for an included sub-layout rather than a view; clStep2's views are reached
   * through this binding.
   */
  @NonNull
  public final LayoutDownloadTutorialBinding clStep2;

  @NonNull
  public final LayoutStepOneOfFbBinding layoutStep1Fb;

  @NonNull
  public final LayoutStepOneOfIgBinding layoutStep1Ig;

  @NonNull
  public final LayoutStepOneOfTiktokBinding layoutStep1Tiktok;

  @NonNull
  public final LayoutStepOneOfTwitterBinding layoutStep1Twitter;

  /**
   * This field has the same binding type as layoutStep1Ig, yet it wraps a separate included view
   * found under its own id.
   */
  @NonNull
  public final LayoutStepOneOfIgBinding layoutStep1Whatsapp;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView tvStep1;

  /**
   * Stores the arguments as given. bind supplies them only after every lookup has succeeded.
   */
  public FragmentTutorialDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt,
      @NonNull LayoutDownloadTutorialBinding clStep2, @NonNull LayoutStepOneOfFbBinding layoutStep1Fb,
      @NonNull LayoutStepOneOfIgBinding layoutStep1Ig, @NonNull LayoutStepOneOfTiktokBinding layoutStep1Tiktok,
      @NonNull LayoutStepOneOfTwitterBinding layoutStep1Twitter,
      @NonNull LayoutStepOneOfIgBinding layoutStep1Whatsapp, @NonNull LinearLayout step1,
      @NonNull LinearLayout step2, @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.clStep2 = clStep2;
    this.layoutStep1Fb = layoutStep1Fb;
    this.layoutStep1Ig = layoutStep1Ig;
    this.layoutStep1Tiktok = layoutStep1Tiktok;
    this.layoutStep1Twitter = layoutStep1Twitter;
    this.layoutStep1Whatsapp = layoutStep1Whatsapp;
    this.step1 = step1;
    this.step2 = step2;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.j0;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.U0;
      // The included view is first checked for null; only then is it wrapped, so the nested bind
      // never receives null.
      View layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }
      // Builds the nested binding from the included view, and this object is what the clStep2
      // field stores.
      LayoutDownloadTutorialBinding binding_layoutStep2 = LayoutDownloadTutorialBinding.bind(layoutStep2);

      id = R.id.k5;
      View layoutStep1Fb = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1Fb == null) {
        break missingId;
      }
      LayoutStepOneOfFbBinding binding_layoutStep1Fb = LayoutStepOneOfFbBinding.bind(layoutStep1Fb);

      id = R.id.l5;
      View layoutStep1Ig = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1Ig == null) {
        break missingId;
      }
      LayoutStepOneOfIgBinding binding_layoutStep1Ig = LayoutStepOneOfIgBinding.bind(layoutStep1Ig);

      id = R.id.m5;
      View layoutStep1Tiktok = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1Tiktok == null) {
        break missingId;
      }
      LayoutStepOneOfTiktokBinding binding_layoutStep1Tiktok = LayoutStepOneOfTiktokBinding.bind(layoutStep1Tiktok);

      id = R.id.n5;
      View layoutStep1Twt = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1Twt == null) {
        break missingId;
      }
      LayoutStepOneOfTwitterBinding binding_layoutStep1Twt = LayoutStepOneOfTwitterBinding.bind(layoutStep1Twt);

      id = R.id.o5;
      // The result becomes the layoutStep1Whatsapp field, wrapped with the same binding class used
      // two lookups earlier.
      View layoutStep1Whatsup = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1Whatsup == null) {
        break missingId;
      }
      LayoutStepOneOfIgBinding binding_layoutStep1Whatsup = LayoutStepOneOfIgBinding.bind(layoutStep1Whatsup);

      id = R.id.v8;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.w8;
      LinearLayout stepLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout2 == null) {
        break missingId;
      }

      id = R.id.Fb;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments are matched by
      // position: stepLayout becomes step1, stepLayout2 becomes step2, and binding_layoutStep2
      // becomes clStep2.
      return new FragmentTutorialDownloadBinding((LinearLayout) rootView, gotIt, binding_layoutStep2,
          binding_layoutStep1Fb, binding_layoutStep1Ig, binding_layoutStep1Tiktok,
          binding_layoutStep1Twt, binding_layoutStep1Whatsup, stepLayout, stepLayout2, tvStep1);
    }
    // Reached only through a break, so id is the lookup that returned null; it is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }
}
