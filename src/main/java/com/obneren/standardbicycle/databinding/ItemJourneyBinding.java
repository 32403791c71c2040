/*
 * Holds the five text views of a journey row and supplies static inflate and bind entry points. No
 * variable is declared, so no data flows into these views through the binding. Every inflate
 * overload ends in inflateInternal with R.layout.item_journey.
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
 * View binding for R.layout.item_journey: one journey row. It declares no variables.
 */
public abstract class ItemJourneyBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, like the other four views.
     */
    @NonNull
    public final android.widget.TextView tvJourneyState;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvRentStation;
    @NonNull
    public final android.widget.TextView tvReturnStation;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Arguments follow the field order; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ItemJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvJourneyState
        , android.widget.TextView tvMoney
        , android.widget.TextView tvRentStation
        , android.widget.TextView tvReturnStation
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvJourneyState = tvJourneyState;
        this.tvMoney = tvMoney;
        this.tvRentStation = tvRentStation;
        this.tvReturnStation = tvReturnStation;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters; with true the row is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemJourneyBinding>inflateInternal(inflater, R.layout.item_journey, root, attachToRoot, component);
    }
    @NonNull
    public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout attributes are not resolved against one.
        return ViewDataBinding.<ItemJourneyBinding>inflateInternal(inflater, R.layout.item_journey, null, false, component);
    }
    public static ItemJourneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemJourneyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_journey layout.
        return (ItemJourneyBinding)bind(component, view, R.layout.item_journey);
    }
}
