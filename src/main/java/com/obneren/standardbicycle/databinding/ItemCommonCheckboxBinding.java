/*
 * An abstract binding for the item_common_checkbox layout that exposes its CheckBox. It has no
 * bindable variables, so callers set the checkbox through the field. The static inflate and bind
 * methods use ViewDataBinding with the default component unless one is passed.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

public abstract class ItemCommonCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * Stores the CheckBox that the subclass takes from slot 1 of its bindings array.
   */
  protected ItemCommonCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static ItemCommonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonCheckboxBinding>inflateInternal(inflater, R.layout.item_common_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned view
    // itself.
    return ViewDataBinding.<ItemCommonCheckboxBinding>inflateInternal(inflater, R.layout.item_common_checkbox, null, false, component);
  }

  public static ItemCommonCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was already inflated from item_common_checkbox, instead of
    // inflating a new one.
    return (ItemCommonCheckboxBinding)bind(component, view, R.layout.item_common_checkbox);
  }
}
