/*
 * Concrete binding for the journey layout. It declares no variables and observes nothing, so its
 * job ends at finding views. The static table maps four ids to slots 1-4, with the LinearLayout
 * root in slot 0, and the constructor casts each slot to its view type before handing it to the
 * parent.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneren.libcommon.widget.statuslayout.StatusLayout;
import com.obneren.standardbicycle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentJourneyBindingImpl extends FragmentJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public FragmentJourneyBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentJourneyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields. Slot 2 is cast to SmartRefreshLayout and slot 3 to
        // StatusLayout, so the table and these casts must change together.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout)bindings[2]
                , (StatusLayout) bindings[3]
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
        // No variables exist for this layout, so any id is reported as set without storing a
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply. Resetting the flags is all that ends the pending state reported
        // by hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
