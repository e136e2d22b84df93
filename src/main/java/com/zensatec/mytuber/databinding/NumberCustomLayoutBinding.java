/*
 * Declares the data-binding contract for R.layout.K2: one AppCompatTextView and a bindable string
 * that the subclass writes into it. Each inflate and bind overload either supplies
 * DataBindingUtil's default component or forwards a caller-given one to ViewDataBinding's inflate
 * and bind helpers for that layout.
 */
package com.zensatec.mytuber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatec.mytuber.R;

public abstract class NumberCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView numberText;

  /**
   * Last value passed to setNumberKeypad, null until the first call; getNumberKeypad returns it as
   * is.
   */
  @Bindable
  public String mNumberKeypad;

  public NumberCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberText = numberText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind so numberText picks it
   * up.
   */
  public abstract void setNumberKeypad(@Nullable String numberKeypad);

  @Nullable
  public String getNumberKeypad() {
    return mNumberKeypad;
  }

  @NonNull
  public static NumberCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so this overload behaves the same as passing
    // DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NumberCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumberCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.K2 and returns the binding for it; with attachToRoot true
    // a non-null root is expected.
    return ViewDataBinding.inflateInternal(inflater, R.layout.K2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NumberCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.K2, null, false, component);
  }

  public static NumberCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumberCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding finds for R.layout.K2 is this type.
    return (NumberCustomLayoutBinding) ViewDataBinding.bind(component, view, R.layout.K2);
  }
}
