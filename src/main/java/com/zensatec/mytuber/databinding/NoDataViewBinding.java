/*
 * Binds the empty-state layout R.layout.I2 to an image, a text view and its root LinearLayout. The
 * inflate overloads load the layout and pass the root to bind. bind requires R.id.X3 and R.id.Ia
 * as children and throws NullPointerException naming the first one it cannot find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class NoDataViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BTextView text;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout noDataView;

  public NoDataViewBinding(@NonNull LinearLayout rootView, @NonNull BImageView image,
      @NonNull BTextView text, @NonNull LinearLayout noDataView) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when attachToParent is true the view is
    // added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can name whichever child was missing;
    // R.id.X3 is checked before R.id.Ia.
    missingId: {
      id = R.id.X3;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Ia;
      BTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails with ClassCastException.
      LinearLayout noDataView = (LinearLayout) rootView;

      return new NoDataViewBinding((LinearLayout) rootView, image, text, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
