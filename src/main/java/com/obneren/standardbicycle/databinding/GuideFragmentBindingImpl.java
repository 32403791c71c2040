/*
 * A concrete binding for the guide layout. setClickListener and setShowButton store their value,
 * set bit 0x1 or 0x2 and ask for a rebind, and invalidateAll uses bit 0x4 to force both.
 * executeBindings then gives the listener to the button and passes the negated showButton to
 * bindIsGone. Nothing is observed, so onFieldChange always returns false and the local field count
 * is 0.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class GuideFragmentBindingImpl extends GuideFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager sits at slot 2 and is found by id. The button at slot 1 and the root at
        // slot 0 complete the 3-slot array.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public GuideFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the tags on the button and root once they are mapped. setRootTag then stores this
        // binding on the root view.
        this.button.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so a full refresh reapplies both the
                // listener and the button visibility.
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
        boolean variableSet = true;
        // Ids other than clickListener and showButton return false and change nothing.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The OR keeps a pending showButton bit, so setting both variables before a pass applies both.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setShowButton(@Nullable java.lang.Boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Each field is read once into a local, so one pass applies a consistent pair of values.
        java.lang.Boolean showButton = mShowButton;
        boolean showButtonBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowButton = false;

        // Mask 0x6 means showButton changed or a full refresh is pending. A null or false
        // showButton unboxes to false and passes true to bindIsGone, while TRUE passes false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showButton)
            androidxDatabindingViewDataBindingSafeUnboxShowButton = androidx.databinding.ViewDataBinding.safeUnbox(showButton);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(showButton)
            showButtonBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxShowButton;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means clickListener changed or a full refresh is pending. A null listener
            // is passed on as null.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.button, showButtonBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): showButton
        flag 2 (0x4L): null
    flag mapping end*/
}
