/*
 * Keeps the search row's two text views and its root LinearLayout in step with the SiteBean and
 * click listener set on it. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the flags and touches only the views whose
 * inputs changed. The constructor maps the three views, clears their tags and calls invalidateAll
 * so the first pass writes everything. mDirtyFlags is shared between the setters and the binding
 * pass, so each access to it is synchronized on this.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;

/**
 * Binds one SiteBean: the station name and address go to the two text views, and clickListener is
 * set on the root row.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views: the root at index 0 and the two text views at indexes
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to find the view during mapping; it is cleared once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable. Both masks in executeBindings (0x5 and 0x6)
                // include it, so a full invalidation rewrites the listener and both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than siteBean or clickListener returns false, so a caller setting variables
        // by id can tell that the row ignored it.
        boolean variableSet = true;
        if (BR.siteBean == variableId) {
            setSiteBean((com.obneren.standardbicycle.data.reqandresp.rent.SiteBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteBean(@Nullable com.obneren.standardbicycle.data.reqandresp.rent.SiteBean SiteBean) {
        this.mSiteBean = SiteBean;
        synchronized(this) {
            // Bit 0x1 marks siteBean. requestRebind schedules executeBindings rather than running
            // it at once, so several setters called in a row lead to one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.siteBean);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String siteBeanAddress = null;
        com.obneren.standardbicycle.data.reqandresp.rent.SiteBean siteBean = mSiteBean;
        java.lang.String siteBeanDocksiteName = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x5 means siteBean changed or a full invalidation is pending. Example: after only
        // setClickListener, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so no text is read or written,
        // while 0x2 & 0x6 is nonzero, so the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null SiteBean leaves both strings null, and null is then passed to both
                // setText calls.
                if (siteBean != null) {
                    // read siteBean.address
                    siteBeanAddress = siteBean.getAddress();
                    // read siteBean.docksiteName
                    siteBeanDocksiteName = siteBean.getDocksiteName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, siteBeanDocksiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, siteBeanAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): siteBean
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
