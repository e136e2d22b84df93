/*
 * Binds a dialog whose root is a RelativeLayout to typed fields. inflate builds the tree and
 * passes it to bind, which finds one BImageView and three BTextViews by ID and passes them to the
 * constructor. The fields are renamed from the lookup names (ivCover to coverImage, tvAllow to
 * allowText and so on), and only the constructor's assignments tie each field to its view.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogRingtoneFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BImageView coverImage;

  @NonNull
  public final BTextView allowText;

  @NonNull
  public final BTextView contentText;

  @NonNull
  public final BTextView denyText;

  /**
   * The three BTextView arguments must stay in allow, content, deny order. A swap still compiles
   * and binds, for example, the deny view as allowText.
   */
  public DialogRingtoneFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BImageView ivCover, @NonNull BTextView tvAllow, @NonNull BTextView tvContent,
      @NonNull BTextView tvDeny) {
    this.rootView = rootView;
    this.coverImage = ivCover;
    this.allowText = tvAllow;
    this.contentText = tvContent;
    this.denyText = tvDeny;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingtoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingtoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingtoneFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.t3;
      BImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.u9;
      BTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.E9;
      BTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.Q9;
      BTextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // all four lookups succeed.
      return new DialogRingtoneFragmentBinding((RelativeLayout) rootView, ivCover, tvAllow,
          tvContent, tvDeny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
