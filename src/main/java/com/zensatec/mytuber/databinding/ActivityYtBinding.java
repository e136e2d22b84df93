/*
 * Binds a layout whose root is a CoordinatorLayout with one WebView child, using the same
 * inflate-then-bind path as the other bindings. inflate builds R.layout.n, and bind finds the
 * WebView by id, throwing with the id's resource name if it is missing.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ActivityYtBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WebView webView;

  public ActivityYtBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.Zc;
      // The WebView comes back exactly as inflated; no settings, client or URL are applied here,
      // so callers configure it after binding.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root of another type fails with ClassCastException, not
      // the missing-view message.
      return new ActivityYtBinding((CoordinatorLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
