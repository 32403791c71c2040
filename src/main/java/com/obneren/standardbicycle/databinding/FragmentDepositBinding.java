/*
 * Exposes the deposit layout's pay button, back icon, radio group with its two radio buttons and
 * the amount text, plus one bindable UserCenterViewModel. Callers get an instance through inflate
 * or bind, then pass the view model to setBindViewModel. The subclass implements that setter, and
 * its listeners forward radio changes and button taps to the view model. getBindViewModel reads
 * the same protected field the subclass writes. Until a view model is set,
 * FragmentDepositBindingImpl drops those events.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

/**
 * Base binding for R.layout.fragment_deposit. Its one variable, bindViewModel, takes the pay type
 * from the radio group and starts the deposit payment from btCharge.
 */
public abstract class FragmentDepositBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btCharge;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton rbAlipay;
    @NonNull
    public final android.widget.RadioButton rbWechat;
    @NonNull
    public final android.widget.TextView tvDepositAmount;
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.UserCenterViewModel mBindViewModel;

    protected FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btCharge
        , android.widget.ImageView ivBack
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioButton rbAlipay
        , android.widget.RadioButton rbWechat
        , android.widget.TextView tvDepositAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCharge = btCharge;
        this.ivBack = ivBack;
        this.radioGroup = radioGroup;
        this.rbAlipay = rbAlipay;
        this.rbWechat = rbWechat;
        this.tvDepositAmount = tvDepositAmount;
    }
    /**
     * Abstract so the subclass can raise its dirty flag and request a rebind as well as storing
     * the value. A null argument is accepted.
     */
    public abstract void setBindViewModel(@Nullable com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.UserCenterViewModel getBindViewModel() {
        // Returns null until setBindViewModel has been called.
        return mBindViewModel;
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the layout through inflateInternal. With a non-null root and attachToRoot true,
        // the view is also added to root.
        return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Used by the one-argument inflate: nothing is attached and no parent supplies layout
        // params.
        return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
    }
    public static FragmentDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a fragment_deposit layout, since the id given here picks the
        // binding that is cast.
        return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
    }
}
