/*
 * Declares the binding type for the number-entry layout, exposing its back icon, failure text and
 * VerifyEditText as public final fields. All the static factories resolve
 * R.layout.fragment_input_number. Overloads without a component use DataBindingUtil's default one,
 * and the deprecated overloads take it explicitly.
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

import com.obneren.libcommon.view.VerifyEditText;
import com.obneren.standardbicycle.R;

public abstract class FragmentInputNumberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView mFailCode;
    @NonNull
    public final VerifyEditText verifyEditText;

    /**
     * _localFieldCount is handed to the base class as the number of observable fields the subclass
     * tracks. The views are stored once and never reassigned.
     */
    protected FragmentInputNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TextView mFailCode, VerifyEditText verifyEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.mFailCode = mFailCode;
        this.verifyEditText = verifyEditText;
    }

    @NonNull
    public static FragmentInputNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInputNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInputNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInputNumberBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentInputNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInputNumberBinding bind(View view, Object component) {
        return (FragmentInputNumberBinding)bind(component, view, R.layout.fragment_input_number);
    }
}
