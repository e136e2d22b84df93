/*
 * Declares the data-binding class for the R.layout.V1 keypad: a reset button, a guideline, a
 * PinView and ten nested NumberCustomLayoutBinding fields, number0 to number9. Unlike the other
 * bindings, it is abstract and extends ViewDataBinding. Every inflate and bind overload delegates
 * to ViewDataBinding, which builds the concrete instance for the layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.zensatec.mytuber.R;

public abstract class KeypadNumberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView resetButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PinView pinInput;

  /**
   * Each digit key is an included layout with its own binding, so its views are reached through
   * that nested binding; for example, number7.getRoot() gives the key's root view.
   */
  @NonNull
  public final NumberCustomLayoutBinding number0;

  @NonNull
  public final NumberCustomLayoutBinding number1;

  @NonNull
  public final NumberCustomLayoutBinding number2;

  @NonNull
  public final NumberCustomLayoutBinding number3;

  @NonNull
  public final NumberCustomLayoutBinding number4;

  @NonNull
  public final NumberCustomLayoutBinding number5;

  @NonNull
  public final NumberCustomLayoutBinding number6;

  @NonNull
  public final NumberCustomLayoutBinding number7;

  @NonNull
  public final NumberCustomLayoutBinding number8;

  @NonNull
  public final NumberCustomLayoutBinding number9;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed variables from
   * it. The views are stored as given.
   */
  public KeypadNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView resetButton, Guideline guideline, PinView pinInput,
      NumberCustomLayoutBinding number0, NumberCustomLayoutBinding number1,
      NumberCustomLayoutBinding number2, NumberCustomLayoutBinding number3,
      NumberCustomLayoutBinding number4, NumberCustomLayoutBinding number5,
      NumberCustomLayoutBinding number6, NumberCustomLayoutBinding number7,
      NumberCustomLayoutBinding number8, NumberCustomLayoutBinding number9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.guideline = guideline;
    this.pinInput = pinInput;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
  }

  @NonNull
  public static KeypadNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the keypad root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeypadNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeypadNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.V1 and binds it in one step. Unlike the ViewBinding
    // classes, attachToParent is passed to the inflater itself, so the inflater does any
    // attaching.
    return ViewDataBinding.<KeypadNumberLayoutBinding>inflateInternal(inflater, R.layout.V1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static KeypadNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeypadNumberLayoutBinding>inflateInternal(inflater, R.layout.V1, null, false, component);
  }

  public static KeypadNumberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeypadNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.V1; the result of ViewDataBinding.bind is
    // cast to this type.
    return (KeypadNumberLayoutBinding) ViewDataBinding.bind(component, view, R.layout.V1);
  }
}
