/*
 * Declares the typed view fields and three bindable variables of the forget-password layout, along
 * with the static entry points that create a binding for it. Each inflate overload and bind ends
 * in a library call with R.layout.fragment_forget_password, and the library returns a concrete
 * subclass. That subclass passes the looked-up views into the protected constructor and implements
 * the three abstract setters. The getters only read the protected fields, which start null until a
 * subclass setter assigns them.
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
 * Base binding for R.layout.fragment_forget_password. It has three nullable bindable variables:
 * clickListener, enableBt and viewModel.
 */
public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btNext;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView ivGetCode;
    @NonNull
    public final android.widget.TextView ivRegister;
    @NonNull
    public final android.view.View mView;
    @Bindable
    protected com.obneren.libcommon.listener.CommonClickListener mClickListener;
    @Bindable
    protected Boolean mEnableBt;
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the view
     * arguments arrive already cast and are stored as given.
     */
    protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btNext
        , android.widget.EditText etCode
        , android.widget.EditText etPassword
        , android.widget.EditText etPhone
        , android.widget.ImageView ivBack
        , android.widget.TextView ivGetCode
        , android.widget.TextView ivRegister
        , android.view.View mView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivGetCode = ivGetCode;
        this.ivRegister = ivRegister;
        this.mView = mView;
    }
    /**
     * The subclass implements this setter; until it has run, getClickListener returns null.
     */
    public abstract void setClickListener(@Nullable com.obneren.libcommon.listener.CommonClickListener clickListener);
    @Nullable
    public com.obneren.libcommon.listener.CommonClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setEnableBt(@Nullable Boolean enableBt);
    @Nullable
    public Boolean getEnableBt() {
        return mEnableBt;
    }
    public abstract void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel viewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default component was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root is returned unattached, while a non-null parent still
        // supplies its layout params.
        return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent means the root view gets no layout params from a container.
        return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
    }
    public static FragmentForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by the layout id; the cast assumes the view is the
        // root of fragment_forget_password.
        return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
    }
}
