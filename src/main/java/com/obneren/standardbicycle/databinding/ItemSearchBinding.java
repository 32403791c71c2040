/*
 * Declares the typed binding for the search-result row: two bindable slots, a SiteBean and a click
 * listener. It supplies getters but leaves the setters abstract, so the concrete binding can mark
 * its own dirty flags and schedule a rebind. The static inflate methods build the view tree from
 * item_search, while bind wraps a view already inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil's default component, so callers normally use those.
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
 * Base binding for R.layout.item_search: one station found by the search, with its name and
 * address; clickListener handles a tap on the row.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
    /**
     * Read by the getter and by the concrete binding when it refreshes the row's two texts; null
     * is allowed and makes both texts null.
     */
    @Bindable
    protected com.obneren.standardbicycle.data.reqandresp.rent.SiteBean mSiteBean;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the search row
     * passes 0 because it observes none.
     */
    protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSiteBean(@Nullable com.obneren.standardbicycle.data.reqandresp.rent.SiteBean siteBean);
    @Nullable
    public com.obneren.standardbicycle.data.reqandresp.rent.SiteBean getSiteBean() {
        return mSiteBean;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * row itself, as a list adapter does.
     */
    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
    }
    /**
     * The result of the base class's bind is cast, so the view is expected to be the root of an
     * item_search layout.
     */
    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchBinding)bind(component, view, R.layout.item_search);
    }
}
