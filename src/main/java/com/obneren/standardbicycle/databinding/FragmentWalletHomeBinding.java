/*
 * Declares the binding for the wallet home layout: it holds the ten views the layout exposes and a
 * view-model slot, and it offers static inflate and bind factories. A subclass supplies
 * setViewModel and the binding work. Callers inflate or bind first, then set the view model.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

public abstract class FragmentWalletHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btCharge;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBackMoney;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositState;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRefundBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletDetails;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected UserCenterViewModel mViewModel;

  protected FragmentWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCharge, ImageView img, ImageView ivBack, TextView tvBackMoney, TextView tvDeposit,
      TextView tvDepositState, TextView tvMoney, TextView tvRefundBalance, TextView tvTitle,
      TextView tvWalletDetails) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCharge = btCharge;
    this.img = img;
    this.ivBack = ivBack;
    this.tvBackMoney = tvBackMoney;
    this.tvDeposit = tvDeposit;
    this.tvDepositState = tvDepositState;
    this.tvMoney = tvMoney;
    this.tvRefundBalance = tvRefundBalance;
    this.tvTitle = tvTitle;
    this.tvWalletDetails = tvWalletDetails;
  }

  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view takes no layout parameters from a container and
    // is not attached.
    return ViewDataBinding.<FragmentWalletHomeBinding>inflateInternal(inflater, R.layout.fragment_wallet_home, null, false, component);
  }

  public static FragmentWalletHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of creating a new one. The cast
    // assumes the view was inflated from fragment_wallet_home.
    return (FragmentWalletHomeBinding)bind(component, view, R.layout.fragment_wallet_home);
  }
}
