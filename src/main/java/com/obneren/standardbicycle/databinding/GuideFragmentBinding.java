/*
 * An abstract binding for the guide_fragment layout that holds its Button and ViewPager2 and two
 * bindable variables, showButton and clickListener. The subclass implements the setters so that
 * setting a variable schedules a view update. The static inflate and bind methods create an
 * instance through ViewDataBinding's inflateInternal or bind, using the default binding component
 * unless one is given.
 */
package com.obneren.standardbicycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obneren.standardbicycle.R;

public abstract class GuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass setters. The getters return the last value set, which is null until a
   * setter runs.
   */
  @Bindable
  protected Boolean mShowButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views that the subclass maps from the layout. _localFieldCount is the number of
   * observed fields, which the base class needs.
   */
  protected GuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.viewPager = viewPager;
  }

  public abstract void setShowButton(@Nullable Boolean showButton);

  @Nullable
  public Boolean getShowButton() {
    return mShowButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideFragmentBinding>inflateInternal(inflater, R.layout.guide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<GuideFragmentBinding>inflateInternal(inflater, R.layout.guide_fragment, null, false, component);
  }

  public static GuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was already inflated from guide_fragment, instead of inflating a
    // new one.
    return (GuideFragmentBinding)bind(component, view, R.layout.guide_fragment);
  }
}
