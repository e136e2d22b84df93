/*
 * Binds one inflated layout whose root is a LinearLayout, exposing the root, one RecyclerView and
 * one BTextView as final fields. inflate creates the tree and hands it to bind, which looks up the
 * two child IDs in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentScreenArtistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final BTextView tvTopArt;

  public FragmentScreenArtistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootContent,
      @NonNull BTextView tvTopArt) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootContent = rootContent;
    this.tvTopArt = tvTopArt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent by hand only when asked, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.p7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here: rootContent is the root view itself, so the rootView and
      // rootContent fields hold the same object. A root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.Rb;
      BTextView tvTopArt = ViewBindings.findChildViewById(rootView, id);
      if (tvTopArt == null) {
        break missingId;
      }

      return new FragmentScreenArtistBinding((LinearLayout) rootView, recyclerView, rootContent,
          tvTopArt);
    }
    // id still holds the last assigned lookup ID, so the message names whichever of the two
    // children was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
