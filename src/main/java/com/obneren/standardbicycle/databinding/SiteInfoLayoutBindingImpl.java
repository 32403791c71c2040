/*
 * Shows the clicked station's details from three LiveData strings of RentViewModel, and refreshes
 * when the view model is replaced or any of those LiveData emits. setViewModel sets flag 0x8. A
 * LiveData change reaches onFieldChange through its local field id (0, 1 or 2) and sets flag 0x1,
 * 0x2 or 0x4. executeBindings takes the flags, then re-reads and re-registers only the LiveData
 * whose own bit, the view-model bit or the invalidation bit is set, and writes the matching text
 * view. Registrations are renewed on each pass that reads them.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;

/**
 * Binds the clicked station's name, address and bike number from RentViewModel's LiveData to the
 * three text views of site_info_layout.
 */
public class SiteInfoLayoutBindingImpl extends SiteInfoLayoutBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView3;

    public SiteInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four views are the root LinearLayout and the three text views, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SiteInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData: siteName, siteAddress and siteBikeNumber.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag tied to no variable. It is part of every mask in
                // executeBindings (0x19, 0x1a, 0x1c), so a full invalidation reads and binds all
                // three values.
                mDirtyFlags = 0x10L;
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
        // Only viewModel is accepted; any other id returns false.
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
            // 0x8 is included in all three per-value masks, so a new view model re-reads all three
            // LiveData and moves each registration to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the first argument of the updateLiveDataRegistration calls:
        // 0 for siteName, 1 for siteAddress and 2 for siteBikeNumber. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSiteName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSiteAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSiteBikeNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSiteName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSiteName, int fieldId) {
        // Only the whole-object notification BR._all counts. Returning true tells the base class
        // that a rebind is needed; any other property id returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSiteAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelSiteAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSiteBikeNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelSiteBikeNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags in one locked step keeps a change that arrives during
            // this pass for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSiteName = null;
        java.lang.String viewModelSiteNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSiteAddress = null;
        java.lang.String viewModelSiteAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSiteBikeNumber = null;
        java.lang.String viewModelSiteBikeNumberGetValue = null;
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;

        // 0x1f covers all five flags, so any pending bit enters this block; the inner masks then
        // narrow the work to each value.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is siteName (0x1), viewModel (0x8) and full invalidation (0x10). Example: if
            // only siteAddress emitted, the flags are 0x2; 0x2 & 0x19 and 0x2 & 0x1c are 0, so
            // only the address is re-read and set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.siteName
                        viewModelSiteName = viewModel.getSiteName();
                    }
                    // Called even when the view model or its siteName is null; passing null clears
                    // slot 0, so a LiveData from a replaced view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelSiteName);


                    // A null LiveData, or one with no value yet, gives null text.
                    if (viewModelSiteName != null) {
                        // read viewModel.siteName.getValue()
                        viewModelSiteNameGetValue = viewModelSiteName.getValue();
                    }
            }
            // 0x1a is siteAddress (0x2), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.siteAddress
                        viewModelSiteAddress = viewModel.getSiteAddress();
                    }
                    updateLiveDataRegistration(1, viewModelSiteAddress);


                    if (viewModelSiteAddress != null) {
                        // read viewModel.siteAddress.getValue()
                        viewModelSiteAddressGetValue = viewModelSiteAddress.getValue();
                    }
            }
            // 0x1c is siteBikeNumber (0x4), viewModel (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.siteBikeNumber
                        viewModelSiteBikeNumber = viewModel.getSiteBikeNumber();
                    }
                    updateLiveDataRegistration(2, viewModelSiteBikeNumber);


                    if (viewModelSiteBikeNumber != null) {
                        // read viewModel.siteBikeNumber.getValue()
                        viewModelSiteBikeNumberGetValue = viewModelSiteBikeNumber.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSiteNameGetValue);
        }
        // Each text view is written under the same mask that read its value, so a view is only
        // touched in passes that refreshed its value.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSiteAddressGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSiteBikeNumberGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.siteName
        flag 1 (0x2L): viewModel.siteAddress
        flag 2 (0x4L): viewModel.siteBikeNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
