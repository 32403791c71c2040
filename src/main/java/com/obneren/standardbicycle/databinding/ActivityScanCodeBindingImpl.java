/*
 * Implements the scan-code binding by locating the layout's views, storing torchOn and rebuilding
 * ivTorch's text from it. A setter or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind, and executeBindings later reads and clears those bits under the object's lock. Only the
 * torch label depends on data; every other view is located but never written. The bit meanings are
 * listed in the flag-mapping comment at the end of the class.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for views found by id. Slot 0 (the root) and slot 1 (ivTorch) are absent
        // from this list because mapBindings finds them through the tags that data binding writes
        // on views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mView_View, 2);
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.viewfinderView, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_input, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityScanCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, ivTorch and the six id-mapped views from sViewsWithIds,
        // which run from 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.king.zxing.ViewfinderView) bindings[4]
            );
        // Clears the tag data binding used to locate the view, so the tag no longer holds a
        // binding marker.
        this.ivTorch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute the torch label even though torchOn has never been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the invalidate-all bit is set; the mask 0x3 in
                // executeBindings still catches it.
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
        // A null variable is accepted for torchOn and later shown as the off state.
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding does not hold that variable.
        if (BR.torchOn == variableId) {
            setTorchOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTorchOn(@Nullable Boolean TorchOn) {
        this.mTorchOn = TorchOn;
        synchronized(this) {
            // Marks torchOn as changed before the rebind request, so the pending pass sees the
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.torchOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them in a single locked step, so a change made while this
        // pass runs sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean torchOn = mTorchOn;
        java.lang.String ivTorchAndroidStringAndroidStringTurnOnTorchAndroidStringTurnOffTorch = null;
        boolean torchOnJavaLangObjectNullTorchOnBooleanTrue = false;

        // 0x3 combines the torchOn bit with the invalidate-all bit. For example, after only
        // setTorchOn(TRUE) the flags are 0x1, so the label is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // read torchOn, null counts as false
                torchOnJavaLangObjectNullTorchOnBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(torchOn);
            if((dirtyFlags & 0x3L) != 0) {
                if(torchOnJavaLangObjectNullTorchOnBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read torchOn ? @string/turn_off_torch : @string/turn_on_torch
                ivTorchAndroidStringAndroidStringTurnOnTorchAndroidStringTurnOffTorch = ((torchOnJavaLangObjectNullTorchOnBooleanTrue) ? (ivTorch.getResources().getString(R.string.turn_off_torch)) : (ivTorch.getResources().getString(R.string.turn_on_torch)));
        }
        // Writes the text only when one of the same bits was set. With torchOn TRUE the label is
        // turn_off_torch; with FALSE or null it is turn_on_torch.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTorch, ivTorchAndroidStringAndroidStringTurnOnTorchAndroidStringTurnOffTorch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: torchOn
        0x2L: invalidate all
        0x4L: torchOn ? @string/turn_off_torch : @string/turn_on_torch (false branch)
        0x8L: torchOn ? @string/turn_off_torch : @string/turn_on_torch (true branch)
    flag mapping end*/
}
