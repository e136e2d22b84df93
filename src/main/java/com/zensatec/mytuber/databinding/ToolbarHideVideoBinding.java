/*
 * Binds a toolbar layout made of a search field of type TyperHintEditText, a title BTextView and
 * eight image views, seven BImageView and one AppCompatImageView. inflate creates the layout and
 * hands its root to bind. bind resolves the ten children in a fixed order, throws naming the first
 * one it cannot find, and otherwise builds a holder of final fields around the root
 * ConstraintLayout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.edit_text.TyperHintEditText;

public final class ToolbarHideVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so the assignment casts implicitly; the view at
   * R.id.x1 must be a TyperHintEditText or a subclass, or bind throws ClassCastException there.
   */
  @NonNull
  public final TyperHintEditText etSearch;

  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final BImageView ivDelete;

  @NonNull
  public final BImageView ivDownload;

  @NonNull
  public final BImageView ivMore;

  @NonNull
  public final BImageView ivSearch;

  @NonNull
  public final BImageView ivSelectAll;

  /**
   * This is the only image view typed as AppCompatImageView rather than BImageView, and bind looks
   * it up with that type.
   */
  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final BImageView ivUnhide;

  @NonNull
  public final BTextView tvTitle;

  public ToolbarHideVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TyperHintEditText etSearch, @NonNull BImageView ivBack, @NonNull BImageView ivDelete,
      @NonNull BImageView ivDownload, @NonNull BImageView ivMore, @NonNull BImageView ivSearch,
      @NonNull BImageView ivSelectAll, @NonNull AppCompatImageView ivTutorial,
      @NonNull BImageView ivUnhide, @NonNull BTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.ivTutorial = ivTutorial;
    this.ivUnhide = ivUnhide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ToolbarHideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, for layout parameters only; when
   * attachToParent is true the root is added afterwards with addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static ToolbarHideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHideVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this block can name the view that was
    // not found; a break skips every later lookup.
    missingId: {
      id = R.id.x1;
      TyperHintEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.h3;
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.u3;
      BImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.x3;
      BImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.S3;
      BImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.u4;
      BImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.w4;
      BImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.J4;
      AppCompatImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.K4;
      BImageView ivUnhide = ViewBindings.findChildViewById(rootView, id);
      if (ivUnhide == null) {
        break missingId;
      }

      id = R.id.Nb;
      BTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root has
      // another type.
      return new ToolbarHideVideoBinding((ConstraintLayout) rootView, etSearch, ivBack, ivDelete,
          ivDownload, ivMore, ivSearch, ivSelectAll, ivTutorial, ivUnhide, tvTitle);
    }
    // This runs only after a break; the resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
