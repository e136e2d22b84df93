/*
 * Binds layout R.layout.b0, a LinearLayout root holding four LinearLayout children. inflate
 * produces the tree, and bind finds delete, playNext, playNow and rename by id before passing them
 * to the constructor. The delete and rename lookups use R.id.l1 and R.id.q7, the same id constants
 * DialogMoreLvideoBottomSheetBinding uses for its fields of those names.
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

import com.zensatec.mytuber.R;

public final class DialogMorePlaylistBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout playNext;

  @NonNull
  public final LinearLayout playNow;

  @NonNull
  public final LinearLayout rename;

  public DialogMorePlaylistBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delete, @NonNull LinearLayout playNext, @NonNull LinearLayout playNow,
      @NonNull LinearLayout rename) {
    this.root = rootView;
    this.delete = delete;
    this.playNext = playNext;
    this.playNow = playNow;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMorePlaylistBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePlaylistBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root. With attachToParent true,
    // parent must not be null, because it is added by hand on the next step.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePlaylistBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Example: with playNow missing, the break leaves id at R.id.V6, and the message names that
    // resource whatever else is absent afterwards.
    missingId: {
      id = R.id.l1;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.U6;
      LinearLayout playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.V6;
      LinearLayout playNow = ViewBindings.findChildViewById(rootView, id);
      if (playNow == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new DialogMorePlaylistBottomSheetBinding((LinearLayout) rootView, delete, playNext,
          playNow, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
