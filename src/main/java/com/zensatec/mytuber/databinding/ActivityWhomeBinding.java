/*
 * Holds typed references to the root and 26 child views of one inflated layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the tree from R.layout.m
 * and passes its root to bind. bind resolves every child by id in a fixed order, then hands them,
 * with the root cast to ConstraintLayout, to the constructor. bind also accepts a tree inflated
 * some other way, as long as it holds every required id. All references are final and set once, so
 * a binding stays tied to the one tree it was built from.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zensatec.mytuber.R;

public final class ActivityWhomeBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns this same object, which is what a caller attaches to a
   * window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addFragment;

  /**
   * BottomNavigationView from Material Components; nothing in this class sets its menu or item
   * listener.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatImageView btnDrama;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields, so only ImageView methods
   * are reachable through this reference without a cast.
   */
  @NonNull
  public final ImageView btnHotEvent;

  @NonNull
  public final ImageView btnVip;

  /**
   * A Guideline draws nothing; it only gives sibling constraints a line to align to, so moving it
   * shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glIconEnd;

  /**
   * A ConstraintLayout Group has no area of its own; changing its visibility applies to every view
   * whose id it references.
   */
  @NonNull
  public final Group groupNewFunction;

  @NonNull
  public final FrameLayout groupPlaying;

  @NonNull
  public final ImageView icNewFunction;

  @NonNull
  public final BImageView icWLogo;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final BImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutTopHeader;

  @NonNull
  public final RelativeLayout llBottomMenu;

  @NonNull
  public final ConstraintLayout menuPlaying;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BTextView tvArtist;

  @NonNull
  public final BTextView tvDisplayName;

  @NonNull
  public final TextView tvNetworkConnection;

  @NonNull
  public final TextView tvNewFunction;

  /**
   * ViewPager2 shows no pages until an adapter is set, and this class sets none.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores each argument as given, without checks; bind supplies all 27 references from one root,
   * each already null-checked, in this exact parameter order.
   */
  public ActivityWhomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout addFragment,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatImageView btnDrama,
      @NonNull ImageView btnHotEvent, @NonNull ImageView btnVip, @NonNull Guideline glIconEnd,
      @NonNull Group groupNewFunction, @NonNull FrameLayout groupPlaying,
      @NonNull ImageView icNewFunction, @NonNull BImageView icWLogo, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPlayPause,
      @NonNull AppCompatImageView ivPrev, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSetting, @NonNull BImageView ivThumb,
      @NonNull ConstraintLayout layoutTopHeader, @NonNull RelativeLayout llBottomMenu,
      @NonNull ConstraintLayout menuPlaying, @NonNull ProgressBar progress,
      @NonNull BTextView tvArtist, @NonNull BTextView tvDisplayName,
      @NonNull TextView tvNetworkConnection, @NonNull TextView tvNewFunction,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.addFragment = addFragment;
    this.bottomNavigation = bottomNavigation;
    this.btnDrama = btnDrama;
    this.btnHotEvent = btnHotEvent;
    this.btnVip = btnVip;
    this.glIconEnd = glIconEnd;
    this.groupNewFunction = groupNewFunction;
    this.groupPlaying = groupPlaying;
    this.icNewFunction = icNewFunction;
    this.icWLogo = icWLogo;
    this.ivDownload = ivDownload;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivThumb = ivThumb;
    this.layoutTopHeader = layoutTopHeader;
    this.llBottomMenu = llBottomMenu;
    this.menuPlaying = menuPlaying;
    this.progress = progress;
    this.tvArtist = tvArtist;
    this.tvDisplayName = tvDisplayName;
    this.tvNetworkConnection = tvNetworkConnection;
    this.tvNewFunction = tvNewFunction;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is no container to turn the layout_ attributes on the layout's root
   * element into LayoutParams, so those attributes are ignored until the caller adds the root
   * somewhere.
   */
  @NonNull
  public static ActivityWhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes attachToRoot false, so it returns the layout's own root rather
   * than parent; a non-null parent still supplies matching LayoutParams for that root.
   */
  @NonNull
  public static ActivityWhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the view is added before bind runs, so if a required id is missing the exception comes with
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, and the first
   * null result stops before any binding is built. Lookups follow field order, so a tree missing
   * both btnVip and ivNext reports only the id looked up for btnVip.
   */
  @NonNull
  public static ActivityWhomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    // id is set before every lookup so that, after a break, it still holds the id that came back
    // null.
    missingId: {
      id = R.id.q;
      FrameLayout addFragment = ViewBindings.findChildViewById(rootView, id);
      if (addFragment == null) {
        break missingId;
      }

      id = R.id.G;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatImageView btnDrama = ViewBindings.findChildViewById(rootView, id);
      if (btnDrama == null) {
        break missingId;
      }

      id = R.id.k0;
      ImageView btnHotEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnHotEvent == null) {
        break missingId;
      }

      id = R.id.J0;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.I1;
      Guideline glIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (glIconEnd == null) {
        break missingId;
      }

      id = R.id.T1;
      Group groupNewFunction = ViewBindings.findChildViewById(rootView, id);
      if (groupNewFunction == null) {
        break missingId;
      }

      id = R.id.V1;
      FrameLayout groupPlaying = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaying == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView icNewFunction = ViewBindings.findChildViewById(rootView, id);
      if (icNewFunction == null) {
        break missingId;
      }

      id = R.id.t2;
      BImageView icWLogo = ViewBindings.findChildViewById(rootView, id);
      if (icWLogo == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.U3;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.b4;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.g4;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.u4;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.x4;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.G4;
      BImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.r5;
      ConstraintLayout layoutTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }

      id = R.id.A5;
      RelativeLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.l6;
      ConstraintLayout menuPlaying = ViewBindings.findChildViewById(rootView, id);
      if (menuPlaying == null) {
        break missingId;
      }

      id = R.id.b7;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.w9;
      BTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.U9;
      BTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.Da;
      TextView tvNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnection == null) {
        break missingId;
      }

      id = R.id.Ea;
      TextView tvNewFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFunction == null) {
        break missingId;
      }

      id = R.id.Rc;
      // This is the last lookup; reaching the return below means all 26 children were found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // passes all lookups and then fails with ClassCastException instead of the missing-view
      // message.
      return new ActivityWhomeBinding((ConstraintLayout) rootView, addFragment, bottomNavigation,
          btnDrama, btnHotEvent, btnVip, glIconEnd, groupNewFunction, groupPlaying, icNewFunction,
          icWLogo, ivDownload, ivNext, ivPlayPause, ivPrev, ivSearch, ivSetting, ivThumb,
          layoutTopHeader, llBottomMenu, menuPlaying, progress, tvArtist, tvDisplayName,
          tvNetworkConnection, tvNewFunction, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it, and
    // a layout without a required id fails here in bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
