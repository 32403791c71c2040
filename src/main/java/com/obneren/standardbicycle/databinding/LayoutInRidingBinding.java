/*
 * Holds typed references to the views of the riding-status layout and the RentViewModel bound to
 * it, and offers static ways to get an instance. Callers either inflate R.layout.layout_in_riding
 * through an inflate overload or wrap an already inflated root view with bind. Both routes go
 * through ViewDataBinding helpers and return a concrete subclass. That subclass implements
 * setViewModel, keeps the model in mViewModel and pushes its values into the view fields.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.RentViewModel;

public abstract class LayoutInRidingBinding extends ViewDataBinding {

    /**
     * Last model passed to setViewModel; it is null until one is set, and getViewModel returns it
     * as is.
     */
    @Bindable
    protected RentViewModel mViewModel;

    @NonNull
    public final TextView billingRules;


    @NonNull
    public final LinearLayout linAction;

    @NonNull
    public final LinearLayout mProgressbarLin;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvBikeNo;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvRentTime;

    @NonNull
    public final TextView tvRidingDistance;

    /**
     * Views arrive already looked up, in parameter order. _localFieldCount tells the base class
     * how many observable slots the subclass will track.
     */
    protected LayoutInRidingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billingRules, LinearLayout linAction, LinearLayout mProgressbarLin, ProgressBar progressBar, TextView tvAction, TextView tvBikeNo, TextView tvFee, TextView tvProgress, TextView tvRentTime, TextView tvRidingDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingRules = billingRules;
        this.linAction = linAction;
        this.mProgressbarLin = mProgressbarLin;
        this.progressBar = progressBar;
        this.tvAction = tvAction;
        this.tvBikeNo = tvBikeNo;
        this.tvFee = tvFee;
        this.tvProgress = tvProgress;
        this.tvRentTime = tvRentTime;
        this.tvRidingDistance = tvRidingDistance;
    }

    public abstract void setViewModel(@Nullable RentViewModel viewModel);

    @Nullable
    public RentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutInRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated layout is also added to it.
        return ViewDataBinding.<LayoutInRidingBinding>inflateInternal(inflater, R.layout.layout_in_riding, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutInRidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutInRidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<LayoutInRidingBinding>inflateInternal(inflater, R.layout.layout_in_riding, null, false, component);
    }

    public static LayoutInRidingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInRidingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated layout_in_riding for the cast to hold.
        return (LayoutInRidingBinding)bind(component, view, R.layout.layout_in_riding);
    }
}
