/*
 * Exposes the deposit-refund layout's cancel and confirm buttons, reason text field, back icon and
 * list as final fields, without any bindable variable. The inflate overloads reach inflateInternal
 * with R.layout.fragment_deposit_refund, supplying DataBindingUtil's default component when none
 * is given. The bind overloads wrap a view inflated earlier from that layout. Wiring the buttons
 * and filling the list is up to the code that holds these fields.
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
 * View binding for R.layout.fragment_deposit_refund: the reason list, the free-text reason and the
 * two buttons. It declares no variables.
 */
public abstract class FragmentDepositRefundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btCancel;
    @NonNull
    public final android.widget.Button btConfirm;
    @NonNull
    public final android.widget.EditText etReason;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The five views arrive already cast from the subclass and are only assigned here.
     * _localFieldCount goes to ViewDataBinding as given.
     */
    protected FragmentDepositRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btCancel
        , android.widget.Button btConfirm
        , android.widget.EditText etReason
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.etReason = etReason;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDepositRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, LayoutInflater ignores attachToRoot and returns the view without a
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepositRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDepositRefundBinding>inflateInternal(inflater, R.layout.fragment_deposit_refund, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDepositRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepositRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached and has no parent-made
        // layout params.
        return ViewDataBinding.<FragmentDepositRefundBinding>inflateInternal(inflater, R.layout.fragment_deposit_refund, null, false, component);
    }
    public static FragmentDepositRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDepositRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding that ViewDataBinding.bind builds; a view from another
        // layout will not yield this type.
        return (FragmentDepositRefundBinding)bind(component, view, R.layout.fragment_deposit_refund);
    }
}
