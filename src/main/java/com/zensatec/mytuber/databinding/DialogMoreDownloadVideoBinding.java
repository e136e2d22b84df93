/*
 * Holds typed references to one inflated layout: a LinearLayoutCompat root with six LinearLayout
 * rows and two BTextViews. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds all eight children by ID in a fixed order and throws if any is absent, so a binding
 * always has every field set. The fields are final, so the binding stays fixed to one view tree.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;

public final class DialogMoreDownloadVideoBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout btnCopyUrl;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnRename;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnViewOn;

  /**
   * These two BTextViews are looked up separately from the rows above, by their own IDs.
   */
  @NonNull
  public final BTextView tvRename;

  @NonNull
  public final BTextView tvViewOn;

  public DialogMoreDownloadVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout btnCopyUrl, @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnInfo,
      @NonNull LinearLayout btnRename, @NonNull LinearLayout btnShare,
      @NonNull LinearLayout btnViewOn, @NonNull BTextView tvRename, @NonNull BTextView tvViewOn) {
    this.rootView = rootView;
    this.btnCopyUrl = btnCopyUrl;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnViewOn = btnViewOn;
    this.tvRename = tvRename;
    this.tvViewOn = tvViewOn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. The parent
    // only shapes layout params here. If attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreDownloadVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so when a lookup returns null the break leaves id set to
    // that ID. Only the first missing view in this order is reported. For example, if btnCopyUrl
    // and btnDelete are found but btnInfo is not, id holds R.id.l0 when the block exits.
    missingId: {
      id = R.id.Z;
      LinearLayout btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.y0;
      LinearLayout btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.F0;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.I0;
      LinearLayout btnViewOn = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOn == null) {
        break missingId;
      }

      id = R.id.sb;
      BTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.cc;
      BTextView tvViewOn = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even after all
      // lookups succeed.
      return new DialogMoreDownloadVideoBinding((LinearLayoutCompat) rootView, btnCopyUrl, btnDelete,
          btnInfo, btnRename, btnShare, btnViewOn, tvRename, tvViewOn);
    }
    // Reached only by a break; the resource name of the failing ID makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
