/*
 * Holds typed references to one inflated layout: a FrameLayout root with three TextViews, a
 * TabLayout and a ViewPager2 beneath it. Both inflate overloads end in bind, which finds each
 * child by ID and builds the instance. A caller that already has the view tree can call bind
 * directly. Every field is final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zensatec.mytuber.R;

public final class DialogMediaCastBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogMediaCastBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCast, @NonNull TextView tvDisconnect,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tabLayout = tabLayout;
    this.tvCast = tvCast;
    this.tvDisconnect = tvDisconnect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params, and the
    // view is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below with addView so that bind always gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaCastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // the first missing view, and later views go unchecked. For example, if btnCancel is found but
    // tabLayout is not, id holds R.id.E8 and the message names that resource.
    missingId: {
      id = R.id.I;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.E8;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.X8;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.Z8;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.vc;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all five
      // children were found.
      return new DialogMediaCastBinding((FrameLayout) rootView, btnCancel, tabLayout, tvCast,
          tvDisconnect, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
