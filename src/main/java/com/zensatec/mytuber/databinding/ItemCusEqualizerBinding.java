/*
 * Holds typed references to one equalizer row: a LinearLayout root containing a VerticalSeekBar, a
 * VerticalSeekBarWrapper and four BTextView labels. An instance comes either from inflate, which
 * builds the view tree and hands it to bind, or from bind called directly on an existing tree.
 * bind looks up every child by resource ID and either returns a fully populated binding or throws,
 * so no field is null after construction.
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
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBar;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.VerticalSeekBarWrapper;

public final class ItemCusEqualizerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final BTextView txtHz;

  @NonNull
  public final BTextView txtMax;

  @NonNull
  public final BTextView txtMin;

  @NonNull
  public final BTextView txtValueMath;

  @NonNull
  public final VerticalSeekBarWrapper vlEqualizer;

  /**
   * Each argument is stored in the field at the same position, for example tvValueDb becomes
   * txtValueMath, so the call in bind must pass the views in exactly this order.
   */
  public ItemCusEqualizerBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar seekBar, @NonNull BTextView tvHz, @NonNull BTextView tvMaxDb,
      @NonNull BTextView tvMinDb, @NonNull BTextView tvValueDb,
      @NonNull VerticalSeekBarWrapper viewSeekbarVolume) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.txtHz = tvHz;
    this.txtMax = tvMaxDb;
    this.txtMin = tvMinDb;
    this.txtValueMath = tvValueDb;
    this.vlEqualizer = viewSeekbarVolume;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCusEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root from it;
    // attaching happens separately below. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.r1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusEqualizerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
      // still holds the failing ID; the first absent view in this order is the one reported.
      id = R.id.W7;
      VerticalSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.na;
      BTextView txtHz = ViewBindings.findChildViewById(rootView, id);
      if (txtHz == null) {
        break missingId;
      }

      id = R.id.va;
      BTextView txtMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.wa;
      BTextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.Xb;
      BTextView txtValueMath = ViewBindings.findChildViewById(rootView, id);
      if (txtValueMath == null) {
        break missingId;
      }

      id = R.id.Lc;
      VerticalSeekBarWrapper vlEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (vlEqualizer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemCusEqualizerBinding((LinearLayout) rootView, seekBar, txtHz, txtMax, txtMin,
          txtValueMath, vlEqualizer);
    }
    // getResourceName turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
