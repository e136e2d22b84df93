/*
 * Binds a layout whose root is a single TextView, exposed both as rootView and as hashtagText.
 * bind does no child lookup; it only checks for null and casts the root.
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

public final class ItemHashtagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView hashtagText;

  public ItemHashtagBinding(@NonNull TextView rootView, @NonNull TextView hashtagTextView) {
    this.rootView = rootView;
    this.hashtagText = hashtagTextView;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashtagBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message "rootView" instead of failing later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hashtagText = (TextView) rootView;

    // The same TextView instance is passed twice, so rootView and hashtagText always refer to one
    // view.
    return new ItemHashtagBinding(hashtagText, hashtagText);
  }
}
