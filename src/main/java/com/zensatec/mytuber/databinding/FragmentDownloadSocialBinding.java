/*
 * Gives typed access to the views of the fragment_download_social layout: a link input area, error
 * and social icons, a download section, and two included areas for ads and a toolbar. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves thirteen children in a
 * fixed order and hands three included layouts to their own binding classes. It stops at the first
 * absent view and throws with that view's resource name, so the constructor only runs once every
 * lookup has found something.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BImageView;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.edit_text.TyperHintEditText;

public final class FragmentDownloadSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers get just the plain View methods here, such as click listeners
   * and visibility.
   */
  @NonNull
  public final View cancelClick;

  @NonNull
  public final TyperHintEditText etLink;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BImageView ivError;

  @NonNull
  public final AppCompatImageView ivSocial;

  /**
   * A nested binding, not a view; its root is found under R.id.layoutDownload, and its children
   * are reached through this object.
   */
  @NonNull
  public final ItemVideoInDownloadBinding layoutDownload;

  @NonNull
  public final LayoutNavWithShimmerBinding navShimmerBinding;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEtLink;

  @NonNull
  public final LinearLayout llPasteLink;

  @NonNull
  public final ToolbarHideVideoBinding toolbarBinding;

  @NonNull
  public final BTextView tvSocial;

  /**
   * Parameters named after layout ids are stored under other field names: guildLine1 becomes
   * guideline, llAds becomes navShimmerBinding and toolbar becomes toolbarBinding.
   */
  public FragmentDownloadSocialBinding(@NonNull LinearLayout rootView, @NonNull View cancelClick,
      @NonNull TyperHintEditText etLink, @NonNull Guideline guildLine1,
      @NonNull BImageView ivError, @NonNull AppCompatImageView ivSocial,
      @NonNull ItemVideoInDownloadBinding layoutDownload,
      @NonNull LayoutNavWithShimmerBinding llAds, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llEtLink, @NonNull LinearLayout llPasteLink,
      @NonNull ToolbarHideVideoBinding toolbar, @NonNull BTextView tvSocial) {
    this.rootView = rootView;
    this.cancelClick = cancelClick;
    this.etLink = etLink;
    this.guideline = guildLine1;
    this.ivError = ivError;
    this.ivSocial = ivSocial;
    this.layoutDownload = layoutDownload;
    this.navShimmerBinding = llAds;
    this.llDownload = llDownload;
    this.llEtLink = llEtLink;
    this.llPasteLink = llPasteLink;
    this.toolbarBinding = toolbar;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; the attach happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadSocialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookups run in the order below, so if several views are absent only the first one checked is
    // named in the exception.
    missingId: {
      id = R.id.cancelClick;
      View cancelClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelClick == null) {
        break missingId;
      }

      id = R.id.etLink;
      TyperHintEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      // The id is guildLine1, while the field it fills is called guideline.
      id = R.id.guildLine1;
      Guideline guildLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLine1 == null) {
        break missingId;
      }

      id = R.id.ivError;
      BImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivSocial;
      AppCompatImageView ivSocial = ViewBindings.findChildViewById(rootView, id);
      if (ivSocial == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      View layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }
      // Binding the include is deferred until its root is known to exist, so the nested binding
      // never receives a null view.
      ItemVideoInDownloadBinding layoutDownloadBinding = ItemVideoInDownloadBinding.bind(layoutDownload);

      id = R.id.llAds;
      View llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }
      // The view with id llAds fills the navShimmerBinding field.
      LayoutNavWithShimmerBinding adsBinding = LayoutNavWithShimmerBinding.bind(llAds);

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llEtLink;
      LinearLayout llEtLink = ViewBindings.findChildViewById(rootView, id);
      if (llEtLink == null) {
        break missingId;
      }

      id = R.id.llPasteLink;
      LinearLayout llPasteLink = ViewBindings.findChildViewById(rootView, id);
      if (llPasteLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHideVideoBinding toolbarBinding = ToolbarHideVideoBinding.bind(toolbar);

      id = R.id.tvSocial;
      BTextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentDownloadSocialBinding((LinearLayout) rootView, cancelClick, etLink,
          guildLine1, ivError, ivSocial, layoutDownloadBinding, adsBinding, llDownload, llEtLink,
          llPasteLink, toolbarBinding, tvSocial);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the id that
    // was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
