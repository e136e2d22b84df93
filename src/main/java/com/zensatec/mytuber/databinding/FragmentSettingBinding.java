/*
 * Binds a settings screen made of four ConstraintLayout containers, a back image, and several
 * BImageView and BTextView children. bind looks up twenty child views by id in a fixed order and
 * constructs the binding only when all twenty are found, so an instance that bind returns has no
 * null fields. inflate creates the tree from the layout resource and defers to bind, and getRoot
 * and getRootLayout both return the same root.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The btn fields are typed as ConstraintLayout rather than a button class, so callers work with
   * them through View-level APIs on the whole container.
   */
  @NonNull
  public final ConstraintLayout btnFeedback;

  @NonNull
  public final ConstraintLayout btnPrivacy;

  @NonNull
  public final ConstraintLayout btnSelectLang;

  @NonNull
  public final ConstraintLayout btnTheme;

  /**
   * bind assigns whatever view it finds under each id to these BImageView and BTextView types. If
   * the layout declares a different class under one of those ids, the assignment fails with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final BImageView ivBack;

  @NonNull
  public final BImageView ivFeedback;

  @NonNull
  public final BImageView ivLang;

  @NonNull
  public final BImageView ivPrivacy;

  @NonNull
  public final BImageView ivTheme;

  @NonNull
  public final BTextView tvContinue1;

  @NonNull
  public final BTextView tvContinue2;

  @NonNull
  public final BTextView tvContinue3;

  @NonNull
  public final BTextView tvContinue4;

  @NonNull
  public final BTextView tvFeedback;

  @NonNull
  public final BTextView tvFeedbackContent;

  @NonNull
  public final BTextView tvLang;

  @NonNull
  public final BTextView tvLangContent;

  @NonNull
  public final BTextView tvPrivacy;

  @NonNull
  public final BTextView tvTheme;

  @NonNull
  public final BTextView tvThemeContent;

  /**
   * Stores the root and the twenty resolved children unchanged; the parameter order matches the
   * field order, and bind passes its locals in that same order.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFeedback, @NonNull ConstraintLayout btnPrivacy,
      @NonNull ConstraintLayout btnSelectLang, @NonNull ConstraintLayout btnTheme,
      @NonNull BImageView ivBack, @NonNull BImageView ivFeedback, @NonNull BImageView ivLang,
      @NonNull BImageView ivPrivacy, @NonNull BImageView ivTheme, @NonNull BTextView tvContinue1,
      @NonNull BTextView tvContinue2, @NonNull BTextView tvContinue3,
      @NonNull BTextView tvContinue4, @NonNull BTextView tvFeedback,
      @NonNull BTextView tvFeedbackContent, @NonNull BTextView tvLang,
      @NonNull BTextView tvLangContent, @NonNull BTextView tvPrivacy, @NonNull BTextView tvTheme,
      @NonNull BTextView tvThemeContent) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnPrivacy = btnPrivacy;
    this.btnSelectLang = btnSelectLang;
    this.btnTheme = btnTheme;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.ivLang = ivLang;
    this.ivPrivacy = ivPrivacy;
    this.ivTheme = ivTheme;
    this.tvContinue1 = tvContinue1;
    this.tvContinue2 = tvContinue2;
    this.tvContinue3 = tvContinue3;
    this.tvContinue4 = tvContinue4;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvLang = tvLang;
    this.tvLangContent = tvLangContent;
    this.tvPrivacy = tvPrivacy;
    this.tvTheme = tvTheme;
    this.tvThemeContent = tvThemeContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Gives the same root as getRoot, but typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, and addView below attaches it only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in field order, and each one writes its id before searching. Suppose both
    // tvLang (R.id.ra) and tvTheme (R.id.Kb) are missing: the break after the tvLang lookup leaves
    // id equal to R.id.ra, so only that name appears in the exception, and the lookups for
    // tvLangContent onward never run.
    missingId: {
      id = R.id.h0;
      ConstraintLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.v0;
      ConstraintLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.D0;
      ConstraintLayout btnSelectLang = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLang == null) {
        break missingId;
      }

      id = R.id.H0;
      ConstraintLayout btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.h3;
      BImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.E3;
      BImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.M3;
      BImageView ivLang = ViewBindings.findChildViewById(rootView, id);
      if (ivLang == null) {
        break missingId;
      }

      id = R.id.l4;
      BImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.F4;
      BImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.F9;
      BTextView tvContinue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue1 == null) {
        break missingId;
      }

      id = R.id.G9;
      BTextView tvContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue2 == null) {
        break missingId;
      }

      id = R.id.H9;
      BTextView tvContinue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue3 == null) {
        break missingId;
      }

      id = R.id.I9;
      BTextView tvContinue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue4 == null) {
        break missingId;
      }

      id = R.id.ha;
      BTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.ia;
      BTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.ra;
      BTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.sa;
      BTextView tvLangContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLangContent == null) {
        break missingId;
      }

      id = R.id.lb;
      BTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.Kb;
      BTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.Lb;
      BTextView tvThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeContent == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast of the root happens last, so a
      // root that is not a ConstraintLayout surfaces as a ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnFeedback, btnPrivacy,
          btnSelectLang, btnTheme, ivBack, ivFeedback, ivLang, ivPrivacy, ivTheme, tvContinue1,
          tvContinue2, tvContinue3, tvContinue4, tvFeedback, tvFeedbackContent, tvLang,
          tvLangContent, tvPrivacy, tvTheme, tvThemeContent);
    }
    // getResourceName turns the stored numeric id into its full package:type/entry name, so the
    // exception text points at the layout entry that lacked the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
