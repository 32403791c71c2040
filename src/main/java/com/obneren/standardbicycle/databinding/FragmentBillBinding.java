/*
 * Exposes the six views of the bill layout as typed fields and provides the static factories that
 * inflate fragment_bill or attach a binding to an existing view. Each inflate path ends in
 * ViewDataBinding.inflateInternal and each bind path in the base bind, with DataBindingUtil's
 * default component filled in when none is given. No variable is declared, so the binding itself
 * writes no text into tvCost, tvTime, tvDistance or tvMoney.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

public abstract class FragmentBillBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flWalletInfo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    /**
     * Keeps the views handed over by the subclass, which reads them from its 7-slot array.
     */
    protected FragmentBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flWalletInfo, ImageView ivBack, TextView tvCost, TextView tvDistance,
        TextView tvMoney, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flWalletInfo = flWalletInfo;
        this.ivBack = ivBack;
        this.tvCost = tvCost;
        this.tvDistance = tvDistance;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the root unattached.
        return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, null, false, component);
    }

    public static FragmentBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBillBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_bill, whose layout id picks the binding for
        // the cast.
        return (FragmentBillBinding)bind(component, view, R.layout.fragment_bill);
    }
}
