/*
 * Binds a seek bar and a ThumbTextView that the layout adds directly into a parent the caller
 * supplies, so the binding's root is that parent rather than a view of its own. The only inflate
 * path requires the parent, inflates into it, and then calls bind on the parent to find both
 * children. bind throws naming the first missing ID.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.thumb_text_seekbar.ThumbTextView;

public final class ViewThumbTextSeekbarBinding implements ViewBinding {
  /**
   * It is typed View because it is whatever parent was passed to inflate or bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final ThumbTextView tvThumb;

  public ViewThumbTextSeekbarBinding(@NonNull View rootView,
      @NonNull AppCompatSeekBar sbProgress, @NonNull ThumbTextView tvThumb) {
    this.rootView = rootView;
    this.sbProgress = sbProgress;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, and bind then
   * searches parent itself; no overload without a parent is offered.
   */
  @NonNull
  public static ViewThumbTextSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs at runtime because @NonNull is only an annotation and does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.T2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThumbTextSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.T7;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.l9;
      ThumbTextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      return new ViewThumbTextSeekbarBinding(rootView, sbProgress, tvThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
