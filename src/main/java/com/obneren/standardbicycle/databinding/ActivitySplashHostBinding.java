/*
 * Provides static inflate and bind entry points for the splash host layout, a binding that exposes
 * no views and no variables. Every factory resolves to the same layout id,
 * R.layout.activity_splash_host, through ViewDataBinding, and the concrete subclass only tracks
 * the root.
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
 * Declares no view fields because the layout's root is the only view the binding tracks.
 */
public abstract class ActivitySplashHostBinding extends ViewDataBinding {

  protected ActivitySplashHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplashHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_splash_host and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySplashHostBinding>inflateInternal(inflater, R.layout.activity_splash_host, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ActivitySplashHostBinding>inflateInternal(inflater, R.layout.activity_splash_host, null, false, component);
  }

  public static ActivitySplashHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_splash_host.
    return (ActivitySplashHostBinding)bind(component, view, R.layout.activity_splash_host);
  }
}
