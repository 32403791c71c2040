/*
 * Shows an unread dot and a title for one NotificationBen and sets nothing on the time view.
 * setNotificationBen stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings checks both bits through mask 0x3, takes isRead and title from the
 * bean, and applies visibility to mboundView1 and text to mboundView2. No slot is observed.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

/**
 * Binds one NotificationBen: the dot shows while isRead is 0 and the title goes to the text view.
 * NotificationBen is not observable, so a changed isRead shows on the next bind.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only time has an id; the root and the two bound views are found by tags in slots 0 to 2,
        // so time takes slot 3.
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, dot 1, title 2, time 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        // The root, the dot view and the title view are kept here because the base class exposes
        // only time; each drops its layout marker after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings; the flags stay set until it runs.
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
        // Accepts only BR.notificationBen; any other id is reported back as not set.
        if (BR.notificationBen == variableId) {
            setNotificationBen((com.obneren.standardbicycle.data.reqandresp.NotificationBen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationBen(@Nullable com.obneren.standardbicycle.data.reqandresp.NotificationBen NotificationBen) {
        this.mNotificationBen = NotificationBen;
        synchronized(this) {
            // 0x1 falls in mask 0x3, so the next executeBindings rereads the bean even when it is
            // the same object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationBen);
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
            mDirtyFlags = 0;
        }
        // Defaults used when the bean is null: isRead stays 0, so the dot is VISIBLE and the title
        // text is null.
        int notificationBenIsRead = 0;
        boolean notificationBenIsReadInt0 = false;
        int notificationBenIsReadInt0ViewVISIBLEViewGONE = 0;
        java.lang.String notificationBenTitle = null;
        com.obneren.standardbicycle.data.reqandresp.NotificationBen notificationBen = mNotificationBen;

        // Mask 0x3 matches a new bean (0x1) or a full invalidate (0x2). Worked case: isRead 0
        // makes the comparison true and the dot View.VISIBLE; isRead 1, or any other nonzero
        // value, gives View.GONE, which removes the dot from the layout.
        if ((dirtyFlags & 0x3L) != 0) {



                if (notificationBen != null) {
                    // read notificationBen.isRead
                    notificationBenIsRead = notificationBen.isRead();
                    // read notificationBen.title
                    notificationBenTitle = notificationBen.getTitle();
                }


                // read notificationBen.isRead == 0
                notificationBenIsReadInt0 = (notificationBenIsRead) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationBenIsReadInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notificationBen.isRead == 0 ? View.VISIBLE : View.GONE
                notificationBenIsReadInt0ViewVISIBLEViewGONE = ((notificationBenIsReadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(notificationBenIsReadInt0ViewVISIBLEViewGONE);
            // Visibility and title are set together; the title goes to mboundView2, not to the
            // public time field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationBenTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationBen
        flag 1 (0x2L): null
        flag 2 (0x4L): notificationBen.isRead == 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): notificationBen.isRead == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
