/*
 * Declares the view fields and two bindable variables, a RentViewModel and a click listener, for
 * the navigation drawer layout, plus the static factories that inflate or attach that layout.
 * Subclasses store the variables and update the views, and the getters return whatever was last
 * stored. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and all of them
 * resolve R.layout.main_navigation_drawer.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.RentViewModel;

public abstract class MainNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSetting1;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvVerifyState;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final View vLine;

  @Bindable
  protected RentViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already resolved from the layout's slot array and are assigned once here.
   */
  protected MainNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvCard, TextView tvPhone, TextView tvSetting,
      TextView tvSetting1, TextView tvTravel, TextView tvVerifyState, TextView tvWallet, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCard = tvCard;
    this.tvPhone = tvPhone;
    this.tvSetting = tvSetting;
    this.tvSetting1 = tvSetting1;
    this.tvTravel = tvTravel;
    this.tvVerifyState = tvVerifyState;
    this.tvWallet = tvWallet;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable RentViewModel viewModel);

  @Nullable
  public RentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view.
   */
  @NonNull
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainNavigationDrawerBinding>inflateInternal(inflater, R.layout.main_navigation_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not attached anywhere.
   */
  @NonNull
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainNavigationDrawerBinding>inflateInternal(inflater, R.layout.main_navigation_drawer, null, false, component);
  }

  /**
   * For a view already inflated from main_navigation_drawer; the result is cast to this type.
   */
  public static MainNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainNavigationDrawerBinding)bind(component, view, R.layout.main_navigation_drawer);
  }
}
