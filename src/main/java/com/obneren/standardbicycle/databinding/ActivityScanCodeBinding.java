/*
 * Declares the typed view handles for the scan-code screen's layout and a bindable torchOn flag,
 * and supplies the static factories that inflate or bind that layout. Callers get an instance only
 * through inflate or bind, both of which go through ViewDataBinding with the fixed layout id
 * R.layout.activity_scan_code. The concrete subclass implements setTorchOn and turns the flag into
 * the torch label on ivTorch.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.obneren.standardbicycle.R;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor from the array the subclass
   * builds out of the inflated layout. Note that ivTorch is a TextView, not an ImageView.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivTorch;

  @NonNull
  public final View mViewView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * The Boolean may be null, and null is read as off when the label is chosen.
   */
  @Bindable
  protected Boolean mTorchOn;

  protected ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivBack, TextView ivTorch, View mViewView,
      SurfaceView surfaceView, TextView tvInput, ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivTorch = ivTorch;
    this.mViewView = mViewView;
    this.surfaceView = surfaceView;
    this.tvInput = tvInput;
    this.viewfinderView = viewfinderView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the label changes on
   * the next binding pass rather than at once.
   */
  public abstract void setTorchOn(@Nullable Boolean torchOn);

  @Nullable
  public Boolean getTorchOn() {
    return mTorchOn;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding built for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and its
    // layout params come from no parent.
    return ViewDataBinding.<ActivityScanCodeBinding>inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
  }

  public static ActivityScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // activity_scan_code.
    return (ActivityScanCodeBinding)bind(component, view, R.layout.activity_scan_code);
  }
}
