/*
 * Exposes the refresh layout, status layout and list of the charge-detail layout as final fields,
 * and offers the ways to create this binding. Each inflate overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin calls
 * inflateInternal with R.layout.fragment_charge_detail. The bind methods wrap a view already
 * inflated from that layout. The concrete subclass decides which mapped view fills each field.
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
 * View binding for R.layout.fragment_charge_detail: a refresh layout holding a status layout around
 * the list. It declares no variables.
 */
public abstract class FragmentChargeDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.obneren.libcommon.widget.statuslayout.StatusLayout statusLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. FragmentChargeDetailBindingImpl passes 0
     * because nothing in this layout is observed.
     */
    protected FragmentChargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.obneren.libcommon.widget.statuslayout.StatusLayout statusLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentChargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater adds the new view to root only when attachToRoot is true and root is
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChargeDetailBinding>inflateInternal(inflater, R.layout.fragment_charge_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view gets no parent layout
        // params and is attached nowhere.
        return ViewDataBinding.<FragmentChargeDetailBinding>inflateInternal(inflater, R.layout.fragment_charge_detail, null, false, component);
    }
    public static FragmentChargeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChargeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build, so view should be the
        // root inflated from fragment_charge_detail for this cast to hold.
        return (FragmentChargeDetailBinding)bind(component, view, R.layout.fragment_charge_detail);
    }
}
