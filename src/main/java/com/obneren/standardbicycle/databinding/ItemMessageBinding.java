/*
 * Declares the message row's time view and its NotificationBen variable, and supplies static
 * inflate and bind entry points. Only time is a public field; ItemMessageBindingImpl keeps the
 * other row views. Each inflate overload ends in inflateInternal with R.layout.item_message.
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
 * Base binding for R.layout.item_message: one notification with its unread dot, title and time.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView time;
    /**
     * Written by the subclass's setNotificationBen; getNotificationBen returns it unchanged, null
     * until set.
     */
    @Bindable
    protected com.obneren.standardbicycle.data.reqandresp.NotificationBen mNotificationBen;

    /**
     * _localFieldCount goes straight to ViewDataBinding; time is the only view handed up.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
    }
    public abstract void setNotificationBen(@Nullable com.obneren.standardbicycle.data.reqandresp.NotificationBen notificationBen);
    @Nullable
    public com.obneren.standardbicycle.data.reqandresp.NotificationBen getNotificationBen() {
        return mNotificationBen;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root only supply layout parameters; true also adds the row to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller adds the row to a hierarchy itself.
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_message layout.
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }
}
