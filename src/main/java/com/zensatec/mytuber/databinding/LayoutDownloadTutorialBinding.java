/*
 * Gives typed access to the views of the R.layout.a2 layout. inflate builds the tree and passes
 * its root to bind. bind looks up eight child views by id in a fixed order, stops at the first one
 * not found, and otherwise hands all of them with the root to the constructor, which stores final
 * references. A missing view ends in a NullPointerException carrying its resource name.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class LayoutDownloadTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline guildLine1;

  @NonNull
  public final Guideline guildLine2;

  @NonNull
  public final AppCompatImageView ivSocial;

  @NonNull
  public final BTextView tvDownload;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final BTextView tvPasteLink;

  @NonNull
  public final BTextView tvSocial;

  /**
   * Assigns the views as given without checking them; only bind verifies that each one was found.
   */
  public LayoutDownloadTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline guildLine1,
      @NonNull Guideline guildLine2, @NonNull AppCompatImageView ivSocial,
      @NonNull BTextView tvDownload, @NonNull TextView tvLink, @NonNull BTextView tvPasteLink,
      @NonNull BTextView tvSocial) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.guildLine1 = guildLine1;
    this.guildLine2 = guildLine2;
    this.ivSocial = ivSocial;
    this.tvDownload = tvDownload;
    this.tvLink = tvLink;
    this.tvPasteLink = tvPasteLink;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, if asked for, is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadTutorialBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.Y0;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.e2;
      Guideline guildLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLine1 == null) {
        break missingId;
      }

      id = R.id.f2;
      Guideline guildLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guildLine2 == null) {
        break missingId;
      }

      id = R.id.A4;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      AppCompatImageView ivSocial = ViewBindings.findChildViewById(rootView, id);
      if (ivSocial == null) {
        break missingId;
      }

      id = R.id.X9;
      BTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.ua;
      // Declared as a plain TextView, unlike the BTextView fields, so any TextView with this id
      // passes the type check.
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.Za;
      BTextView tvPasteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteLink == null) {
        break missingId;
      }

      id = R.id.Bb;
      BTextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutDownloadTutorialBinding((ConstraintLayout) rootView, constraintLayout3,
          guildLine1, guildLine2, ivSocial, tvDownload, tvLink, tvPasteLink, tvSocial);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
