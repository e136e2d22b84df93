/*
 * Binds the content_lvideo_item_row layout, a LinearLayout root with eight required children:
 * three BImageView and five BTextView. bind resolves them one id at a time in a fixed order and
 * only constructs the binding when every lookup succeeds, so a constructed instance never holds a
 * null child field. inflate creates the tree without letting the inflater attach it, optionally
 * adds it to parent, and then calls bind.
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

public final class ContentLvideoItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BImageView folderIcon;

  @NonNull
  public final BTextView headerText;

  @NonNull
  public final BImageView thumbnail;

  @NonNull
  public final BImageView moreButton;

  @NonNull
  public final BTextView durationText;

  @NonNull
  public final BTextView artistText;

  @NonNull
  public final BTextView infoText;

  @NonNull
  public final BTextView titleText;

  /**
   * Parameters are named after the layout ids but stored under different field names. icFolder
   * goes to folderIcon, idHeader to headerText, image to thumbnail, ivMore to moreButton,
   * tvDuration to durationText, videoArtist to artistText, videoInfo to infoText and videoTitle to
   * titleText.
   */
  public ContentLvideoItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull BImageView icFolder, @NonNull BTextView idHeader, @NonNull BImageView image,
      @NonNull BImageView ivMore, @NonNull BTextView tvDuration, @NonNull BTextView videoArtist,
      @NonNull BTextView videoInfo, @NonNull BTextView videoTitle) {
    this.rootView = rootView;
    this.folderIcon = icFolder;
    this.headerText = idHeader;
    this.thumbnail = image;
    this.moreButton = ivMore;
    this.durationText = tvDuration;
    this.artistText = videoArtist;
    this.infoText = videoInfo;
    this.titleText = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLvideoItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLvideoItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_lvideo_item_row, parent, false);
    // If attachToParent is true and parent is null, this call fails with a NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLvideoItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if ic_folder and
      // id_header exist but image does not, the break leaves id at R.id.image, and the exception
      // names that entry even when later views are missing too.
      id = R.id.ic_folder;
      BImageView icFolder = ViewBindings.findChildViewById(rootView, id);
      if (icFolder == null) {
        break missingId;
      }

      id = R.id.id_header;
      BTextView idHeader = ViewBindings.findChildViewById(rootView, id);
      if (idHeader == null) {
        break missingId;
      }

      id = R.id.image;
      BImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_more;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.video_artist;
      BTextView videoArtist = ViewBindings.findChildViewById(rootView, id);
      if (videoArtist == null) {
        break missingId;
      }

      id = R.id.video_info;
      BTextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.video_title;
      BTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the argument order here must
      // match the constructor's parameter order.
      return new ContentLvideoItemRowBinding((LinearLayout) rootView, icFolder, idHeader, image,
          ivMore, tvDuration, videoArtist, videoInfo, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
