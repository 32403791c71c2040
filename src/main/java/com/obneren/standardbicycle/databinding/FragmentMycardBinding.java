/*
 * Declares the typed view fields of the my-card layout and the static factories that produce a
 * binding for it. The inflate overloads and bind all end in a library call with
 * R.layout.fragment_mycard, which returns a concrete subclass. That subclass looks up the views
 * and passes them to the protected constructor, which stores them in final fields. With no
 * variables, the binding only gives typed access to the views.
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
 * View binding for R.layout.fragment_mycard: the unbound and the bound card panels and the card
 * texts. It declares no variables.
 */
public abstract class FragmentMycardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.RelativeLayout mBoundRelativeLayout;
    @NonNull
    public final android.widget.TextView mCardName;
    @NonNull
    public final android.widget.TextView mCardNumber;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mUnboundConstraintLayout;

    /**
     * Each view argument is stored as given and matched by position, so the subclass must pass
     * them in this parameter order.
     */
    protected FragmentMycardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.RelativeLayout mBoundRelativeLayout
        , android.widget.TextView mCardName
        , android.widget.TextView mCardNumber
        , androidx.constraintlayout.widget.ConstraintLayout mUnboundConstraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.mBoundRelativeLayout = mBoundRelativeLayout;
        this.mCardName = mCardName;
        this.mCardNumber = mCardNumber;
        this.mUnboundConstraintLayout = mUnboundConstraintLayout;
    }

    @NonNull
    public static FragmentMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMycardBinding>inflateInternal(inflater, R.layout.fragment_mycard, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMycardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout params reach the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMycardBinding>inflateInternal(inflater, R.layout.fragment_mycard, null, false, component);
    }
    public static FragmentMycardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMycardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_mycard inflation, since the library
        // chooses the binding class from the layout id.
        return (FragmentMycardBinding)bind(component, view, R.layout.fragment_mycard);
    }
}
