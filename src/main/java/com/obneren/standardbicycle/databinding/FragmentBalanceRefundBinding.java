/*
 * Holds typed references to the views of the balance-refund layout and offers the static factories
 * that create or attach a binding for it. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_balance_refund, and both bind paths end
 * in the base bind with that id; the overloads without a component supply DataBindingUtil's
 * default. No model variable is declared, so callers work with these views directly, for example
 * the two EditText fields mAcceptAccount and mName.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

public abstract class FragmentBalanceRefundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText mAcceptAccount;

    @NonNull
    public final TextView mBalance;

    @NonNull
    public final TextView mCount;

    @NonNull
    public final EditText mName;

    @NonNull
    public final TextView mTextView1;

    @NonNull
    public final TextView mTheReason;

    @NonNull
    public final TextView mTitleName;

    @NonNull
    public final TextView offlineRecharge;

    @NonNull
    public final FrameLayout submit;

    @NonNull
    public final TextView txtSubmit;

    /**
     * view1 to view3 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Only stores the views; the subclass passes 0 as _localFieldCount since it observes nothing.
     */
    protected FragmentBalanceRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, EditText mAcceptAccount, TextView mBalance, TextView mCount, EditText mName,
        TextView mTextView1, TextView mTheReason, TextView mTitleName, TextView offlineRecharge,
        FrameLayout submit, TextView txtSubmit, View view1, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.mAcceptAccount = mAcceptAccount;
        this.mBalance = mBalance;
        this.mCount = mCount;
        this.mName = mName;
        this.mTextView1 = mTextView1;
        this.mTheReason = mTheReason;
        this.mTitleName = mTitleName;
        this.offlineRecharge = offlineRecharge;
        this.submit = submit;
        this.txtSubmit = txtSubmit;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static FragmentBalanceRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The root is attached to the parent only when attachToRoot is true; otherwise the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBalanceRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBalanceRefundBinding>inflateInternal(inflater, R.layout.fragment_balance_refund, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBalanceRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBalanceRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the new view unattached, so the caller must add getRoot()
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentBalanceRefundBinding>inflateInternal(inflater, R.layout.fragment_balance_refund, null, false, component);
    }

    public static FragmentBalanceRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBalanceRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_balance_refund, since
        // that id selects the binding the base bind returns.
        return (FragmentBalanceRefundBinding)bind(component, view, R.layout.fragment_balance_refund);
    }
}
