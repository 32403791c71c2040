/*
 * Declares the typed view fields and the model slot of the report-violation screen, plus the
 * static entry points that build it. The inflate overloads inflate
 * R.layout.fragment_report_violation, and the bind overloads wrap a view that is already inflated.
 * Both kinds end in ViewDataBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setBindViewModel, which stores
 * mBindViewModel and schedules a rebind.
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
 * Base binding for R.layout.fragment_report_violation. bindViewModel holds the remark text (two-way)
 * and its length counter.
 */
public abstract class FragmentReportViolationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.CheckBox cbCanNotRecognition;
    @NonNull
    public final android.widget.EditText etDescribe;
    @NonNull
    public final com.obneren.standardbicycle.views.flowlayout.TagFlowLayout flowlayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLocate;
    @NonNull
    public final com.obneren.standardbicycle.views.MapContainer mMapContainer;
    @NonNull
    public final androidx.core.widget.NestedScrollView mNestedScrollView;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerImg;
    @NonNull
    public final android.widget.RelativeLayout rlScan;
    @NonNull
    public final android.widget.TextView tvActionScan;
    @NonNull
    public final android.widget.TextView tvActionScan1;
    @NonNull
    public final android.widget.TextView tvActionScan2;
    @NonNull
    public final android.widget.TextView tvIndicator;
    @NonNull
    public final android.widget.TextView tvLocation;
    /**
     * Written by setBindViewModel, which also marks the binding dirty; getBindViewModel returns it
     * and gives null until a model is set.
     */
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.RentViewModel mBindViewModel;

    /**
     * The views arrive already cast, in field order; _localFieldCount is the number of observed
     * slots the subclass needs, and it is handed to ViewDataBinding.
     */
    protected FragmentReportViolationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btSubmit
        , android.widget.CheckBox cbCanNotRecognition
        , android.widget.EditText etDescribe
        , com.obneren.standardbicycle.views.flowlayout.TagFlowLayout flowlayout
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivLocate
        , com.obneren.standardbicycle.views.MapContainer mMapContainer
        , androidx.core.widget.NestedScrollView mNestedScrollView
        , com.amap.api.maps.MapView mapView
        , androidx.recyclerview.widget.RecyclerView recyclerImg
        , android.widget.RelativeLayout rlScan
        , android.widget.TextView tvActionScan
        , android.widget.TextView tvActionScan1
        , android.widget.TextView tvActionScan2
        , android.widget.TextView tvIndicator
        , android.widget.TextView tvLocation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.cbCanNotRecognition = cbCanNotRecognition;
        this.etDescribe = etDescribe;
        this.flowlayout = flowlayout;
        this.ivBack = ivBack;
        this.ivLocate = ivLocate;
        this.mMapContainer = mMapContainer;
        this.mNestedScrollView = mNestedScrollView;
        this.mapView = mapView;
        this.recyclerImg = recyclerImg;
        this.rlScan = rlScan;
        this.tvActionScan = tvActionScan;
        this.tvActionScan1 = tvActionScan1;
        this.tvActionScan2 = tvActionScan2;
        this.tvIndicator = tvIndicator;
        this.tvLocation = tvLocation;
    }
    /**
     * Implementations store the value and schedule a rebind; null is accepted and leaves the bound
     * views with null values.
     */
    public abstract void setBindViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel bindViewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.RentViewModel getBindViewModel() {
        return mBindViewModel;
    }

    /**
     * root supplies the layout params, and the new tree is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentReportViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportViolationBinding>inflateInternal(inflater, R.layout.fragment_report_violation, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
     */
    @NonNull
    public static FragmentReportViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportViolationBinding>inflateInternal(inflater, R.layout.fragment_report_violation, null, false, component);
    }
    /**
     * Wraps a view already inflated from R.layout.fragment_report_violation instead of inflating a
     * new one.
     */
    public static FragmentReportViolationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportViolationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReportViolationBinding)bind(component, view, R.layout.fragment_report_violation);
    }
}
