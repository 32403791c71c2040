/*
 * Binds rent_req_progress_layout to a RentViewModel and observes only its loginState LiveData. The
 * dirty bits are 0x1 for loginState, 0x2 for the view model and 0x4 for a full refresh.
 * executeBindings runs its single block when any of them is set and passes the unboxed state to
 * bindIsGone for mboundView1 and tvActionLogin. The progress bar and tv_progress are found by id
 * only and never updated here.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class RentReqProgressLayoutBindingImpl extends RentReqProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding expressions, so they take indexes 3 and 4 after
        // the tagged views 0–2, which gives the 5-slot array in the constructor.
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RentReqProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RentReqProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds loginState.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mLinearLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvActionLogin.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass falls inside the 0x7 mask and applies the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside 0x7, so a full refresh always reaches
                // the update block.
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
        // Any id other than the view model's is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.RentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read loginState from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; every other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginState, int fieldId) {
        // Only a BR._all notification marks 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginState = null;
        java.lang.Boolean viewModelLoginStateGetValue = null;
        boolean viewModelLoginStateGetValue1 = false;

        // 0x7 = 0x1|0x2|0x4, so any pending change re-reads loginState; with one observed value
        // there is nothing to narrow.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginState
                    viewModelLoginState = viewModel.getLoginState();
                }
                // Re-points slot 0 even when it is null, so a replaced view model's loginState
                // stops driving this binding.
                updateLiveDataRegistration(0, viewModelLoginState);


                // A null view model, LiveData or value all unbox to false before reaching
                // bindIsGone.
                if (viewModelLoginState != null) {
                    // read viewModel.loginState.getValue()
                    viewModelLoginStateGetValue = viewModelLoginState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginState.getValue())
                viewModelLoginStateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginStateGetValue);
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, viewModelLoginStateGetValue1);
            // tvActionLogin gets the same flag as mboundView1, so the two always change together.
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.tvActionLogin, viewModelLoginStateGetValue1);
        }
    }
}
