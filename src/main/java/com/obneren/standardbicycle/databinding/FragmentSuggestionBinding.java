/*
 * Declares the suggestion screen's view handles and its UserCenterViewModel variable, and supplies
 * the static ways to obtain an instance. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_suggestion, and bind wraps a view that is already inflated. Either way the
 * concrete instance fills the final fields through the protected constructor and stores the model
 * through setViewModel.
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
 * Base binding for R.layout.fragment_suggestion. viewModel holds the suggestion text (two-way) and
 * its length counter.
 */
public abstract class FragmentSuggestionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout mLinearLayout;
    @NonNull
    public final android.widget.TextView tvIndicator;
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.UserCenterViewModel mViewModel;

    /**
     * The view arguments come in the order listed; _localFieldCount tells the base class how many
     * observable slots the concrete binding will watch.
     */
    protected FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btSubmit
        , android.widget.EditText etInput
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout mLinearLayout
        , android.widget.TextView tvIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.mLinearLayout = mLinearLayout;
        this.tvIndicator = tvIndicator;
    }
    public abstract void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.UserCenterViewModel viewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.UserCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot true the inflated layout is
        // added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
    }
    public static FragmentSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a fragment_suggestion layout.
        return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
    }
}
