/*
 * Declares the binding type for the journey detail layout. It holds a back icon and ten TextViews
 * as public final fields, assigned once in the constructor, for calling code to fill. Every static
 * factory resolves R.layout.fragment_journey_detail. The plain overloads use DataBindingUtil's
 * default component, and the deprecated ones take one explicitly.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;

public abstract class FragmentJourneyDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvBikeNo;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvFail;
    @NonNull
    public final TextView tvJourneyState;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRentStation;
    @NonNull
    public final TextView tvReturnStation;
    @NonNull
    public final TextView tvRidingTime;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvTime;

    /**
     * Views arrive in alphabetical order of field name. All but the first are TextViews, so a
     * subclass passing two of them in swapped positions would still compile while filling the
     * wrong fields.
     */
    protected FragmentJourneyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TextView tvBikeNo, TextView tvDistance, TextView tvFail, TextView tvJourneyState,
            TextView tvMoney, TextView tvRentStation, TextView tvReturnStation, TextView tvRidingTime,
            TextView tvRule, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvBikeNo = tvBikeNo;
        this.tvDistance = tvDistance;
        this.tvFail = tvFail;
        this.tvJourneyState = tvJourneyState;
        this.tvMoney = tvMoney;
        this.tvRentStation = tvRentStation;
        this.tvReturnStation = tvReturnStation;
        this.tvRidingTime = tvRidingTime;
        this.tvRule = tvRule;
        this.tvTime = tvTime;
    }

    @NonNull
    public static FragmentJourneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<FragmentJourneyDetailBinding>inflateInternal(inflater, R.layout.fragment_journey_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentJourneyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJourneyDetailBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentJourneyDetailBinding>inflateInternal(inflater, R.layout.fragment_journey_detail, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentJourneyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJourneyDetailBinding bind(View view, Object component) {
        return (FragmentJourneyDetailBinding)bind(component, view, R.layout.fragment_journey_detail);
    }
}
