/*
 * Binds a list-row layout that shows an artist name, an ImageFilterView image and a song-number
 * text inside a ConstraintLayout. inflate creates the row and passes its root to bind. bind looks
 * up the three children by ID in order, throws naming the first absent one, and otherwise returns
 * a holder with them as final fields.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class YtArtistItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BTextView artistName;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final BTextView songNumber;

  public YtArtistItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BTextView artistName, @NonNull ImageFilterView image,
      @NonNull BTextView songNumber) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.image = image;
    this.songNumber = songNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtArtistItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater with attachToRoot false, so the row takes the parent's
   * layout parameters; attachToParent true then adds the row with addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static YtArtistItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtArtistItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; for example, if R.id.v and R.id.I2 resolve but R.id.j8 does
    // not, the break leaves id at R.id.j8 and that ID's resource name goes into the message.
    missingId: {
      id = R.id.v;
      BTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.j8;
      BTextView songNumber = ViewBindings.findChildViewById(rootView, id);
      if (songNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new YtArtistItemRowBinding((ConstraintLayout) rootView, artistName, image,
          songNumber);
    }
    // This is reached only through a break, and it turns the last tried ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
