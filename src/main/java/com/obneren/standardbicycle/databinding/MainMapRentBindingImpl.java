/*
 * Binds the rent map screen to a RentViewModel and a siteInfoVisible flag, driving the visibility
 * of the scan button, the unread-count badge and three included sub-layouts. Setters and observed
 * LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits in one locked swap and recomputes only the outputs whose masks they touch. The view
 * model is also handed down to each included binding, and the included bindings are flushed at the
 * end of every pass. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same
 * three includes so they stay in step with this binding.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class MainMapRentBindingImpl extends MainMapRentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 13 matches the slot array passed to mapBindings. The includes sit under the
        // root view at slot 0 and take slots 3, 4 and 5, in the same order as the layout names and
        // resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"site_info_layout", "rent_req_progress_layout", "layout_in_riding"}, new int[]{3, 4, 5}, new int[]{R.layout.site_info_layout, R.layout.rent_req_progress_layout, R.layout.layout_in_riding});
        // Views found by id take slots 6 to 12. Slots 1 and 2 are not listed here; they are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.iv_center, 7);
        sViewsWithIds.put(R.id.fy_message, 8);
        sViewsWithIds.put(R.id.iv_message, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.ib_locate, 11);
        sViewsWithIds.put(R.id.ib_service, 12);
    }

    /**
     * Root ConstraintLayout at slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainMapRentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MainMapRentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, that onFieldChange switches on. The
        // casts must follow the superclass constructor's parameter order, or a mismatched slot
        // fails here with ClassCastException.
        super(bindingComponent, root, 7
                , (com.obneren.standardbicycle.views.ComposeButtonView) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.amap.api.maps.MapView) bindings[10]
                , (com.obneren.standardbicycle.databinding.LayoutInRidingBinding) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.obneren.standardbicycle.databinding.SiteInfoLayoutBinding) bindings[3]
                , (com.obneren.standardbicycle.databinding.RentReqProgressLayoutBinding) bindings[4]
                , (android.widget.ImageView) bindings[1]
        );
        this.btScan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnreadcount.setTag(null);
        setRootTag(root);
        // Must run after the fields are set, since invalidateAll calls into all three include
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits, and also overwrites the all-ones initial
            // value. Bit 0x200 is in every output mask in executeBindings. The branch bit 0x400 is
            // not, but it is set during the pass whenever inRequestRent is false or null, so one
            // pass still refreshes everything.
            mDirtyFlags = 0x200L;
        }
        siteInfoInclude.invalidateAll();
        statusInclude.invalidateAll();
        ridingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. The includes are asked only after the lock is
        // released, and any include with pending work makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (siteInfoInclude.hasPendingBindings()) {
            return true;
        }
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        if (ridingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        // Any other id is rejected with false.
        if (BR.siteInfoVisible == variableId) {
            setSiteInfoVisible((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.RentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSiteInfoVisible(@Nullable Boolean SiteInfoVisible) {
        // This value is plain and not observed, so it changes only through this setter. Bit 0x80
        // feeds mask 0x280, so only the site info include's visibility is recomputed. A null value
        // later unboxes to false.
        this.mSiteInfoVisible = SiteInfoVisible;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.siteInfoVisible);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel ViewModel) {
        // Bit 0x100 is in masks 0x302, 0x310, 0x321 and 0x300. A new or null model therefore
        // re-reads inRent, unreadcount and inRequestRent, re-registers their observers and passes
        // the model to the includes. loginState is re-read as well when inRequestRent comes out
        // false.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData fields registered in executeBindings are observed against this owner, and
        // each include receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        siteInfoInclude.setLifecycleOwner(lifecycleOwner);
        statusInclude.setLifecycleOwner(lifecycleOwner);
        ridingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 shifted left by n: for example, slot 4 (unreadcount) sets 0x10. An
        // unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateLiveDataRegistration, and BR._all
                // means the whole value changed. Each case sets its own bit and returns true to
                // ask for a rebind.
                return onChangeViewModelLoginState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelInRent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeStatusInclude((com.obneren.standardbicycle.databinding.RentReqProgressLayoutBinding) object, fieldId);
            case 3:
                return onChangeRidingLayout((com.obneren.standardbicycle.databinding.LayoutInRidingBinding) object, fieldId);
            case 4:
                return onChangeViewModelUnreadcount((com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelInRequestRent((com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeSiteInfoInclude((com.obneren.standardbicycle.databinding.SiteInfoLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoginState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginState, int fieldId) {
        // Any fieldId other than BR._all is ignored, so only whole-value changes of the LiveData
        // are tracked.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInRent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInRent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusInclude(com.obneren.standardbicycle.databinding.RentReqProgressLayoutBinding StatusInclude, int fieldId) {
        // The include slots 2, 3 and 6 set bits 0x4, 0x8 and 0x40, and no output mask in
        // executeBindings tests these bits. Returning true still triggers a pass, and that pass
        // ends by flushing every include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRidingLayout(com.obneren.standardbicycle.databinding.LayoutInRidingBinding RidingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnreadcount(com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> ViewModelUnreadcount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInRequestRent(com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> ViewModelInRequestRent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSiteInfoInclude(com.obneren.standardbicycle.databinding.SiteInfoLayoutBinding SiteInfoInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets bits for the next pass, and those bits are kept.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        java.lang.Boolean siteInfoVisible = mSiteInfoVisible;
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;
        boolean siteInfoVisibleSiteInfoIncludeRootGoneUnboxed = false;
        boolean viewModelInRentValue = false;
        java.lang.Boolean viewModelUnreadcountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginState = null;
        com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> viewModelUnreadcount = null;
        com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> viewModelInRequestRent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInRent = null;
        java.lang.Boolean viewModelLoginStateGetValue = null;
        java.lang.Boolean viewModelInRentGetValue = null;
        java.lang.Boolean viewModelInRequestRentGetValue = null;
        boolean viewModelUnreadcountValue = false;
        int viewModelUnreadcountValueViewVISIBLEViewGONE = 0;
        boolean viewModelInRequestRentValue = false;
        boolean viewModelLoginStateValue = false;
        boolean statusIncludeGone = false;
        boolean viewModelInRentValue_1 = false;

        // Mask 0x280 means siteInfoVisible changed or everything was invalidated. For example,
        // TRUE gives false, while FALSE or null gives true.
        if ((dirtyFlags & 0x280L) != 0) {
            // read !siteInfoVisible
            siteInfoVisibleSiteInfoIncludeRootGoneUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(siteInfoVisible) ? false : true;
        }

        // Gate for the three LiveData reads below; bits 0x1, 0x2, 0x10, 0x20, 0x100 and 0x200 each
        // need at least one of them.
        if ((dirtyFlags & 0x333L) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inRent
                    viewModelInRent = viewModel.getInRent();
                }
                // Registration runs even when viewModelInRent is null. In that case the library
                // drops any observer left on slot 1 from an earlier model.
                updateLiveDataRegistration(1, viewModelInRent);


                // With no view model or an empty LiveData the value stays null, so inRentValue is
                // false and its negation is true.
                if (viewModelInRent != null) {
                    // read viewModel.inRent.getValue()
                    viewModelInRentGetValue = viewModelInRent.getValue();
                }


                // read ViewModel.inRent.getValue()
                viewModelInRentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInRentGetValue);
                // read !ViewModel.inRent.getValue()
                viewModelInRentValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelInRentValue);
            }
            // For example, unreadcount true yields View.VISIBLE; false, null or no view model
            // yields View.GONE.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unreadcount
                    viewModelUnreadcount = viewModel.getUnreadcount();
                }
                updateLiveDataRegistration(4, viewModelUnreadcount);


                if (viewModelUnreadcount != null) {
                    // read viewModel.unreadcount.getValue()
                    viewModelUnreadcountGetValue = viewModelUnreadcount.getValue();
                }


                // read ViewModel.unreadcount.getValue()
                viewModelUnreadcountValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadcountGetValue);


                if ((dirtyFlags & 0x310L) != 0) {
                    // record which branch of ViewModel.unreadcount.getValue() was taken
                    if (viewModelUnreadcountValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read ViewModel.unreadcount.getValue() ? View.VISIBLE : View.GONE
                viewModelUnreadcountValueViewVISIBLEViewGONE = ((viewModelUnreadcountValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x1 (loginState) is in this mask because loginState is read only after this
            // branch finds inRequestRent false. A loginState change therefore re-reads
            // inRequestRent first.
            if ((dirtyFlags & 0x321L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inRequestRent
                    viewModelInRequestRent = viewModel.getInRequestRent();
                }
                updateLiveDataRegistration(5, viewModelInRequestRent);


                if (viewModelInRequestRent != null) {
                    // read viewModel.inRequestRent.getValue()
                    viewModelInRequestRentGetValue = viewModelInRequestRent.getValue();
                }


                // read ViewModel.inRequestRent.getValue()
                viewModelInRequestRentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInRequestRentGetValue);


                if ((dirtyFlags & 0x321L) != 0) {
                    // record which branch of ViewModel.inRequestRent.getValue() was taken
                    if (viewModelInRequestRentValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }


        // loginState is only read when inRequestRent is false
        if ((dirtyFlags & 0x400L) != 0) {

            // Bit 0x400 exists only in this local copy; it is set above when inRequestRent is
            // false or null. While inRequestRent is true, slot 0 is neither read nor
            // re-registered, and its earlier registration stays in place.
            if (viewModel != null) {
                // read viewModel.loginState
                viewModelLoginState = viewModel.getLoginState();
            }
            updateLiveDataRegistration(0, viewModelLoginState);


            if (viewModelLoginState != null) {
                // read viewModel.loginState.getValue()
                viewModelLoginStateGetValue = viewModelLoginState.getValue();
            }


            // read ViewModel.loginState.getValue()
            viewModelLoginStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginStateGetValue);


            if ((dirtyFlags & 0x400L) != 0) {
                // record which branch of ViewModel.loginState.getValue() was taken
                if (viewModelLoginStateValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: inRequestRent true gives false whatever loginState is. inRequestRent false with
        // loginState true gives true, and with loginState false or null gives false.
        if ((dirtyFlags & 0x321L) != 0) {
            // read ViewModel.inRequestRent.getValue() ? false : ViewModel.loginState.getValue()
            statusIncludeGone = viewModelInRequestRentValue ? false : viewModelLoginStateValue;
        }

        if ((dirtyFlags & 0x302L) != 0) {

            // inRent true passes true for the scan button and false for the riding layout root;
            // false or an unknown value does the reverse.
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.btScan, viewModelInRentValue);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.ridingLayout.getRoot(), viewModelInRentValue_1);
        }
        // Only a new view model or full invalidation resends the model to the includes; LiveData
        // changes alone never do.
        if ((dirtyFlags & 0x300L) != 0) {

            this.ridingLayout.setViewModel(viewModel);
            this.siteInfoInclude.setViewModel(viewModel);
            this.statusInclude.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0x280L) != 0) {

            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.siteInfoInclude.getRoot(), siteInfoVisibleSiteInfoIncludeRootGoneUnboxed);
        }
        if ((dirtyFlags & 0x321L) != 0) {

            // Uses statusIncludeGone from the same 0x321 mask, so it is also recomputed when
            // loginState or inRequestRent changes.
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsGone(this.statusInclude.getRoot(), statusIncludeGone);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.tvUnreadcount.setVisibility(viewModelUnreadcountValueViewVISIBLEViewGONE);
        }
        // Runs on every pass whatever the bits, after this binding's own views are set, so
        // includes that just received a new model refresh within the same pass.
        executeBindingsOn(siteInfoInclude);
        executeBindingsOn(statusInclude);
        executeBindingsOn(ridingLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginState
        flag 1 (0x2L): viewModel.inRent
        flag 2 (0x4L): statusInclude
        flag 3 (0x8L): ridingLayout
        flag 4 (0x10L): viewModel.unreadcount
        flag 5 (0x20L): viewModel.inRequestRent
        flag 6 (0x40L): siteInfoInclude
        flag 7 (0x80L): siteInfoVisible
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.inRequestRent.getValue() is false
        flag 11 (0x800L): viewModel.inRequestRent.getValue() is true
        flag 12 (0x1000L): viewModel.loginState.getValue() is false
        flag 13 (0x2000L): viewModel.loginState.getValue() is true
        flag 14 (0x4000L): viewModel.unreadcount.getValue() is false
        flag 15 (0x8000L): viewModel.unreadcount.getValue() is true
    flag mapping end*/
}
