/*
 * Declares the rent screen's binding: the drawer layout, two included bindings for the map part
 * and the user-centre part, and three bindable variables. The inflate overloads and bind reach the
 * library with R.layout.fragment_rent, which returns a concrete subclass. That subclass passes the
 * drawer and the included bindings into the protected constructor and implements the abstract
 * setters. The getters return the protected fields, which stay null until a setter in the subclass
 * assigns them.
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
 * Base binding for R.layout.fragment_rent: a drawer around the map layout and the user-centre
 * layout. Its variables are handed on to those two included bindings.
 */
public abstract class FragmentRentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    /**
     * Included layouts appear here as their own binding objects rather than as plain views.
     */
    @NonNull
    public final com.obneren.standardbicycle.databinding.MainMapRentBinding mainRentLayout;
    @NonNull
    public final com.obneren.standardbicycle.databinding.MainNavigationDrawerBinding userCenterLayout;
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.RentViewModel mViewModel;
    /**
     * The type is Boolean rather than boolean, so null is possible, and null is what the getter
     * returns before any set.
     */
    @Bindable
    protected Boolean mSiteInfoVisible;
    /**
     * This is a plain View.OnClickListener, unlike the CommonClickListener used by the
     * forget-password binding.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected FragmentRentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.obneren.standardbicycle.databinding.MainMapRentBinding mainRentLayout
        , com.obneren.standardbicycle.databinding.MainNavigationDrawerBinding userCenterLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.mainRentLayout = mainRentLayout;
        // setContainedBinding marks this binding as the container of the included one, so a rebind
        // that the included binding requests is passed up to this binding.
        setContainedBinding(this.mainRentLayout);
        this.userCenterLayout = userCenterLayout;
        setContainedBinding(this.userCenterLayout);
    }
    public abstract void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel viewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.RentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setSiteInfoVisible(@Nullable Boolean siteInfoVisible);
    @Nullable
    public Boolean getSiteInfoVisible() {
        return mSiteInfoVisible;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRentBinding>inflateInternal(inflater, R.layout.fragment_rent, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so no container layout params reach the
        // root.
        return ViewDataBinding.<FragmentRentBinding>inflateInternal(inflater, R.layout.fragment_rent, null, false, component);
    }
    public static FragmentRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRentBinding)bind(component, view, R.layout.fragment_rent);
    }
}
