/*
 * Declares the binding type for the journey layout. It exposes a back icon, a RecyclerView, a
 * SmartRefreshLayout and a StatusLayout as public final fields for calling code to configure.
 * Every static factory resolves R.layout.fragment_journey. The plain overloads fall back to
 * DataBindingUtil's default component, and the deprecated ones accept a component directly.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneren.libcommon.widget.statuslayout.StatusLayout;
import com.obneren.standardbicycle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentJourneyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StatusLayout statusLayout;

    /**
     * The views are passed in alphabetical order of field name and stored once. _localFieldCount
     * goes to the base class as the number of observed fields.
     */
    protected FragmentJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentJourneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<FragmentJourneyBinding>inflateInternal(inflater, R.layout.fragment_journey, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentJourneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentJourneyBinding>inflateInternal(inflater, R.layout.fragment_journey, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating again.
     */
    public static FragmentJourneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyBinding bind(View view, Object component) {
        return (FragmentJourneyBinding)bind(component, view, R.layout.fragment_journey);
    }
}
