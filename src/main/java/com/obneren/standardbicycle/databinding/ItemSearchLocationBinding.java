/*
 * Typed binding for the location-tip row. It holds one bindable Tip whose setter is left to the
 * concrete binding. It offers static inflate and bind entry points for item_search_location:
 * inflate builds the row from that layout, and bind wraps a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component.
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
 * Base binding for R.layout.item_search_location: one input tip (place name and address).
 */
public abstract class ItemSearchLocationBinding extends ViewDataBinding {
    /**
     * Null is a valid value; the concrete binding then passes null as both the name and the
     * address text.
     */
    @Bindable
    protected com.amap.api.services.help.Tip mTip;

    /**
     * The row observes no fields, so the concrete binding passes 0 as the local field count.
     */
    protected ItemSearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTip(@Nullable com.amap.api.services.help.Tip tip);
    @Nullable
    public com.amap.api.services.help.Tip getTip() {
        return mTip;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * row itself.
     */
    @NonNull
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchLocationBinding>inflateInternal(inflater, R.layout.item_search_location, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchLocationBinding>inflateInternal(inflater, R.layout.item_search_location, null, false, component);
    }
    /**
     * The result is cast, so the view must be the root of an item_search_location layout.
     */
    public static ItemSearchLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchLocationBinding)bind(component, view, R.layout.item_search_location);
    }
}
