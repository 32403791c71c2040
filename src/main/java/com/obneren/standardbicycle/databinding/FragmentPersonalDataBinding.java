/*
 * Exposes the six views of the personal-data layout as final typed fields and offers static
 * inflate and bind methods for that layout. Each factory ends in a library call with
 * R.layout.fragment_personal_data, which constructs a concrete subclass. The subclass locates the
 * views and calls the protected constructor, which stores them. Without variables, the binding has
 * nothing to set or observe.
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
 * View binding for R.layout.fragment_personal_data: avatar, phone row and certification state. It
 * declares no variables.
 */
public abstract class FragmentPersonalDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout mPhoneLinear;
    @NonNull
    public final android.widget.TextView tvCertificationState;
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Parameters are in name order, img first, and are matched by position, so the subclass must
     * pass each view at its parameter's place.
     */
    protected FragmentPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout mPhoneLinear
        , android.widget.TextView tvCertificationState
        , android.widget.TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.mPhoneLinear = mPhoneLinear;
        this.tvCertificationState = tvCertificationState;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_personal_data, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_personal_data, null, false, component);
    }
    public static FragmentPersonalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of fragment_personal_data, since the library
        // picks the binding type from that layout id.
        return (FragmentPersonalDataBinding)bind(component, view, R.layout.fragment_personal_data);
    }
}
