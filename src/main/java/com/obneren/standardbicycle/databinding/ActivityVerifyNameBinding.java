/*
 * Declares the handles for the name-verification form's views (two text fields, a verify button
 * and a back image) and a bindable UserCenterViewModel. The static factories inflate or bind
 * R.layout.activity_verify_name through ViewDataBinding, and the concrete subclass wires the view
 * model's data to the fields and the button.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

public abstract class ActivityVerifyNameBinding extends ViewDataBinding {

  /**
   * These fields are assigned once in the constructor and are final, so they refer to the same
   * views for the whole life of the binding.
   */
  @NonNull
  public final Button btVerify;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Null until setBindViewModel is called; while it is null the fields get null text, the button
   * is disabled and clicks do nothing.
   */
  @Bindable
  protected UserCenterViewModel mBindViewModel;

  protected ActivityVerifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btVerify, EditText etIdCard, EditText etName, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerify = btVerify;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivBack = ivBack;
  }

  /**
   * Implementations store the model and schedule a rebind that reattaches the observers to its
   * LiveData.
   */
  public abstract void setBindViewModel(@Nullable UserCenterViewModel bindViewModel);

  @Nullable
  public UserCenterViewModel getBindViewModel() {
    return mBindViewModel;
  }

  @NonNull
  public static ActivityVerifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_verify_name and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityVerifyNameBinding>inflateInternal(inflater, R.layout.activity_verify_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ActivityVerifyNameBinding>inflateInternal(inflater, R.layout.activity_verify_name, null, false, component);
  }

  public static ActivityVerifyNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_verify_name.
    return (ActivityVerifyNameBinding)bind(component, view, R.layout.activity_verify_name);
  }
}
