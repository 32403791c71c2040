/*
 * Shows a Tip's name and address in the row's two text views. setTip stores the tip, sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears mDirtyFlags under the lock,
 * reads both strings once and writes them. The constructor maps the root and the two text views,
 * drops their tags and calls invalidateAll, so the first pass fills the row even before any tip is
 * set.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;

/**
 * Binds one input Tip: its name and address go to the two text views. The row's click is set by
 * the adapter.
 */
public class ItemSearchLocationBindingImpl extends ItemSearchLocationBinding  {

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

    public ItemSearchLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root LinearLayout and the two TextViews, at indexes 0, 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // 0x2 is the flag tied to no variable; it falls inside mask 0x3 in
                // executeBindings, so a full invalidation rewrites both texts.
                mDirtyFlags = 0x2L;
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
        // Only the tip id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.tip == variableId) {
            setTip((com.amap.api.services.help.Tip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTip(@Nullable com.amap.api.services.help.Tip Tip) {
        this.mTip = Tip;
        synchronized(this) {
            // Bit 0x1 marks the tip. notifyPropertyChanged informs observers of this binding, and
            // requestRebind schedules the view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }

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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the same lock lets a setTip that runs during this pass queue
            // a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String tipName = null;
        java.lang.String tipAddress = null;
        com.amap.api.services.help.Tip tip = mTip;

        // The read block and the write block both use mask 0x3, so any pending bit refreshes both
        // text views together; a null tip writes null to each.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tip != null) {
                    // read tip.name
                    tipName = tip.getName();
                    // read tip.address
                    tipAddress = tip.getAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tipAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
