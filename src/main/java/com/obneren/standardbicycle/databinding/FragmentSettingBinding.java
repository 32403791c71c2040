/*
 * Exposes the eight views of the setting screen as final, non-null fields and builds the binding
 * either through a LayoutInflater or from an existing view. Every factory ends in ViewDataBinding
 * with R.layout.fragment_setting. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). No listener or value is bound by this class, so any
 * behaviour of the rows and the button has to be attached to these fields by their user.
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
 * View binding for R.layout.fragment_setting: the setting rows, the cache size, the version and the
 * logout button. It declares no variables.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    /**
     * Final fields, each assigned once in the constructor from the view the subclass passes in
     * that position.
     */
    @NonNull
    public final android.widget.Button btLogout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llAboutUs;
    @NonNull
    public final android.widget.LinearLayout llChangePassword;
    @NonNull
    public final android.widget.LinearLayout llClearCache;
    @NonNull
    public final android.widget.LinearLayout llSuggestion;
    @NonNull
    public final android.widget.TextView tvCacheMemory;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btLogout
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llAboutUs
        , android.widget.LinearLayout llChangePassword
        , android.widget.LinearLayout llClearCache
        , android.widget.LinearLayout llSuggestion
        , android.widget.TextView tvCacheMemory
        , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogout = btLogout;
        this.ivBack = ivBack;
        this.llAboutUs = llAboutUs;
        this.llChangePassword = llChangePassword;
        this.llClearCache = llClearCache;
        this.llSuggestion = llSuggestion;
        this.tvCacheMemory = tvCacheMemory;
        this.tvVersion = tvVersion;
    }

    /**
     * root supplies the layout params; the tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach getRoot().
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_setting instead of inflating a new one.
     */
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
