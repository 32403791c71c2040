/*
 * Holds typed references to the views of the phone input layout and four bindable variables: a
 * PhoneInputViewModel, two CommonClickListener values and a nullable Boolean. The setters are
 * abstract, so a subclass decides which views each variable updates. The getters return the last
 * stored value, which is null until set. Every static inflate and bind overload resolves
 * R.layout.phone_input_fragment, and the component-free ones pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.libcommon.listener.CommonClickListener;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.PhoneInputViewModel;

public abstract class PhoneInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivRegister;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final View mView;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView phonePsw;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected PhoneInputViewModel mViewModel;

  @Bindable
  protected CommonClickListener mClickListener;

  @Bindable
  protected CommonClickListener mTextClickListener;

  /**
   * Boxed, so before any call to setEnableBt the getter returns null, not false.
   */
  @Bindable
  protected Boolean mEnableBt;

  /**
   * Fields are assigned once, in parameter order. Many parameters share the TextView type, so a
   * caller that passes views out of order swaps fields with no compile error.
   */
  protected PhoneInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, CheckBox checkbox, EditText etPassword, EditText etPhone,
      TextView forgetPassword, ImageView ivBack, TextView ivRegister, LinearLayout linearLayout,
      LinearLayout mLinearLayout, TextView mTextView, View mView, TextView phoneLogin,
      TextView phonePsw, TextView tvProtocol, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgetPassword = forgetPassword;
    this.ivBack = ivBack;
    this.ivRegister = ivRegister;
    this.linearLayout = linearLayout;
    this.mLinearLayout = mLinearLayout;
    this.mTextView = mTextView;
    this.mView = mView;
    this.phoneLogin = phoneLogin;
    this.phonePsw = phonePsw;
    this.tvProtocol = tvProtocol;
    this.tvText = tvText;
  }

  public abstract void setViewModel(@Nullable PhoneInputViewModel viewModel);

  @Nullable
  public PhoneInputViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable CommonClickListener clickListener);

  @Nullable
  public CommonClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Separate from setClickListener, so a subclass can route the two listeners to different views.
   */
  public abstract void setTextClickListener(@Nullable CommonClickListener textClickListener);

  @Nullable
  public CommonClickListener getTextClickListener() {
    return mTextClickListener;
  }

  public abstract void setEnableBt(@Nullable Boolean enableBt);

  @Nullable
  public Boolean getEnableBt() {
    return mEnableBt;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneInputFragmentBinding>inflateInternal(inflater, R.layout.phone_input_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not attached anywhere.
   */
  @NonNull
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneInputFragmentBinding>inflateInternal(inflater, R.layout.phone_input_fragment, null, false, component);
  }

  /**
   * For a view already inflated from phone_input_fragment; the result is cast to this type.
   */
  public static PhoneInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneInputFragmentBinding)bind(component, view, R.layout.phone_input_fragment);
  }
}
