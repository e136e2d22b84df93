/*
 * Holds typed references to a search screen's views: a ConstraintLayout root containing a Barrier,
 * a PersistentSearchView, two RecyclerViews, a TabLayout and a ViewPager2. A caller can build the
 * view tree with inflate, which then hands it to bind, or can pass an existing tree to bind
 * directly. bind resolves every child by id before it constructs the object, so an instance that
 * bind returns has no null fields. Every field is final, so its references cannot be reassigned.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvefen.persistentsearchview.PersistentSearchView;
import com.zensatec.mytuber.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PersistentSearchView persistentSearchView;

  @NonNull
  public final RecyclerView hashtagRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView youtubeTrendingRecyclerView;

  /**
   * Receives the views that bind resolved; the parameter rcvHashtag fills the hashtagRecyclerView
   * field.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull PersistentSearchView persistentSearchView, @NonNull RecyclerView rcvHashtag,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull RecyclerView youtubeTrendingRecyclerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.persistentSearchView = persistentSearchView;
    this.hashtagRecyclerView = rcvHashtag;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.youtubeTrendingRecyclerView = youtubeTrendingRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout, so layout-specific calls
   * need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // below through addView, so the method always returns the inflated root itself, and parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. For example, if the TabLayout under R.id.G8 is absent, the message names that
    // id, and the ViewPager2 and the trending list are never looked up.
    missingId: {
      id = R.id.z;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.P6;
      PersistentSearchView persistentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (persistentSearchView == null) {
        break missingId;
      }

      id = R.id.j7;
      RecyclerView rcvHashtag = ViewBindings.findChildViewById(rootView, id);
      if (rcvHashtag == null) {
        break missingId;
      }

      id = R.id.G8;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Ic;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.cd;
      RecyclerView youtubeTrendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTrendingRecyclerView == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, barrier, persistentSearchView,
          rcvHashtag, tabLayout, viewPager, youtubeTrendingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
