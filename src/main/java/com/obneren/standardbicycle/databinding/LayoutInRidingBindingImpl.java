/*
 * Implements the riding panel binding by mirroring nine LiveData values of a RentViewModel into
 * the layout's views. Each LiveData owns a local field id from 0 to 8 and one bit of mDirtyFlags
 * from 0x1 to 0x100. Bit 0x200 marks a new view model and 0x400 a full refresh. Setters and change
 * callbacks only set bits under the object lock and ask for a rebind. executeBindings later takes
 * the bits, re-reads and re-registers just the affected LiveData, then writes the results to the
 * views. A missing model, LiveData or value reaches the views as null, or as false for booleans.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.adapters.BindingAdaptersKt;
import com.obneren.standardbicycle.base.SingleLiveEvent;
import com.obneren.standardbicycle.data.reqandresp.rent.BicycleRent;
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean;
import com.obneren.standardbicycle.viewmodels.RentViewModel;

public class LayoutInRidingBindingImpl extends LayoutInRidingBinding  {

    /**
     * No included layouts are bound in this layout, hence null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no bound value to binding slots 9 and 10. The other
        // views are located through the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_rules, 9);
        sViewsWithIds.put(R.id.tv_riding_distance, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutInRidingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one per view index 0 to 10, before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutInRidingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields and matches local ids 0 to 8 in
        // onFieldChange and executeBindings. The slot indices decide which view becomes which
        // field: for example, slot 1 is tvBikeNo and slot 5 is tvAction.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the lookup tags on the bound views once they are captured. billingRules and
        // tvRidingDistance were found by id, so they are left alone.
        this.linAction.setTag(null);
        this.mProgressbarLin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvAction.setTag(null);
        this.tvBikeNo.setTag(null);
        this.tvFee.setTag(null);
        this.tvProgress.setTag(null);
        this.tvRentTime.setTag(null);
        // Marks root as belonging to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Queues the first pass. If no view model has been set by then, that pass writes null text
        // and false booleans into the views.
        invalidateAll();
    }

    /**
     * Replaces the bits rather than OR-ing them in, because 0x400 is part of every group mask in
     * executeBindings and so already selects all groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The work is deferred; views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including 0x400 or 0x200 alone.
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
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((RentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every group mask, so the next pass re-reads all nine LiveData from the new
     * model and registers on them instead. A null model unregisters every slot.
     */
    @Override
    public void setViewModel(@Nullable RentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Reports the change of the viewModel property to anyone observing this binding.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for a registered LiveData with the local id it was registered under in
     * executeBindings. Each case casts to the type held in that slot, and the handler sets the
     * matching bit, from 0x1 for id 0 up to 0x100 for id 8. A true result makes the base class
     * request a rebind, while an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBicycleStauts((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTvProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRentFee((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRentTimeStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRentBtText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLoginInfo((androidx.lifecycle.MutableLiveData<com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean>) object, fieldId);
            case 7 :
                return onChangeViewModelProgressbar((com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRentBtEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBicycleStauts(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBicycleStauts, int fieldId) {
        // Only BR._all, a change of the whole value, marks the field dirty; any other id returns
        // false. The handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTvProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentFee(androidx.lifecycle.LiveData<java.lang.String> ViewModelRentFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentTimeStr(androidx.lifecycle.LiveData<java.lang.String> ViewModelRentTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentBtText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRentBtText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginInfo(androidx.lifecycle.MutableLiveData<com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean> ViewModelLoginInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressbar(com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> ViewModelProgressbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRentBtEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRentBtEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending bits and zeroes mDirtyFlags inside the lock, so a change that arrives
     * while views are being written sets fresh bits for the next pass instead of being lost. Each
     * group mask joins one field bit with 0x200 and 0x400. For example, a rentFee update sets 0x4;
     * 0x4 & 0x604 is nonzero but 0x4 & 0x601 is zero, so only the rentFee block runs and only
     * tvFee is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for skipped groups and null sources. A skipped group's view is not written, so
        // these defaults only reach views whose group ran.
        java.lang.Integer viewModelBicycleStautsGetValue = null;
        boolean viewModelRentBtEnableGetValue = false;
        java.lang.String viewModelRentFeeGetValue = null;
        java.lang.String viewModelRentTimeStrGetValue = null;
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;
        int viewModelShowLoadingInt8 = 0;
        java.lang.String viewModelTvProgressTextGetValue = null;
        java.lang.String viewModelLoginInfoGetValueBicycleRentGetLockQrNo = null;
        int viewModelProgressbarGetValue8 = 0;
        java.lang.String viewModelRentBtTextGetValue = null;
        int viewModelShowLoadingInt8Int0Int8 = 0;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; with none of them set, no LiveData is
        // read.
        if ((dirtyFlags & 0x7ffL) != 0) {


                if ((dirtyFlags & 0x601L) != 0) {
                        MutableLiveData<java.lang.Integer> viewModelBicycleStauts = null;
                        if (viewModel != null) {
                            // read viewModel.bicycleStauts
                            viewModelBicycleStauts = viewModel.getBicycleStauts();
                        }
                        // Registers under id 0 even when the LiveData is null, which drops any
                        // observer left on a previous model's LiveData; the blocks below do the
                        // same for ids 1 to 8.
                        updateLiveDataRegistration(0, viewModelBicycleStauts);
                        if (viewModelBicycleStauts != null) {
                            viewModelBicycleStautsGetValue = viewModelBicycleStauts.getValue();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        MutableLiveData<java.lang.String> viewModelTvProgressText = null;
                        if (viewModel != null) {
                            // read viewModel.tvProgressText
                            viewModelTvProgressText = viewModel.getTvProgressText();
                        }
                        updateLiveDataRegistration(1, viewModelTvProgressText);
                        if (viewModelTvProgressText != null) {
                            viewModelTvProgressTextGetValue = viewModelTvProgressText.getValue();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        LiveData<java.lang.String> viewModelRentFee = null;
                        if (viewModel != null) {
                            // read viewModel.rentFee
                            viewModelRentFee = viewModel.getRentFee();
                        }
                        updateLiveDataRegistration(2, viewModelRentFee);
                        if (viewModelRentFee != null) {
                            viewModelRentFeeGetValue = viewModelRentFee.getValue();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        LiveData<java.lang.String> viewModelRentTimeStr = null;
                        if (viewModel != null) {
                            // read viewModel.rentTimeStr
                            viewModelRentTimeStr = viewModel.getRentTimeStr();
                        }
                        updateLiveDataRegistration(3, viewModelRentTimeStr);
                        if (viewModelRentTimeStr != null) {
                            viewModelRentTimeStrGetValue = viewModelRentTimeStr.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        MutableLiveData<java.lang.String> viewModelRentBtText = null;
                        if (viewModel != null) {
                            // read viewModel.rentBtText
                            viewModelRentBtText = viewModel.getRentBtText();
                        }
                        updateLiveDataRegistration(4, viewModelRentBtText);
                        if (viewModelRentBtText != null) {
                            viewModelRentBtTextGetValue = viewModelRentBtText.getValue();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        updateLiveDataRegistration(5, viewModelShowLoading);
                        // safeUnbox turns a null or unset value into false, so without a loading
                        // flag linAction shows and the progress container is hidden.
                        boolean viewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);


                        if((dirtyFlags & 0x620L) != 0) {
                            if(viewModelShowLoadingGetValue) {
                                    dirtyFlags |= 0x1000L | 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L | 0x2000L;
                            }
                        }
                        // read ViewModel.showLoading ? 0 : 8
                        viewModelShowLoadingInt8Int0Int8 = ((viewModelShowLoadingGetValue) ? (0) : (8));
                        // read ViewModel.showLoading ? 8 : 0
                        viewModelShowLoadingInt8 = ((viewModelShowLoadingGetValue) ? (8) : (0));
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        MutableLiveData<LoginInfoBean> viewModelLoginInfo = null;
                        if (viewModel != null) {
                            // read viewModel.loginInfo
                            viewModelLoginInfo = viewModel.getLoginInfo();
                        }
                        updateLiveDataRegistration(6, viewModelLoginInfo);
                        LoginInfoBean viewModelLoginInfoGetValue = null;
                        if (viewModelLoginInfo != null) {
                            viewModelLoginInfoGetValue = viewModelLoginInfo.getValue();
                        }
                        BicycleRent viewModelLoginInfoGetValueBicycleRent = null;
                        if (viewModelLoginInfoGetValue != null) {
                            // read viewModel.loginInfo.bicycleRent
                            viewModelLoginInfoGetValueBicycleRent = viewModelLoginInfoGetValue.getBicycleRent();
                        }
                        // The QR number is read only when loginInfo holds a value and that value
                        // has a bicycleRent; otherwise tvBikeNo gets null.
                        if (viewModelLoginInfoGetValueBicycleRent != null) {
                            // read viewModel.loginInfo.bicycleRent.lockQrNo
                            viewModelLoginInfoGetValueBicycleRentGetLockQrNo = viewModelLoginInfoGetValueBicycleRent.getLockQrNo();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        SingleLiveEvent<java.lang.Boolean> viewModelProgressbar = null;
                        if (viewModel != null) {
                            // read viewModel.progressbar
                            viewModelProgressbar = viewModel.getProgressbar();
                        }
                        updateLiveDataRegistration(7, viewModelProgressbar);
                        // A null or unset progressbar value reads as false, which gives 8, so
                        // progressBar is hidden.
                        boolean viewModelProgressbarGetValue = ViewDataBinding.safeUnbox(viewModelProgressbar != null ? viewModelProgressbar.getValue() : null);


                        if((dirtyFlags & 0x680L) != 0) {
                            if(viewModelProgressbarGetValue) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        // read ViewModel.progressbar ? 0 : 8
                        viewModelProgressbarGetValue8 = ((viewModelProgressbarGetValue) ? (0) : (8));
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        MutableLiveData<java.lang.Boolean> viewModelRentBtEnable = null;
                        if (viewModel != null) {
                            // read viewModel.rentBtEnable
                            viewModelRentBtEnable = viewModel.getRentBtEnable();
                        }
                        updateLiveDataRegistration(8, viewModelRentBtEnable);
                        // Null reads as false, so linAction and tvAction stay disabled until the
                        // model enables them.
                        viewModelRentBtEnableGetValue = ViewDataBinding.safeUnbox(viewModelRentBtEnable != null ? viewModelRentBtEnable.getValue() : null);
                }
        }
        // Each view write uses the same mask as the block that read its value, so a view is
        // written only when its value was refreshed in this pass.
        if ((dirtyFlags & 0x700L) != 0) {

            this.linAction.setEnabled(viewModelRentBtEnableGetValue);
            this.tvAction.setEnabled(viewModelRentBtEnableGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // 0 and 8 are View.VISIBLE and View.GONE. showLoading true gives linAction 8 and
            // mProgressbarLin 0, so exactly one of the two shows.
            this.linAction.setVisibility(viewModelShowLoadingInt8);
            this.mProgressbarLin.setVisibility(viewModelShowLoadingInt8Int0Int8);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.progressBar.setVisibility(viewModelProgressbarGetValue8);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.tvAction, viewModelRentBtTextGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // bindDrawableStart gets the raw Integer status, which is null when the model, its
            // LiveData or the value is absent.
            BindingAdaptersKt.bindDrawableStart(this.tvAction, viewModelBicycleStautsGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.tvBikeNo, viewModelLoginInfoGetValueBicycleRentGetLockQrNo);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.tvFee, viewModelRentFeeGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.tvProgress, viewModelTvProgressTextGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.tvRentTime, viewModelRentTimeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
