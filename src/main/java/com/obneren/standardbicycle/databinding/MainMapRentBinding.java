/*
 * Holds typed references to the map rental screen's views, including three nested layout bindings,
 * along with a RentViewModel and a nullable siteInfoVisible flag bound to it. Instances come from
 * the inflate overloads for R.layout.main_map_rent or from bind on an existing root view. A
 * subclass implements the two setters that store these values and update the views.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.RentViewModel;
import com.obneren.standardbicycle.views.ComposeButtonView;

public abstract class MainMapRentBinding extends ViewDataBinding {

    @Bindable
    protected RentViewModel mViewModel;

    /**
     * Boxed, so null is a third state besides true and false; getSiteInfoVisible returns it
     * unchanged.
     */
    @Bindable
    protected Boolean mSiteInfoVisible;

    @NonNull
    public final ComposeButtonView btScan;

    @NonNull
    public final FrameLayout fyMessage;

    @NonNull
    public final ImageView ibLocate;

    @NonNull
    public final ImageView ibService;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final MapView mapView;

    /**
     * Binding of an included layout rather than a plain view; its views are reached through its
     * own fields, such as ridingLayout.tvFee.
     */
    @NonNull
    public final LayoutInRidingBinding ridingLayout;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final SiteInfoLayoutBinding siteInfoInclude;

    @NonNull
    public final RentReqProgressLayoutBinding statusInclude;

    @NonNull
    public final ImageView tvUnreadcount;

    /**
     * Views and nested bindings arrive already looked up; _localFieldCount is passed through to
     * the base class unchanged.
     */
    protected MainMapRentBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeButtonView btScan, FrameLayout fyMessage, ImageView ibLocate, ImageView ibService, ImageView ivCenter, ImageView ivMessage, MapView mapView, LayoutInRidingBinding ridingLayout, RelativeLayout rlTop, SiteInfoLayoutBinding siteInfoInclude, RentReqProgressLayoutBinding statusInclude, ImageView tvUnreadcount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btScan = btScan;
        this.fyMessage = fyMessage;
        this.ibLocate = ibLocate;
        this.ibService = ibService;
        this.ivCenter = ivCenter;
        this.ivMessage = ivMessage;
        this.mapView = mapView;
        this.ridingLayout = ridingLayout;
        // Each nested binding is registered as contained right after its field is set, so its
        // rebind requests go through this binding. Plain views such as rlTop need no such call.
        setContainedBinding(this.ridingLayout);
        this.rlTop = rlTop;
        this.siteInfoInclude = siteInfoInclude;
        setContainedBinding(this.siteInfoInclude);
        this.statusInclude = statusInclude;
        setContainedBinding(this.statusInclude);
        this.tvUnreadcount = tvUnreadcount;
    }

    /**
     * The subclass keeps the model in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable RentViewModel viewModel);

    @Nullable
    public RentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setSiteInfoVisible(@Nullable Boolean siteInfoVisible);

    @Nullable
    public Boolean getSiteInfoVisible() {
        return mSiteInfoVisible;
    }

    @NonNull
    public static MainMapRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMapRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root, while false only uses root for
        // layout parameters.
        return ViewDataBinding.<MainMapRentBinding>inflateInternal(inflater, R.layout.main_map_rent, root, attachToRoot, component);
    }

    @NonNull
    public static MainMapRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMapRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached.
        return ViewDataBinding.<MainMapRentBinding>inflateInternal(inflater, R.layout.main_map_rent, null, false, component);
    }

    public static MainMapRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMapRentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated main_map_rent layout for the cast to hold.
        return (MainMapRentBinding)bind(component, view, R.layout.main_map_rent);
    }
}
