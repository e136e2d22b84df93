/*
 * Binds a VIP plan row from R.layout.S1: a ConstraintLayout root holding a Barrier, the selectIcon
 * ImageView and five text views. bind resolves the seven children in declaration order. It either
 * returns a binding with all of them non-null or throws naming the first missing id. Both inflate
 * overloads go through bind.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensatec.mytuber.R;

public final class ItemVipPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires this view. A layout without R.id.z fails even though a Barrier only positions
   * other views and draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView planDiscount;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceSale;

  /**
   * Stores the views without checks. Only bind enforces that each one is present, so direct
   * callers must supply non-null views themselves.
   */
  public ItemVipPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView selectIcon, @NonNull TextView planDiscount, @NonNull TextView planName,
      @NonNull TextView planPrice, @NonNull TextView price, @NonNull TextView priceSale) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.selectIcon = selectIcon;
    this.planDiscount = planDiscount;
    this.planName = planName;
    this.planPrice = planPrice;
    this.price = price;
    this.priceSale = priceSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it is attached, so the returned binding is usable
    // before it is added to any parent.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The block exits at the first null, so a layout missing both R.id.eb and R.id.kb reports
    // R.id.eb.
    missingId: {
      id = R.id.z;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.v4;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.db;
      TextView planDiscount = ViewBindings.findChildViewById(rootView, id);
      if (planDiscount == null) {
        break missingId;
      }

      id = R.id.eb;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.jb;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.kb;
      TextView priceSale = ViewBindings.findChildViewById(rootView, id);
      if (priceSale == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens after all lookups. A root of another type raises
      // ClassCastException, not the missing-view error.
      return new ItemVipPlanBinding((ConstraintLayout) rootView, barrier, selectIcon, planDiscount,
          planName, planPrice, price, priceSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
