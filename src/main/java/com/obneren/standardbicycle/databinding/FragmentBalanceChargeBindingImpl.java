/*
 * Binds the balance-charge layout to a UserCenterViewModel. It observes the model's
 * balanceInputAmount and selectIndex LiveData, puts the amount into tvOther and the selected index
 * into the four option views, and sends option clicks and payment-type changes back to the model.
 * All state sits in one dirty-bit word, mDirtyFlags, guarded by synchronized(this): setViewModel,
 * the two LiveData handlers and invalidateAll set bits, and executeBindings takes and clears them,
 * then updates only the views whose inputs changed. The bits are 0x1 for balanceInputAmount, 0x2
 * for selectIndex, 0x4 for the model and 0x8 for a full refresh, which alone attaches the
 * listeners.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

public class FragmentBalanceChargeBindingImpl extends FragmentBalanceChargeBinding implements com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener1.Listener, com.obneren.standardbicycle.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6 to 14 of the array mapBindings fills; slots 0 to 5 (root,
     * cbFirst, cbSecond, cbThird, tvOther, radioGroup) have no entry here but are still read at
     * those indexes by the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_type_pay, 8);
        sViewsWithIds.put(R.id.tv_alipay, 9);
        sViewsWithIds.put(R.id.tv_wechat, 10);
        sViewsWithIds.put(R.id.rb_alipay, 11);
        sViewsWithIds.put(R.id.rb_wechat, 12);
        sViewsWithIds.put(R.id.frame_submit, 13);
        sViewsWithIds.put(R.id.bt_charge, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentBalanceChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: index 0 is the root and 1 to 14 are the views the private
        // constructor casts, so the array is complete before that constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching the local ids 0 (balanceInputAmount) and 1 (selectIndex)
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the views that carry bindings once the array has been filled.
        this.cbFirst.setTag(null);
        this.cbSecond.setTag(null);
        this.cbThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        this.tvOther.setTag(null);
        // Links the root view to this binding so a later bind on that root can find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener1(this, 4);
        // Each click listener gets a source number, 1 for cbFirst, 2 for cbSecond and 3 for
        // cbThird as attached in executeBindings, and _internalCallbackOnClick compares sourceId
        // with these to choose the callOnCheckChanged argument; the radio-group listener carries
        // 4.
        mCallback6 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are built, because the pass it schedules carries the 0x8 bit
        // that attaches them; it also replaces the all-ones initial value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone meets every mask in executeBindings (0xd, 0xe
                // and 0x8), so any other pending bit is covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 meets both 0xd and 0xe, so a new model, or null, makes the next pass re-read and
            // re-register both LiveData and refresh their views without reattaching the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Announces the new model to observers of this binding before the pass is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, 0 for balanceInputAmount and
        // 1 for selectIndex; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalanceInputAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalanceInputAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBalanceInputAmount, int fieldId) {
        // Only fieldId BR._all marks the amount dirty with 0x1, so the next pass reruns only the
        // 0xd branches; true tells the base class a rebind is due, and other ids change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectIndex, int fieldId) {
        // Same as the amount handler but with bit 0x2, which only the 0xe masks select, so only
        // the four option views are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex = 0;
        UserCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBalanceInputAmount = null;
        java.lang.String viewModelBalanceInputAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectIndex = null;
        java.lang.Integer viewModelSelectIndexGetValue = null;

        synchronized(this) {
            // Takes the pending bits and clears them under the lock, so a change arriving while
            // views are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf is the union of all four bits; with none set nothing is read or updated.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: amount changed, model replaced, or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceInputAmount
                        viewModelBalanceInputAmount = viewModel.getBalanceInputAmount();
                    }
                    // Runs even when the model is null: registering null under id 0 stops
                    // observing the previous LiveData, and a new one is observed from here on.
                    updateLiveDataRegistration(0, viewModelBalanceInputAmount);


                    // If either the model or its LiveData is null, the text stays null.
                    if (viewModelBalanceInputAmount != null) {
                        // read viewModel.balanceInputAmount.getValue()
                        viewModelBalanceInputAmountGetValue = viewModelBalanceInputAmount.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8: selected index changed, model replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectIndex
                        viewModelSelectIndex = viewModel.getSelectIndex();
                    }
                    updateLiveDataRegistration(1, viewModelSelectIndex);


                    // A missing model, missing LiveData or null value leaves the Integer null, and
                    // safeUnbox turns that into 0; a stored 2 reaches the adapter calls as 2.
                    if (viewModelSelectIndex != null) {
                        // read viewModel.selectIndex.getValue()
                        viewModelSelectIndexGetValue = viewModelSelectIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectIndex.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectIndexGetValue);
            }
        }
        // Each option view is passed with its fixed position (1 to 3 for cbFirst to cbThird, 4 for
        // tvOther) and the same current index, so an index of 3 goes to all four calls; how each
        // view is shown is left to handleShowedCheckBox.
        if ((dirtyFlags & 0xeL) != 0) {

            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleShowedCheckBox(this.cbFirst, 1, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleShowedCheckBox(this.cbSecond, 2, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleShowedCheckBox(this.cbThird, 3, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleShowedCheckBox(this.tvOther, 4, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectIndex);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // ensures for the first pass; they are final fields, so later passes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cbFirst.setOnClickListener(mCallback5);
            this.cbSecond.setOnClickListener(mCallback6);
            this.cbThird.setOnClickListener(mCallback7);
            this.radioGroup.setOnCheckedChangeListener(mCallback8);
        }
        // When the model or its LiveData is null, tvOther receives null text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOther, viewModelBalanceInputAmountGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        UserCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The int argument is forwarded unchanged to payTypeSelect, and only while a model is set;
        // with no model the change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.payTypeSelect(callbackArg_1);
        }
    }
    /**
     * Picks the amount option from sourceId: 1, 2 and 3 call callOnCheckChanged with that same
     * number; any other id, or a null model, does nothing, and the clicked view is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int androidxDatabindingViewDataBindingSafeUnboxCallbackSourceId = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        int callbackSourceId = sourceId;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq3 = false;
        // viewModel
        UserCenterViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq1 = false;


        // androidx.databinding.ViewDataBinding.safeUnbox(callbackSourceId)
        androidxDatabindingViewDataBindingSafeUnboxCallbackSourceId = androidx.databinding.ViewDataBinding.safeUnbox(callbackSourceId);
        // androidx.databinding.ViewDataBinding.safeUnbox(callbackSourceId) == 1
        androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq1 = (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceId == 1);
        // androidx.databinding.ViewDataBinding.safeUnbox(callbackSourceId) == 2
        androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq2 = (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceId == 2);
        // androidx.databinding.ViewDataBinding.safeUnbox(callbackSourceId) == 3
        androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq3 = (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceId == 3);
        // The three tests are for different values, so at most one branch runs; a click on
        // cbSecond has sourceId 2, skips this branch and reaches callOnCheckChanged(2) below.
        if (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq1) {


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.callOnCheckChanged(1)
                viewModel.callOnCheckChanged(1);
            }
        }
        else {
            if (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq2) {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.callOnCheckChanged(2)
                    viewModel.callOnCheckChanged(2);
                }
            }
            else {
                if (androidxDatabindingViewDataBindingSafeUnboxCallbackSourceIdEq3) {


                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // viewModel.callOnCheckChanged(3)
                        viewModel.callOnCheckChanged(3);
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
