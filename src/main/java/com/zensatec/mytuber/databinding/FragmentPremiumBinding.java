/*
 * Wraps one inflated layout in an object that holds a typed reference to each of its 40 named
 * child views, plus the root ConstraintLayout. Callers either use one of the two inflate methods,
 * which both end in bind, or call bind directly on an existing view tree. bind looks up each ID in
 * a fixed order and builds the binding only when every view is found. The first missing view stops
 * the lookups and is reported by resource name in a NullPointerException. Once built, the binding
 * never changes, since every field is final and set once by the constructor.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ui.main.cus.view.nested.NestedScrollableHost;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot(), while the child
 * views are exposed only as public final fields.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root view to that type; every other
   * field is a view found under this root by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier, the Guideline and the three Group fields are ConstraintLayout helper widgets, not
   * content. They are still required, so a layout without any one of them fails in bind like a
   * missing visible view.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final TextView dayDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting the
   * visibility of one of these three groups shows or hides several views at once.
   */
  @NonNull
  public final Group groupBecomeVipMember;

  @NonNull
  public final Group groupIapOffer;

  @NonNull
  public final Group groupIapV2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView halfCircleBottom;

  @NonNull
  public final AppCompatImageView halfCircleTop;

  @NonNull
  public final AppCompatImageView ivCheckMonth;

  @NonNull
  public final AppCompatImageView ivCheckYear;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final LinearLayout llIapMonthly;

  @NonNull
  public final LinearLayout llIapYearly;

  @NonNull
  public final LinearLayout llSave;

  /**
   * Declared as the project's NestedScrollableHost type, so the view found for its ID must be of
   * that class, or bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NestedScrollableHost rvVipContainer;

  @NonNull
  public final RecyclerView rvVipFeature;

  @NonNull
  public final RecyclerView rvVipPlan;

  @NonNull
  public final ConstraintLayout saleOff;
  @NonNull
  public final ShimmerFrameLayout shimmerSave;

  @NonNull
  public final TextView tvBecomeVipMember;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndingIn;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvIapHint;

  @NonNull
  public final TextView tvIapHint2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthlyPerWeek;

  @NonNull
  public final TextView tvOneTime;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThen;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearlyPerWeek;

  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout btnFreeTrial,
      @NonNull TextView dayDivider, @NonNull Group groupBecomeVipMember,
      @NonNull Group groupIapOffer, @NonNull Group groupIapV2,
      @NonNull Guideline guideline, @NonNull AppCompatImageView halfCircleBottom,
      @NonNull AppCompatImageView halfCircleTop, @NonNull AppCompatImageView ivCheckMonth,
      @NonNull AppCompatImageView ivCheckYear, @NonNull ImageView ivDone,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout layoutDays,
      @NonNull LinearLayout llIapMonthly, @NonNull LinearLayout llIapYearly,
      @NonNull LinearLayout llSave, @NonNull NestedScrollableHost rvVipContainer,
      @NonNull RecyclerView rvVipFeature, @NonNull RecyclerView rvVipPlan,
      @NonNull ConstraintLayout saleOff, @NonNull ShimmerFrameLayout shimmerSave,
      @NonNull TextView tvBecomeVipMember, @NonNull TextView tvDay,
      @NonNull TextView tvEndingIn, @NonNull TextView tvFreeTrial, @NonNull TextView tvHour,
      @NonNull TextView tvIapHint, @NonNull TextView tvIapHint2, @NonNull TextView tvMinute,
      @NonNull TextView tvMonth, @NonNull TextView tvMonthlyPerWeek,
      @NonNull TextView tvOneTime, @NonNull TextView tvSaleOff, @NonNull TextView tvSecond,
      @NonNull TextView tvThen, @NonNull TextView tvVip, @NonNull TextView tvYear,
      @NonNull TextView tvYearlyPerWeek) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.dayDivider = dayDivider;
    this.groupBecomeVipMember = groupBecomeVipMember;
    this.groupIapOffer = groupIapOffer;
    this.groupIapV2 = groupIapV2;
    this.guideline = guideline;
    this.halfCircleBottom = halfCircleBottom;
    this.halfCircleTop = halfCircleTop;
    this.ivCheckMonth = ivCheckMonth;
    this.ivCheckYear = ivCheckYear;
    this.ivDone = ivDone;
    this.ivVip = ivVip;
    this.layoutDays = layoutDays;
    this.llIapMonthly = llIapMonthly;
    this.llIapYearly = llIapYearly;
    this.llSave = llSave;
    this.rvVipContainer = rvVipContainer;
    this.rvVipFeature = rvVipFeature;
    this.rvVipPlan = rvVipPlan;
    this.saleOff = saleOff;
    this.shimmerSave = shimmerSave;
    this.tvBecomeVipMember = tvBecomeVipMember;
    this.tvDay = tvDay;
    this.tvEndingIn = tvEndingIn;
    this.tvFreeTrial = tvFreeTrial;
    this.tvHour = tvHour;
    this.tvIapHint = tvIapHint;
    this.tvIapHint2 = tvIapHint2;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvMonthlyPerWeek = tvMonthlyPerWeek;
    this.tvOneTime = tvOneTime;
    this.tvSaleOff = tvSaleOff;
    this.tvSecond = tvSecond;
    this.tvThen = tvThen;
    this.tvVip = tvVip;
    this.tvYear = tvYear;
    this.tvYearlyPerWeek = tvYearlyPerWeek;
  }

  /**
   * Returns the same ConstraintLayout object that bind received. The covariant return type spares
   * callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without layout params from any
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root rather than the parent is
    // returned, while parent, when given, still supplies the root's layout params. Attaching is
    // left to the addView below, so passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.U0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of exactly the view
    // that was not found.
    int id;
    // This labeled block is the single failure exit: a missing view breaks past the return to the
    // shared error code after the block. Views are checked in the listed order and only the first
    // missing ID is reported. Example: if both btnClose and tvVip are absent, the block is left at
    // the btnClose check, so the message names btnClose's ID and tvVip is never looked up.
    missingId: {
      id = R.id.B;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. An ID that resolves to a view of another class throws ClassCastException
      // instead of taking the break.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.X;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.i0;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.P1;
      Group groupBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (groupBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.Q1;
      Group groupIapOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupIapOffer == null) {
        break missingId;
      }

      id = R.id.R1;
      Group groupIapV2 = ViewBindings.findChildViewById(rootView, id);
      if (groupIapV2 == null) {
        break missingId;
      }

      id = R.id.Y1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.h2;
      AppCompatImageView halfCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleBottom == null) {
        break missingId;
      }

      id = R.id.i2;
      AppCompatImageView halfCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleTop == null) {
        break missingId;
      }

      id = R.id.o3;
      AppCompatImageView ivCheckMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMonth == null) {
        break missingId;
      }

      id = R.id.p3;
      AppCompatImageView ivCheckYear = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckYear == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.N4;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.a5;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.J5;
      LinearLayout llIapMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llIapMonthly == null) {
        break missingId;
      }

      id = R.id.K5;
      LinearLayout llIapYearly = ViewBindings.findChildViewById(rootView, id);
      if (llIapYearly == null) {
        break missingId;
      }

      id = R.id.P5;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.P7;
      NestedScrollableHost rvVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvVipContainer == null) {
        break missingId;
      }

      id = R.id.Q7;
      RecyclerView rvVipFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvVipFeature == null) {
        break missingId;
      }

      id = R.id.R7;
      RecyclerView rvVipPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlan == null) {
        break missingId;
      }

      id = R.id.S7;
      ConstraintLayout saleOff = ViewBindings.findChildViewById(rootView, id);
      if (saleOff == null) {
        break missingId;
      }

      id = R.id.e8;
      // Declared as ShimmerFrameLayout, a view class from the shimmer library, so the same type
      // rule applies here as for the project's own view classes.
      ShimmerFrameLayout shimmerSave = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSave == null) {
        break missingId;
      }



      // From here every remaining lookup is a TextView, each with its own ID; tvIapHint and
      // tvIapHint2 are separate views and both must be present.
      id = R.id.y9;
      TextView tvBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.M9;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView tvEndingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndingIn == null) {
        break missingId;
      }

      id = R.id.ka;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.oa;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      id = R.id.pa;
      TextView tvIapHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint2 == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.za;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.Aa;
      TextView tvMonthlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPerWeek == null) {
        break missingId;
      }

      id = R.id.Wa;
      TextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTime == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
        break missingId;
      }

      id = R.id.wb;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.Mb;
      TextView tvThen = ViewBindings.findChildViewById(rootView, id);
      if (tvThen == null) {
        break missingId;
      }

      id = R.id.dc;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.fc;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.gc;
      TextView tvYearlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPerWeek == null) {
        break missingId;
      }

      // Reached only when all 40 lookups have succeeded. The cast then requires the root to be a
      // ConstraintLayout, so any other root type throws ClassCastException even though every child
      // was found.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, barrierBottom, btnClose,
          btnFreeTrial, dayDivider, groupBecomeVipMember, groupIapOffer, groupIapV2, guideline,
          halfCircleBottom, halfCircleTop, ivCheckMonth, ivCheckYear, ivDone, ivVip, layoutDays,
          llIapMonthly, llIapYearly, llSave, rvVipContainer, rvVipFeature, rvVipPlan, saleOff,
          shimmerSave, tvBecomeVipMember, tvDay, tvEndingIn, tvFreeTrial, tvHour, tvIapHint,
          tvIapHint2, tvMinute, tvMonth, tvMonthlyPerWeek, tvOneTime, tvSaleOff, tvSecond,
          tvThen, tvVip, tvYear, tvYearlyPerWeek);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name through the root
    // view's Resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it surfaces at the inflate
    // or bind call that triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
