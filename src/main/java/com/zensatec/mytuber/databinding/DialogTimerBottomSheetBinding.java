/*
 * Binds the timer bottom sheet layout: a LinearLayout root holding an included native ad shimmer
 * block and seven text choices. bind finds the include's root view by ID and wraps it in a nested
 * NativeAdsListMusicShimmerBinding, then resolves the text views. Both inflate paths finish in
 * bind, and a missing view ends in a NullPointerException that names its resource.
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

public final class DialogTimerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for an included layout rather than a single view; its own children are
   * reached through this object's fields.
   */
  @NonNull
  public final NativeAdsListMusicShimmerBinding nativeAds;

  @NonNull
  public final BTextView tv15m;

  @NonNull
  public final BTextView tv30m;

  @NonNull
  public final BTextView tv45m;

  @NonNull
  public final BTextView tv60m;

  @NonNull
  public final BTextView tvOtherChoice;

  @NonNull
  public final BTextView tvTheEnd;

  @NonNull
  public final BTextView tvTurnOff;

  public DialogTimerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdsListMusicShimmerBinding nativeAds, @NonNull BTextView tv15m,
      @NonNull BTextView tv30m, @NonNull BTextView tv45m, @NonNull BTextView tv60m,
      @NonNull BTextView tvOtherChoice, @NonNull BTextView tvTheEnd, @NonNull BTextView tvTurnOff) {
    this.rootView = rootView;
    this.nativeAds = nativeAds;
    this.tv15m = tv15m;
    this.tv30m = tv30m;
    this.tv45m = tv45m;
    this.tv60m = tv60m;
    this.tvOtherChoice = tvOtherChoice;
    this.tvTheEnd = tvTheEnd;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so the value given to bind is always
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.z6;
      // Looked up as a plain View because the include is found by its root and only wrapped
      // afterwards.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // The nested bind is called before the remaining lookups, so any exception it raises
      // surfaces before tv15m and the other text views are checked.
      NativeAdsListMusicShimmerBinding binding_nativeAds = NativeAdsListMusicShimmerBinding.bind(nativeAds);

      id = R.id.n9;
      BTextView tv15m = ViewBindings.findChildViewById(rootView, id);
      if (tv15m == null) {
        break missingId;
      }

      id = R.id.o9;
      BTextView tv30m = ViewBindings.findChildViewById(rootView, id);
      if (tv30m == null) {
        break missingId;
      }

      id = R.id.p9;
      BTextView tv45m = ViewBindings.findChildViewById(rootView, id);
      if (tv45m == null) {
        break missingId;
      }

      id = R.id.q9;
      BTextView tv60m = ViewBindings.findChildViewById(rootView, id);
      if (tv60m == null) {
        break missingId;
      }

      id = R.id.Ya;
      BTextView tvOtherChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherChoice == null) {
        break missingId;
      }

      id = R.id.Jb;
      BTextView tvTheEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTheEnd == null) {
        break missingId;
      }

      id = R.id.Tb;
      BTextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different top element would fail here with
      // ClassCastException.
      return new DialogTimerBottomSheetBinding((LinearLayout) rootView, binding_nativeAds, tv15m,
          tv30m, tv45m, tv60m, tvOtherChoice, tvTheEnd, tvTurnOff);
    }
    // Reached only by a break, with id still holding the resource that failed, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
