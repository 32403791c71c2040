/*
 * Typed access to the views of the change-login-password layout, with static factories that
 * inflate it or bind an inflated view. Each factory without a component passes DataBindingUtil's
 * default component on, and the inflate ones all go through inflateInternal with this layout's id.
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
 * View binding for R.layout.fragment_change_login_password: the two password fields, the
 * forgotten-password link and the confirm button. It declares no variables.
 */
public abstract class FragmentChangeLoginPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.TextView forget;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.Button mConfirm;

    protected FragmentChangeLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etNewPassword
        , android.widget.EditText etPassword
        , android.widget.TextView forget
        , android.widget.ImageView ivBack
        , android.widget.Button mConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is set once here and never changes, since the fields are final.
        this.etNewPassword = etNewPassword;
        this.etPassword = etPassword;
        this.forget = forget;
        this.ivBack = ivBack;
        this.mConfirm = mConfirm;
    }

    @NonNull
    public static FragmentChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil.setDefaultComponent last set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding for this layout id is looked up after inflating; with attachToRoot false the
        // root only supplies layout params.
        return ViewDataBinding.<FragmentChangeLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_login_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root params are not resolved against any container.
        return ViewDataBinding.<FragmentChangeLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_login_password, null, false, component);
    }
    public static FragmentChangeLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangeLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the view's binding up by this layout id and casts it, so the view must come from
        // this layout.
        return (FragmentChangeLoginPasswordBinding)bind(component, view, R.layout.fragment_change_login_password);
    }
}
