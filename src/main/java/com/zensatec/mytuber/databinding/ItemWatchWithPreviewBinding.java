/*
 * Binds the R.layout.U1 row, which pairs a preview image with quality and size text under a
 * LinearLayout root. Lookups run K3, mb, zb, and all three must exist or bind throws naming the
 * first absent id. The same holds for both inflate overloads, because they call bind.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemWatchWithPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView previewImage;

  @NonNull
  public final BTextView qualityText;

  @NonNull
  public final BTextView sizeText;

  /**
   * Unlike bind, the constructor accepts the views as given and does no id check.
   */
  public ItemWatchWithPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView previewImage, @NonNull BTextView qualityText,
      @NonNull BTextView sizeText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.qualityText = qualityText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchWithPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only borrows parent for layout params. Attaching, when
    // requested, happens in addView below.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchWithPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.K3;
      ImageFilterView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // Here the view behind R.id.mb must be a BTextView, while the playing-item layout binds the
      // same id as an AppCompatTextView.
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

      return new ItemWatchWithPreviewBinding((LinearLayout) rootView, previewImage, qualityText,
          sizeText);
    }
    // The message carries the resource name rather than the raw number, so the absent view can be
    // traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
