/*
 * Binds the content_lvideo_item_header layout, a LinearLayout root with one BTextView (id
 * id_header) exposed as headerText. inflate builds the view tree and passes its root to bind,
 * which can also be called on a view inflated elsewhere.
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

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class ContentLvideoItemHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; headerText is a child below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BTextView headerText;

  public ContentLvideoItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BTextView idHeader) {
    this.rootView = rootView;
    this.headerText = idHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLvideoItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLvideoItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_lvideo_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLvideoItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_header;
      BTextView idHeader = ViewBindings.findChildViewById(rootView, id);
      if (idHeader == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. A root of another type throws
      // ClassCastException here rather than the missing-view NullPointerException, which only
      // covers absent children.
      return new ContentLvideoItemHeaderBinding((LinearLayout) rootView, idHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
