/*
 * Binds a download-quality row inside a ConstraintLayout: a download button, a Lottie animation, a
 * thumbnail, and four text views for count, quality name, size and title. inflate builds the tree
 * and passes it to bind, which resolves all seven children in order and either returns the binding
 * or throws, naming the first ID it could not find.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ItemImageInQualityDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final LottieAnimationView downloadLottie;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final BTextView num;

  @NonNull
  public final BTextView qualityName;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Constructor arguments are stored positionally, for example ivPreview becomes imgThumbnail and
   * tvCount becomes num, so bind's argument order must match this list.
   */
  public ItemImageInQualityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull LottieAnimationView ivDownloadLottie,
      @NonNull ImageView ivPreview, @NonNull BTextView tvCount, @NonNull BTextView tvQuality,
      @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = ivDownload;
    this.downloadLottie = ivDownloadLottie;
    this.imgThumbnail = ivPreview;
    this.num = tvCount;
    this.qualityName = tvQuality;
    this.size = tvSize;
    this.title = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageInQualityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageInQualityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; it must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageInQualityDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing id before each lookup lets the code after the labeled block report the exact view
      // that was absent.
      id = R.id.x3;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.y3;
      LottieAnimationView downloadLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadLottie == null) {
        break missingId;
      }

      id = R.id.h4;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // J9 is also the ID that the folder binding uses; each lookup searches only under the given
      // root, so the two layouts do not conflict.
      id = R.id.J9;
      BTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.mb;
      BTextView qualityName = ViewBindings.findChildViewById(rootView, id);
      if (qualityName == null) {
        break missingId;
      }

      id = R.id.zb;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemImageInQualityDownloadBinding((ConstraintLayout) rootView, btnDownload,
          downloadLottie, imgThumbnail, num, qualityName, size, title);
    }
    // Reached only through a break, with id still set to the failed lookup; the message appends
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
