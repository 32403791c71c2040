/*
 * Gives the charge-rule layout's back icon and its two price and duration text views as final
 * fields, and creates the binding in two ways. The inflate overloads go through inflateInternal
 * with R.layout.fragment_charge_rule, using DataBindingUtil's default component when the caller
 * supplies none. The bind overloads wrap a view inflated earlier from that layout. Filling the two
 * texts is left to whoever holds the fields.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

/**
 * View binding for R.layout.fragment_charge_rule: the basic price and the free duration. It declares
 * no variables.
 */
public abstract class FragmentChargeRuleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvBasicPrice;
    @NonNull
    public final android.widget.TextView tvFreeDuration;

    /**
     * Stores the three views passed up by the subclass, and passes the field count straight on to
     * ViewDataBinding.
     */
    protected FragmentChargeRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.TextView tvBasicPrice
        , android.widget.TextView tvFreeDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBasicPrice = tvBasicPrice;
        this.tvFreeDuration = tvFreeDuration;
    }

    @NonNull
    public static FragmentChargeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root returns the view unattached, whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChargeRuleBinding>inflateInternal(inflater, R.layout.fragment_charge_rule, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChargeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the path used by the one-argument inflate: no parent and no attaching.
        return ViewDataBinding.<FragmentChargeRuleBinding>inflateInternal(inflater, R.layout.fragment_charge_rule, null, false, component);
    }
    public static FragmentChargeRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChargeRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for view, so view needs to come from
        // fragment_charge_rule for the cast to succeed.
        return (FragmentChargeRuleBinding)bind(component, view, R.layout.fragment_charge_rule);
    }
}
