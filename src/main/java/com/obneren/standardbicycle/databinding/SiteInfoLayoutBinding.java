/*
 * Base binding for site_info_layout, which exposes no views, only a bindable RentViewModel behind
 * the abstract setViewModel and a plain getter. The non-deprecated inflate and bind factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind against
 * site_info_layout.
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
import com.obneren.standardbicycle.viewmodels.RentViewModel;

public abstract class SiteInfoLayoutBinding extends ViewDataBinding {
  @Bindable
  protected RentViewModel mViewModel;

  /**
   * With no view fields to store, only the local field count is passed on to configure
   * observation.
   */
  protected SiteInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RentViewModel viewModel);

  @Nullable
  public RentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return ViewDataBinding.<SiteInfoLayoutBinding>inflateInternal(inflater, R.layout.site_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SiteInfoLayoutBinding>inflateInternal(inflater, R.layout.site_info_layout, null, false, component);
  }

  public static SiteInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view hierarchy inflated from site_info_layout rather than inflating a new
    // one.
    return (SiteInfoLayoutBinding)bind(component, view, R.layout.site_info_layout);
  }
}
