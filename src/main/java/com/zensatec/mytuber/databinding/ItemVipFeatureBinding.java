/*
 * Binds the background image, icon and name text of the R.layout.R1 VIP-feature item, whose root
 * must be a LinearLayoutCompat. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks three ids in order and throws on the first absent one.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ItemVipFeatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView backgroundImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  public ItemVipFeatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView backgroundImage, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not applied, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFeatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in the order j3, I3, Ca. If both R.id.j3 and R.id.I3 are missing, only
    // R.id.j3 appears in the error.
    missingId: {
      id = R.id.j3;
      ImageFilterView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.I3;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Ca;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemVipFeatureBinding((LinearLayoutCompat) rootView, backgroundImage, icon,
          nameText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The failure is a NullPointerException, so a caller handling a missing view must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
