/*
 * Holds typed references to the views of one inflated list-item layout, so callers can reach each
 * child without repeating lookups. Callers get an instance from inflate, which builds R.layout.t
 * and then binds it, or from bind on a view they already inflated. bind looks up fifteen children
 * in a fixed order and passes them, with the root, to the constructor. The first child it cannot
 * find ends the search, and bind throws a NullPointerException that names that child's resource.
 * Every field is final and is set only by the constructor.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class AdapterVideoItemHorizontalBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot and getRootLayout both return. bind casts the given view
   * to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BTextView folderName;

  @NonNull
  public final BImageView icFolder;

  @NonNull
  public final BImageView icon;

  @NonNull
  public final BImageView image;

  @NonNull
  public final BImageView ivInfo;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final LinearLayout layoutFolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BTextView subTitle;

  @NonNull
  public final BTextView subTitle2;

  @NonNull
  public final BTextView title;

  @NonNull
  public final BTextView tvDuration;

  @NonNull
  public final TextView tvDurationIcon;

  @NonNull
  public final BTextView tvExtension;

  @NonNull
  public final BTextView tvNumber;

  /**
   * Takes the root and every child already resolved and does no lookups or checks of its own.
   * Nothing here confirms that the views come from the same layout.
   */
  public AdapterVideoItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView folderName, @NonNull BImageView icFolder, @NonNull BImageView icon,
      @NonNull BImageView image, @NonNull BImageView ivInfo, @NonNull BImageView ivMore,
      @NonNull LinearLayout layoutFolder, @NonNull ProgressBar progress,
      @NonNull BTextView subTitle, @NonNull BTextView subTitle2, @NonNull BTextView title,
      @NonNull BTextView tvDuration, @NonNull TextView tvDurationIcon,
      @NonNull BTextView tvExtension, @NonNull BTextView tvNumber) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.icFolder = icFolder;
    this.icon = icon;
    this.image = image;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.layoutFolder = layoutFolder;
    this.progress = progress;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.title = title;
    this.tvDuration = tvDuration;
    this.tvDurationIcon = tvDurationIcon;
    this.tvExtension = tvExtension;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build layout params from, so the root's
   * layout attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static AdapterVideoItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns this layout's root and not the
    // parent. Passing the parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoItemHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works like a goto: any failed lookup breaks out to the throw below, and
    // only the path on which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.B1;
      // findChildViewById searches beneath the root, and a null result means the layout has no
      // view with this id. The result is cast to the variable's type, so a view of another class
      // fails with a ClassCastException.
      BTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.o2;
      BImageView icFolder = ViewBindings.findChildViewById(rootView, id);
      if (icFolder == null) {
        break missingId;
      }

      id = R.id.u2;
      BImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.I2;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.L3;
      BImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.d5;
      LinearLayout layoutFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutFolder == null) {
        break missingId;
      }

      id = R.id.b7;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.x8;
      BTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.y8;
      BTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.P8;
      BTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Y9;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.Z9;
      TextView tvDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationIcon == null) {
        break missingId;
      }

      id = R.id.fa;
      BTextView tvExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.Ka;
      BTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new AdapterVideoItemHorizontalBinding((ConstraintLayout) rootView, folderName, icFolder,
          icon, image, ivInfo, ivMore, layoutFolder, progress, subTitle, subTitle2, title,
          tvDuration, tvDurationIcon, tvExtension, tvNumber);
    }
    // id still holds the id of the lookup that failed, because the break happens before id is
    // reassigned. Example: if every check passes up to the tvDuration lookup, id is R.id.Y9 and
    // the message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
