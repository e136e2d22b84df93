/*
 * Gives typed access to a row layout holding an image view and a text view. The inflate methods
 * build the layout with LayoutInflater and pass its root to bind. bind looks up each child by ID,
 * throws if one is missing, and otherwise wraps the root LinearLayout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class TextTrendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final TextView tvText;

  public TextTrendingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivTrend,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivTrend = ivTrend;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only for layout parameters, with attachToRoot false;
   * when attachToParent is true the root is added afterwards with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static TextTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTrendingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, and a break carries it to the error path; for example, if
    // R.id.a3 is found but R.id.k9 is not, the message gives the resource name of R.id.k9.
    missingId: {
      id = R.id.a3;
      AppCompatImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.k9;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TextTrendingBinding((LinearLayout) rootView, ivTrend, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
