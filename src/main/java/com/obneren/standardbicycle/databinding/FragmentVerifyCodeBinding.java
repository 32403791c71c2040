/*
 * Declares the views of the fragment_verify_code layout and three bindable variables: a Boolean
 * enable flag, a VerifyCodeViewModel and a CommonClickListener. Each variable has a getter here
 * and an abstract setter that a subclass supplies. The static inflate and bind overloads pass
 * R.layout.fragment_verify_code to ViewDataBinding and cast the result to this type. The forms
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvCountDown;
    @NonNull
    public final android.widget.TextView tvRegain;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvText2;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final com.obneren.libcommon.view.VerifyEditText verifyEditText;
    /**
     * A boxed Boolean, so it can be null as well as true or false; it stays null until setEnableBt
     * is called.
     */
    @Bindable
    protected Boolean mEnableBt;
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel mViewModel;
    @Bindable
    protected com.obneren.libcommon.listener.CommonClickListener mClickListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to keep; the seven views
     * are stored in the order the subclass passes them.
     */
    protected FragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.TextView tvCountDown
        , android.widget.TextView tvRegain
        , android.widget.TextView tvText
        , android.widget.TextView tvText2
        , android.widget.TextView tvTips
        , com.obneren.libcommon.view.VerifyEditText verifyEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCountDown = tvCountDown;
        this.tvRegain = tvRegain;
        this.tvText = tvText;
        this.tvText2 = tvText2;
        this.tvTips = tvTips;
        this.verifyEditText = verifyEditText;
    }
    /**
     * Declared abstract, so storing the value and any rebind happen in the subclass; the getter
     * below only returns mEnableBt, which may be null.
     */
    public abstract void setEnableBt(@Nullable Boolean enableBt);
    @Nullable
    public Boolean getEnableBt() {
        return mEnableBt;
    }
    public abstract void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel viewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Like the other two setters, left to the subclass; getClickListener returns null until a
     * listener is set.
     */
    public abstract void setClickListener(@Nullable com.obneren.libcommon.listener.CommonClickListener clickListener);
    @Nullable
    public com.obneren.libcommon.listener.CommonClickListener getClickListener() {
        return mClickListener;
    }


    /**
     * When attachToRoot is true, the layout is added to root; when it is false, root, if given,
     * only supplies layout params.
     */
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVerifyCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_code, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVerifyCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_code, null, false, component);
    }
    /**
     * Binds a view that was already inflated from fragment_verify_code instead of inflating a new
     * one.
     */
    public static FragmentVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVerifyCodeBinding)bind(component, view, R.layout.fragment_verify_code);
    }
}
