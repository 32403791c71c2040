/*
 * Declares the fault-report layout's eleven view handles and its RentViewModel variable, and
 * supplies static inflate and bind entry points. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_upload_fault; the subclass instance that comes back passes the views to
 * the protected constructor and stores the model through setViewModel.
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
 * Base binding for R.layout.fragment_upload_fault. viewModel holds the fault description (two-way)
 * and its length counter.
 */
public abstract class FragmentUploadFaultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btSubmit;
    @NonNull
    public final android.widget.EditText etDescribe;
    /**
     * The project's own TagFlowLayout, not a platform widget; the binding only holds the
     * reference.
     */
    @NonNull
    public final com.obneren.standardbicycle.views.flowlayout.TagFlowLayout flowlayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivTakePhoto;
    @NonNull
    public final android.widget.LinearLayout mLinearLayout;
    /**
     * Like every view field here it is final and set once in the constructor, so it stays valid
     * for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerImg;
    @NonNull
    public final android.widget.RelativeLayout rlScan;
    @NonNull
    public final android.widget.TextView tvActionScan;
    @NonNull
    public final android.widget.TextView tvBkNo;
    @NonNull
    public final android.widget.TextView tvIndicator;
    /**
     * Set by the subclass's setViewModel and read back unchanged by getViewModel; null until a
     * model is set.
     */
    @Bindable
    protected com.obneren.standardbicycle.viewmodels.RentViewModel mViewModel;

    /**
     * Arguments follow the field order; _localFieldCount is passed straight to ViewDataBinding as
     * the number of observable slots.
     */
    protected FragmentUploadFaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btSubmit
        , android.widget.EditText etDescribe
        , com.obneren.standardbicycle.views.flowlayout.TagFlowLayout flowlayout
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivTakePhoto
        , android.widget.LinearLayout mLinearLayout
        , androidx.recyclerview.widget.RecyclerView recyclerImg
        , android.widget.RelativeLayout rlScan
        , android.widget.TextView tvActionScan
        , android.widget.TextView tvBkNo
        , android.widget.TextView tvIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.etDescribe = etDescribe;
        this.flowlayout = flowlayout;
        this.ivBack = ivBack;
        this.ivTakePhoto = ivTakePhoto;
        this.mLinearLayout = mLinearLayout;
        this.recyclerImg = recyclerImg;
        this.rlScan = rlScan;
        this.tvActionScan = tvActionScan;
        this.tvBkNo = tvBkNo;
        this.tvIndicator = tvIndicator;
    }
    /**
     * Abstract: storing the model and any rebind happen in the subclass.
     */
    public abstract void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel viewModel);
    @Nullable
    public com.obneren.standardbicycle.viewmodels.RentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUploadFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; attachToRoot true adds the layout to root,
        // false lets root only supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUploadFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUploadFaultBinding>inflateInternal(inflater, R.layout.fragment_upload_fault, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUploadFaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUploadFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root element's layout attributes are not resolved
        // against a parent and the caller adds the view itself.
        return ViewDataBinding.<FragmentUploadFaultBinding>inflateInternal(inflater, R.layout.fragment_upload_fault, null, false, component);
    }
    public static FragmentUploadFaultBinding bind(@NonNull View view) {
        // Wraps a view that is already the root of fragment_upload_fault, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUploadFaultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is fragment_upload_fault.
        return (FragmentUploadFaultBinding)bind(component, view, R.layout.fragment_upload_fault);
    }
}
