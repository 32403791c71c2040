/*
 * Base binding for rent_req_progress_layout: it exposes four views as final fields and a bindable
 * RentViewModel, and offers static inflate and bind factories. Subclasses supply setViewModel,
 * while getViewModel returns whatever was last stored in mViewModel. The non-deprecated factories
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the actual
 * inflating or binding against this layout.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.RentViewModel;

public abstract class RentReqProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvActionLogin;

  @NonNull
  public final TextView tvProgress;

  @Bindable
  protected RentViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled out of its mapped array; _localFieldCount is
   * the number of observed LiveData slots the subclass uses.
   */
  protected RentReqProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mLinearLayout, ProgressBar progressBar, TextView tvActionLogin,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLinearLayout = mLinearLayout;
    this.progressBar = progressBar;
    this.tvActionLogin = tvActionLogin;
    this.tvProgress = tvProgress;
  }

  public abstract void setViewModel(@Nullable RentViewModel viewModel);

  @Nullable
  public RentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RentReqProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentReqProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: true adds the inflated view to root, false
    // only uses root for layout params.
    return ViewDataBinding.<RentReqProgressLayoutBinding>inflateInternal(inflater, R.layout.rent_req_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RentReqProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentReqProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against any container.
    return ViewDataBinding.<RentReqProgressLayoutBinding>inflateInternal(inflater, R.layout.rent_req_progress_layout, null, false, component);
  }

  public static RentReqProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentReqProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
    return (RentReqProgressLayoutBinding)bind(component, view, R.layout.rent_req_progress_layout);
  }
}
