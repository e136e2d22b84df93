/*
 * Binds the R.layout.T1 row used in a download dialog: a LinearLayout root with two BImageView
 * icons and two BTextView texts. inflate always binds the fresh root. bind fails fast with a
 * NullPointerException naming the first id it cannot find, in the order s2, m4, mb, zb.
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

public final class ItemWatchInDownloadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BImageView typeIcon;

  @NonNull
  public final BImageView qualityIcon;

  @NonNull
  public final BTextView qualityText;

  @NonNull
  public final BTextView sizeText;

  public ItemWatchInDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BImageView typeIcon, @NonNull BImageView qualityIcon,
      @NonNull BTextView qualityText, @NonNull BTextView sizeText) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.qualityIcon = qualityIcon;
    this.qualityText = qualityText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchInDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller must attach the root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchInDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T1, parent, false);
    // With attachToParent true, the root is added to parent only after inflation, so a null parent
    // fails here rather than in the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchInDownloadDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.s2;
      BImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.m4;
      BImageView qualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualityIcon == null) {
        break missingId;
      }

      // R.id.mb and R.id.zb are also bound in the preview item binding, and mb in the playing-item
      // binding too. Each layout sets the view class, and here both must be BTextView.
      id = R.id.mb;
      BTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.zb;
      BTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      return new ItemWatchInDownloadDialogBinding((LinearLayout) rootView, typeIcon, qualityIcon,
          qualityText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
