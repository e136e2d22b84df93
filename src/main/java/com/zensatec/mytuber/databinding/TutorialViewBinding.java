/*
 * Binds a tutorial screen layout: a ViewPager2 with a dots indicator, text views for content, next
 * and skip, a next-tutorial LinearLayout, a plain View, and an included native-ad block exposed as
 * its own NativeAdsScaleHeightShimmerBinding. inflate builds the layout and hands its root to
 * bind. bind resolves the children in a fixed order, binds the included block through that class's
 * bind, and throws naming the first ID it cannot find. The root ConstraintLayout is exposed both
 * as rootView and as viewTutorial.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.ui.custom.BTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zensatec.mytuber.R;

public final class TutorialViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * This is a nested binding, not a raw view; bind builds it by passing the view found at R.id.z6
   * to NativeAdsScaleHeightShimmerBinding.bind.
   */
  @NonNull
  public final NativeAdsScaleHeightShimmerBinding nativeAds;

  @NonNull
  public final BTextView tvContent;

  @NonNull
  public final BTextView tvNext;

  @NonNull
  public final LinearLayout tvNextTutorial;

  @NonNull
  public final TextView tvSkip;

  /**
   * It is held only as View, so callers must cast it to use any type-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout viewTutorial;

  @NonNull
  public final ViewPager2 viewpagerTutorial;

  public TutorialViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull NativeAdsScaleHeightShimmerBinding nativeAds,
      @NonNull BTextView tvContent, @NonNull BTextView tvNext,
      @NonNull LinearLayout tvNextTutorial, @NonNull TextView tvSkip, @NonNull View view,
      @NonNull ConstraintLayout viewTutorial, @NonNull ViewPager2 viewpagerTutorial) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.nativeAds = nativeAds;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvNextTutorial = tvNextTutorial;
    this.tvSkip = tvSkip;
    this.view = view;
    this.viewTutorial = viewTutorial;
    this.viewpagerTutorial = viewpagerTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets attachToRoot false so the parent only supplies layout parameters; when
   * attachToParent is true the root is attached with addView, which then requires a non-null
   * parent.
   */
  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.n1;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.z6;
      // The include root is first found as a plain View, so its null check and id tracking work
      // like every other child's.
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // This runs only once the include root is found; an exception thrown inside the nested bind
      // propagates directly and does not pass through this block's error path.
      NativeAdsScaleHeightShimmerBinding binding_nativeAds = NativeAdsScaleHeightShimmerBinding.bind(nativeAds);

      id = R.id.E9;
      BTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.Fa;
      BTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.Ga;
      LinearLayout tvNextTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTutorial == null) {
        break missingId;
      }

      id = R.id.Ab;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.uc;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast before the ViewPager2 lookup, so a root of the wrong type throws
      // ClassCastException even if R.id.Tc would also be missing.
      ConstraintLayout viewTutorial = (ConstraintLayout) rootView;

      // This is the last lookup; if only the pager is missing, id holds R.id.Tc at the break and
      // the message names it.
      id = R.id.Tc;
      ViewPager2 viewpagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTutorial == null) {
        break missingId;
      }

      return new TutorialViewBinding((ConstraintLayout) rootView, dotsIndicator, binding_nativeAds,
          tvContent, tvNext, tvNextTutorial, tvSkip, view, viewTutorial, viewpagerTutorial);
    }
    // This is reached only through a break; the resource name of the last assigned id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
