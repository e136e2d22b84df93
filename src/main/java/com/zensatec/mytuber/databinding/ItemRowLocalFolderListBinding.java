/*
 * Binds a local-folder list row with a RelativeLayout root. It exposes a text view stored as
 * artistName, an option image and a thumbnail image. bind resolves the three children in order and
 * throws at the first missing one, while the inflate overloads only create the root and delegate
 * to it.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemRowLocalFolderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BTextView artistName;

  @NonNull
  public final BImageView optionButton;

  @NonNull
  public final BImageView image;

  /**
   * idOption and image are both BImageView, so their order here and in bind decides which view
   * each field receives.
   */
  public ItemRowLocalFolderListBinding(@NonNull RelativeLayout rootView,
      @NonNull BTextView artistName, @NonNull BImageView idOption, @NonNull BImageView image) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.optionButton = idOption;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowLocalFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowLocalFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done separately by addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowLocalFolderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is assigned before each search. If R.id.v is found but R.id.E2 is not, the message names
    // R.id.E2 and R.id.I2 is never looked up.
    missingId: {
      id = R.id.v;
      BTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.E2;
      BImageView idOption = ViewBindings.findChildViewById(rootView, id);
      if (idOption == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRowLocalFolderListBinding((RelativeLayout) rootView, artistName, idOption,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
