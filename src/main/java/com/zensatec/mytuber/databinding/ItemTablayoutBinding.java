/*
 * Binds a layout whose root view is itself a TextView, so nothing is looked up by ID. Both inflate
 * overloads end in bind, which wraps the root without searching its children.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensatec.mytuber.R;

public final class ItemTablayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This field refers to the same object as rootView, so changing the text or style through either
   * field affects the same view.
   */
  @NonNull
  public final TextView tabText;

  public ItemTablayoutBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with addView only after inflating unattached, so attachToParent true with a
   * null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the argument. A root that is not a TextView
    // fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the tab text view.
    TextView tabText = (TextView) rootView;

    return new ItemTablayoutBinding((TextView) rootView, tabText);
  }
}
