/*
 * Binds a download-quality row layout with a LinearLayout root. It exposes a download image, a
 * Lottie animation view, a preview image and four text views. inflate builds the root and
 * delegates to bind, which resolves the seven children in constructor order. At the first missing
 * child, bind throws and names its resource id.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemQualityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BImageView downloadButton;

  @NonNull
  public final LottieAnimationView downloadLottie;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final BTextView count;

  /**
   * Typed as AppCompatTextView, unlike the other labels, so the view under R.id.mb must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView quality;

  @NonNull
  public final BTextView size;

  @NonNull
  public final BTextView title;

  /**
   * Parameters are positional. tvCount, tvSize and tvTitle share the BTextView type, so swapping
   * them here or in bind compiles but puts the wrong view behind each field.
   */
  public ItemQualityDownloadBinding(@NonNull LinearLayout rootView, @NonNull BImageView ivDownload,
      @NonNull LottieAnimationView ivDownloadLottie, @NonNull ImageView ivPreview,
      @NonNull BTextView tvCount, @NonNull AppCompatTextView tvQuality, @NonNull BTextView tvSize,
      @NonNull BTextView tvTitle) {
    this.rootView = rootView;
    this.downloadButton = ivDownload;
    this.downloadLottie = ivDownloadLottie;
    this.preview = ivPreview;
    this.count = tvCount;
    this.quality = tvQuality;
    this.size = tvSize;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.E1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so it identifies the missing view on break. If R.id.x3 and
    // R.id.y3 are found but R.id.h4 is not, id holds R.id.h4 when the block is left and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.x3;
      BImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.y3;
      LottieAnimationView ivDownloadLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLottie == null) {
        break missingId;
      }

      id = R.id.h4;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.J9;
      BTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mb;
      AppCompatTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.zb;
      BTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemQualityDownloadBinding((LinearLayout) rootView, ivDownload, ivDownloadLottie,
          ivPreview, tvCount, tvQuality, tvSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
