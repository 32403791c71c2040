/*
 * Declares the typed view references for the balance-charge layout, a UserCenterViewModel slot,
 * and the static factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_balance_charge, and every bind overload
 * ends in the base bind with the same layout id, so callers get a concrete subclass seen as this
 * type. setViewModel is left abstract so the subclass can record the change and schedule a rebind
 * when the model is replaced.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

public abstract class FragmentBalanceChargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btCharge;

    @NonNull
    public final TextView cbFirst;

    @NonNull
    public final TextView cbSecond;

    @NonNull
    public final TextView cbThird;

    @NonNull
    public final FrameLayout frameSubmit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbAlipay;

    @NonNull
    public final RadioButton rbWechat;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTypePay;

    @NonNull
    public final TextView tvWechat;

    @Bindable
    protected UserCenterViewModel mViewModel;

    /**
     * Only stores the views it is handed and passes _localFieldCount up; the subclass passes 2
     * here, one per LiveData it observes.
     */
    protected FragmentBalanceChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btCharge, TextView cbFirst, TextView cbSecond, TextView cbThird, FrameLayout frameSubmit,
        ImageView ivBack, RadioGroup radioGroup, RadioButton rbAlipay, RadioButton rbWechat, TextView tvAlipay,
        TextView tvOther, TextView tvTitle, TextView tvTypePay, TextView tvWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCharge = btCharge;
        this.cbFirst = cbFirst;
        this.cbSecond = cbSecond;
        this.cbThird = cbThird;
        this.frameSubmit = frameSubmit;
        this.ivBack = ivBack;
        this.radioGroup = radioGroup;
        this.rbAlipay = rbAlipay;
        this.rbWechat = rbWechat;
        this.tvAlipay = tvAlipay;
        this.tvOther = tvOther;
        this.tvTitle = tvTitle;
        this.tvTypePay = tvTypePay;
        this.tvWechat = tvWechat;
    }

    public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

    @Nullable
    public UserCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBalanceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBalanceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBalanceChargeBinding>inflateInternal(inflater, R.layout.fragment_balance_charge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBalanceChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBalanceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false the inflated root is returned unattached, and the caller
        // adds getRoot() to a hierarchy itself.
        return ViewDataBinding.<FragmentBalanceChargeBinding>inflateInternal(inflater, R.layout.fragment_balance_charge, null, false, component);
    }

    public static FragmentBalanceChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBalanceChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_balance_charge, since
        // that layout id selects which binding the base bind returns.
        return (FragmentBalanceChargeBinding)bind(component, view, R.layout.fragment_balance_charge);
    }
}
