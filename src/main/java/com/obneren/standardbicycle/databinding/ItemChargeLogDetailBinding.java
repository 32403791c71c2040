/*
 * An abstract binding for the item_charge_log_detail layout that exposes three TextViews:
 * tvAmount, tvOpType and tvTime. It declares no bindable variables, so callers fill these views
 * directly through the fields. The static inflate and bind methods go through ViewDataBinding with
 * the default component unless one is passed.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

public abstract class ItemChargeLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the TextViews in the order the subclass passes them. The subclass must keep its
   * argument order in line with this parameter list.
   */
  protected ItemChargeLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvOpType, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvOpType = tvOpType;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargeLogDetailBinding>inflateInternal(inflater, R.layout.item_charge_log_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned view
    // itself, for example as a list row.
    return ViewDataBinding.<ItemChargeLogDetailBinding>inflateInternal(inflater, R.layout.item_charge_log_detail, null, false, component);
  }

  public static ItemChargeLogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargeLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was already inflated from item_charge_log_detail, instead of
    // inflating a new one.
    return (ItemChargeLogDetailBinding)bind(component, view, R.layout.item_charge_log_detail);
  }
}
