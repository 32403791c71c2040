/*
 * Declares the view fields and the bindable UserCenterViewModel for the fragment_verify layout,
 * together with static factories that inflate or bind that layout. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_verify and casts the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

public abstract class FragmentVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btVerify;
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Written through setBindViewModel in FragmentVerifyBindingImpl, whose binding expressions
     * read it; it stays null until a model is set.
     */
    @Bindable
    protected UserCenterViewModel mBindViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to keep; the four views
     * arrive already resolved from the subclass's bindings array.
     */
    protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btVerify
        , android.widget.EditText etIdCard
        , android.widget.EditText etName
        , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btVerify = btVerify;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivBack = ivBack;
    }
    /**
     * Abstract so the concrete binding can mark its dirty bit and request a rebind along with
     * storing the field.
     */
    public abstract void setBindViewModel(@Nullable UserCenterViewModel bindViewModel);
    @Nullable
    public UserCenterViewModel getBindViewModel() {
        return mBindViewModel;
    }


    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated root is detached and gets no
        // layout params from a parent.
        return (FragmentVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
    }
    public static FragmentVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVerifyBinding)bind(component, view, R.layout.fragment_verify);
    }
}
