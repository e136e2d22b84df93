/*
 * Binds a dialog's inflated view tree to typed fields. inflate builds the tree and passes it to
 * bind, which finds each of seventeen required children by resource ID before calling the
 * constructor. The public constructor checks nothing, so only an object built through bind is
 * known to hold a real view in every field. Every field is a final reference into one tree, and
 * rootView is the top of that tree.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is the same object bind received, cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final RelativeLayout btnLater;

  @NonNull
  public final RelativeLayout btnRate;

  @NonNull
  public final ImageView icArrowToStar5;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutStars;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView textMarquee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the lookup in bind only checks that a view with this ID exists,
   * whatever its class.
   */
  @NonNull
  public final View viewAlignBottomEmotion;

  public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull RelativeLayout btnLater, @NonNull RelativeLayout btnRate,
      @NonNull ImageView icArrowToStar5, @NonNull ImageView ivEmotion,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutStars,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView textMarquee,
      @NonNull TextView tvDescription, @NonNull TextView tvRate, @NonNull TextView tvTitle,
      @NonNull View viewAlignBottomEmotion) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.icArrowToStar5 = icArrowToStar5;
    this.ivEmotion = ivEmotion;
    this.layoutContent = layoutContent;
    this.layoutStars = layoutStars;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.textMarquee = textMarquee;
    this.tvDescription = tvDescription;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.viewAlignBottomEmotion = viewAlignBottomEmotion;
  }

  /**
   * Narrows ViewBinding's View return type to the root's actual type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it somewhere later.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through every check in bind, so a layout lacking any
    // required child fails here and not on first use.
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every successful path returns from inside this block. A break jumps past the return to the
    // throw below, with id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.B;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.o0;
      RelativeLayout btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.w0;
      RelativeLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.n2;
      ImageView icArrowToStar5 = ViewBindings.findChildViewById(rootView, id);
      if (icArrowToStar5 == null) {
        break missingId;
      }

      id = R.id.z3;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.X4;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.j5;
      ConstraintLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.p8;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both star2 and star4 are absent the block breaks at
      // star2, and only star2's ID appears in the message.
      id = R.id.q8;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.r8;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.s8;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.t8;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.K8;
      TextView textMarquee = ViewBindings.findChildViewById(rootView, id);
      if (textMarquee == null) {
        break missingId;
      }

      id = R.id.T9;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.nb;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wc;
      View viewAlignBottomEmotion = ViewBindings.findChildViewById(rootView, id);
      if (viewAlignBottomEmotion == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the given root is
      // not a ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, barrierBottom, btnLater, btnRate,
          icArrowToStar5, ivEmotion, layoutContent, layoutStars, star1, star2, star3, star4, star5,
          textMarquee, tvDescription, tvRate, tvTitle, viewAlignBottomEmotion);
    }
    // getResourceName gives the ID in package:type/entry form, and it throws
    // Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
