/*
 * Binds a wallet screen layout to a UserCenterViewModel, where six LiveData values drive the text,
 * visibility and enabled state of four views: img, tvBackMoney, tvDepositState and
 * tvRefundBalance. Each pending change is a bit in mDirtyFlags: bits 0x1 to 0x20 stand for one
 * LiveData each, 0x40 for a new view model and 0x80 for a full refresh. onFieldChange,
 * setViewModel and invalidateAll only set bits and ask for a rebind. executeBindings later reads
 * the bits, fetches only the affected values and pushes them to the views. The constructor calls
 * invalidateAll last, so the first pass sets every view.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class FragmentWalletHomeBindingImpl extends FragmentWalletHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 5 to 10 are views that are only
        // looked up by id. Slots 0 to 4 are not listed here: they are the root and the four views
        // that receive bound values, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_wallet_details, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.bt_charge, 9);
        sViewsWithIds.put(R.id.tv_deposit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWalletHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root at 0, the bound views at 1 to 4 and the
        // id-only views at 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWalletHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields. It must match ids 0 to 5 used by onFieldChange
        // and updateLiveDataRegistration. The casts follow the base constructor's parameter order,
        // not index order, so both must change together.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the bound views and the root only after every field is assigned.
        // setRootTag then stores this binding on the root view so the binding can be found from
        // that view.
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBackMoney.setTag(null);
        this.tvDepositState.setTag(null);
        this.tvRefundBalance.setTag(null);
        setRootTag(root);
        // Must stay last, so that the first rebind sees every view field already set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than ORing it in. Every mask tested in executeBindings
     * (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so the next pass rebinds all views and
     * any other pending bits are redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40 because all six values are read through the view model. A new view model, or
     * null, therefore refreshes every view on the next pass. The OR keeps any bits already
     * pending.
     */
    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepositText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefundBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMyBalanceData((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeViewModelIsrefundBalance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelWalletInfoData((com.obneren.standardbicycle.base.SingleLiveEvent<com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibility((com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepositText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepositText, int fieldId) {
        // Only BR._all, a change of the whole value, marks the bit; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * refundBalance sets bit 0x2. That bit is tested only by mask 0xc2, which covers
     * tvRefundBalance's text but not its visibility.
     */
    private boolean onChangeViewModelRefundBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRefundBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * myBalanceData sets bit 0x4. Mask 0xc4 then recomputes only tvBackMoney's visibility.
     */
    private boolean onChangeViewModelMyBalanceData(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelMyBalanceData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isrefundBalance sets bit 0x8. Mask 0xc8 then resets tvRefundBalance's visibility and leaves
     * its text alone.
     */
    private boolean onChangeViewModelIsrefundBalance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsrefundBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * walletInfoData sets bit 0x10. Mask 0xd0 then updates only tvDepositState's enabled state,
     * since its text follows depositText under bit 0x1.
     */
    private boolean onChangeViewModelWalletInfoData(com.obneren.standardbicycle.base.SingleLiveEvent<com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp> ViewModelWalletInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * isVisibility sets bit 0x20. Mask 0xe0 then updates img's visibility.
     */
    private boolean onChangeViewModelIsVisibility(com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> ViewModelIsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepositText = null;
        java.lang.String viewModelDepositTextGetValueJavaLangObjectNull = null;
        java.lang.String viewModelRefundBalanceGetValue = null;
        boolean viewModelWalletInfoDataGetValueIsFreeInt0 = false;
        int viewModelIsVisibilityViewModelIsVisibilityGetValueViewVISIBLEViewGONE = 0;
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel viewModel = mViewModel;
        boolean viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRefundBalance = null;
        java.lang.Double viewModelMyBalanceDataGetValue3 = null;
        com.obneren.standardbicycle.base.SingleLiveEvent<com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp> viewModelWalletInfoData = null;
        java.lang.Boolean viewModelIsVisibilityViewModelIsVisibilityGetValueJavaLangObjectNull = null;
        int viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1ViewGONE = 0;
        com.obneren.standardbicycle.base.SingleLiveEvent<java.lang.Boolean> viewModelIsVisibility = null;
        java.lang.Integer viewModelIsrefundBalanceGetValue = null;
        boolean viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1 = false;
        int viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00ViewVISIBLE = 0;
        com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp viewModelWalletInfoDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelMyBalanceData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsrefundBalance = null;

        // 0xff covers bits 0 to 7, the only bits the rest of the class sets on mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is a full refresh, a new view model or a depositText change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.depositText
                        viewModelDepositText = viewModel.getDepositText();
                    }
                    // Registration is redone even when the LiveData is null, so the observer at
                    // field id 0 follows the current LiveData object; null leaves that id
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelDepositText);


                    if (viewModelDepositText != null) {
                        // read viewModel.depositText.getValue()
                        viewModelDepositTextGetValueJavaLangObjectNull = viewModelDepositText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundBalance
                        viewModelRefundBalance = viewModel.getRefundBalance();
                    }
                    updateLiveDataRegistration(1, viewModelRefundBalance);


                    if (viewModelRefundBalance != null) {
                        // read viewModel.refundBalance.getValue()
                        viewModelRefundBalanceGetValue = viewModelRefundBalance.getValue();
                    }
            }
            // safeUnbox turns a null balance into 0.0. A balance of 12.5 gives VISIBLE, while 0.0
            // or a negative value gives GONE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myBalanceData
                        viewModelMyBalanceData = viewModel.getMyBalanceData();
                    }
                    updateLiveDataRegistration(2, viewModelMyBalanceData);


                    if (viewModelMyBalanceData != null) {
                        // read viewModel.myBalanceData.getValue()
                        viewModelMyBalanceDataGetValue3 = viewModelMyBalanceData.getValue();
                    }


                    // read viewModel.myBalanceData.getValue() > 0
                    viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyBalanceDataGetValue3)) > (0.0);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.myBalanceData.getValue() > 0 ? View.VISIBLE : View.GONE
                    viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00ViewVISIBLE = ((viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a value of exactly 1 shows tvRefundBalance. Null unboxes to 0, and both 0 and 2
            // give GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isrefundBalance
                        viewModelIsrefundBalance = viewModel.getIsrefundBalance();
                    }
                    updateLiveDataRegistration(3, viewModelIsrefundBalance);


                    if (viewModelIsrefundBalance != null) {
                        // read viewModel.isrefundBalance.getValue()
                        viewModelIsrefundBalanceGetValue = viewModelIsrefundBalance.getValue();
                    }


                    // read viewModel.isrefundBalance.getValue() == 1
                    viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsrefundBalanceGetValue)) == (1);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isrefundBalance.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1ViewGONE = ((viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null walletInfo value, or a null isFree, unboxes to 0, so the comparison is true
            // and tvDepositState stays enabled. Any nonzero isFree disables it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletInfoData
                        viewModelWalletInfoData = viewModel.getWalletInfoData();
                    }
                    updateLiveDataRegistration(4, viewModelWalletInfoData);


                    if (viewModelWalletInfoData != null) {
                        // read viewModel.walletInfoData.getValue()
                        viewModelWalletInfoDataGetValue = viewModelWalletInfoData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.walletInfoData.getValue().isFree) == 0
                    viewModelWalletInfoDataGetValueIsFreeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWalletInfoDataGetValue != null ? viewModelWalletInfoDataGetValue.isFree() : null) == 0;
            }
            // A null Boolean unboxes to false, so img becomes GONE until the value is true.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibility
                        viewModelIsVisibility = viewModel.isVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelIsVisibility);


                    if (viewModelIsVisibility != null) {
                        // read viewModel.isVisibility.getValue()
                        viewModelIsVisibilityViewModelIsVisibilityGetValueJavaLangObjectNull = viewModelIsVisibility.getValue();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibilityViewModelIsVisibilityGetValueJavaLangObjectNull)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsVisibilityViewModelIsVisibilityGetValueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibilityViewModelIsVisibilityGetValueJavaLangObjectNull)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // The view writes run after all reads. Each uses the same mask as its read, so a view
            // is touched only when its own source changed or a full refresh is pending.
            this.img.setVisibility(viewModelIsVisibilityViewModelIsVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvBackMoney.setVisibility(viewModelMyBalanceDataViewModelMyBalanceDataGetValueDouble00ViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvDepositState gets its enabled state from walletInfoData (0xd0) and its text from
            // depositText (0xc1). The separate masks let either one update alone.
            this.tvDepositState.setEnabled(viewModelWalletInfoDataGetValueIsFreeInt0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepositState, viewModelDepositTextGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvRefundBalance likewise splits its text (0xc2, refundBalance) from its visibility
            // (0xc8, isrefundBalance).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundBalance, viewModelRefundBalanceGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvRefundBalance.setVisibility(viewModelIsrefundBalanceViewModelIsrefundBalanceGetValueInteger1ViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.depositText
        flag 1 (0x2L): viewModel.refundBalance
        flag 2 (0x4L): viewModel.myBalanceData
        flag 3 (0x8L): viewModel.isrefundBalance
        flag 4 (0x10L): viewModel.walletInfoData
        flag 5 (0x20L): viewModel.isVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isrefundBalance.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isrefundBalance.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.myBalanceData.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.myBalanceData.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
