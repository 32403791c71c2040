/*
 * Holds the back icon, TabLayout and ViewPager2 of the charge-detail pager layout, and provides
 * the usual factory methods. Each inflate overload without a component resolves DataBindingUtil's
 * default component. It then delegates to a deprecated overload that calls inflateInternal with
 * R.layout.fragment_charge_detail_pager. bind wraps a view already inflated from that layout.
 * Nothing here links the tabs to the pager; callers do that through the public fields.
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
 * View binding for R.layout.fragment_charge_detail_pager: the tabs and the pager of the two detail
 * lists. It declares no variables.
 */
public abstract class FragmentChargeDetailPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Only assigns the views handed in by the subclass; the field count reaches ViewDataBinding
     * unchanged.
     */
    protected FragmentChargeDetailPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentChargeDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot matters only when root is non-null; otherwise the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChargeDetailPagerBinding>inflateInternal(inflater, R.layout.fragment_charge_detail_pager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChargeDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChargeDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The fixed null parent and false flag return a detached view with no layout params from a
        // parent.
        return ViewDataBinding.<FragmentChargeDetailPagerBinding>inflateInternal(inflater, R.layout.fragment_charge_detail_pager, null, false, component);
    }
    public static FragmentChargeDetailPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChargeDetailPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view whose layout is fragment_charge_detail_pager, since that id
        // selects the binding the cast expects.
        return (FragmentChargeDetailPagerBinding)bind(component, view, R.layout.fragment_charge_detail_pager);
    }
}
