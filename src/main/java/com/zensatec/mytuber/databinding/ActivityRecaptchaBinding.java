/*
 * Binds layout R.layout.h, whose root is a RelativeLayout, to a WebView under R.id.n7 and a
 * Toolbar under R.id.S8. bind checks the two IDs in that order, so when both views are absent the
 * error names R.id.n7.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ActivityRecaptchaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView reCaptchaWebView;

  /**
   * This is the androidx.appcompat Toolbar; the lookup result is cast on assignment, so a view of
   * another class under R.id.S8 throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final Toolbar toolbar;

  public ActivityRecaptchaBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView reCaptchaWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reCaptchaWebView = reCaptchaWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // No null check guards parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecaptchaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error below can name it.
    int id;
    missingId: {
      id = R.id.n7;
      WebView reCaptchaWebView = ViewBindings.findChildViewById(rootView, id);
      if (reCaptchaWebView == null) {
        break missingId;
      }

      // Reached only after the WebView was found, so a break from here always reports R.id.S8.
      id = R.id.S8;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, unlike the ConstraintLayout roots of the other bindings
      // here.
      return new ActivityRecaptchaBinding((RelativeLayout) rootView, reCaptchaWebView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
