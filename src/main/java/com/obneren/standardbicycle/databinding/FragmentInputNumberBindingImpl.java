/*
 * Concrete binding for the number-entry layout. It declares no variables and observes no data, so
 * it only locates views and never writes to them. The static table maps three view ids to slots
 * 1-3, with the LinearLayout root in slot 0, and the constructor passes those views up to the
 * parent type.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneren.libcommon.view.VerifyEditText;
import com.obneren.standardbicycle.R;

public class FragmentInputNumberBindingImpl extends FragmentInputNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks everything pending until invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.verify_editText, 2);
        sViewsWithIds.put(R.id.fail_code, 3);
    }

    public FragmentInputNumberBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentInputNumberBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange ignoring every change.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (VerifyEditText)bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, so any id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
