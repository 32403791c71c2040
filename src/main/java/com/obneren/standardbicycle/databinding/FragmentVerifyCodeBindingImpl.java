/*
 * Keeps the verification-code screen's views in step with a VerifyCodeViewModel and a click
 * listener. Setters and LiveData change callbacks only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, then updates just the views
 * whose inputs changed. Six LiveData fields of the view model are observed under local ids 0 to 5,
 * and onFieldChange maps each id back to its flag bit. A tap on tvRegain goes through a generated
 * callback to _internalCallbackOnClick, which calls into the view model.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class FragmentVerifyCodeBindingImpl extends FragmentVerifyCodeBinding implements com.obneren.standardbicycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_text has no binding expressions, so it is found by its id and stored in slot 7 of the
        // bindings array, after the root in slot 0 and the six bound views in slots 1 to 6.
        sViewsWithIds.put(R.id.tv_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public FragmentVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the inflated layout; the constructor below reads
        // every view from a fixed slot of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, matching local ids 0 to 5 in onFieldChange.
        // Each view comes from its own array slot, so the slot number, not the argument position,
        // decides which view lands in which field.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.obneren.libcommon.view.VerifyEditText) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvRegain.setTag(null);
        this.tvText2.setTag(null);
        this.tvTips.setTag(null);
        this.verifyEditText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidateAll bit, which
        // every mask in executeBindings includes, so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x200 alone is enough for a full refresh because every branch of
                // executeBindings tests that bit; the plain assignment also drops any finer bits
                // already set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any change until the executeBindings pass that zeroes mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its generated id and returns false for ids this layout does not
        // declare. A value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.obneren.libcommon.listener.CommonClickListener) variable);
        }
        else if (BR.enableBt == variableId) {
            setEnableBt((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.obneren.libcommon.listener.CommonClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 is checked only by the ivBack listener step, so a new listener does not
            // re-read any view-model data.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setEnableBt(@Nullable java.lang.Boolean EnableBt) {
        this.mEnableBt = EnableBt;
    }
    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every LiveData mask and of 0x300. The next pass therefore
            // re-reads all six LiveData, moves the observers to the new model's instances and
            // fetches its input-finish listener again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: id 0 maps to bit 0x1, id 1
        // to 0x2, and so on up to id 5 and 0x20. The result tells the caller whether a flag was
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginFailure((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTipsVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTransformPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginFailure(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoginFailure, int fieldId) {
        // Only BR._all, a change of the LiveData value itself, marks the field dirty. Other ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTipsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransformPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelTransformPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCode, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginFailureGetValue = null;
        com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyCodeGetValue = null;
        java.lang.String viewModelCountDownTextGetValue = null;
        boolean viewModelShowIndexInt2 = false;
        int viewModelShowIndexInt3Int2Int25 = 0;
        com.obneren.libcommon.listener.CommonClickListener clickListener = mClickListener;
        java.lang.Integer viewModelTipsVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginFailure = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountDownText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTipsVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransformPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
        com.obneren.libcommon.view.OnInputFinishListener viewModelInputFinishListener = null;
        int viewModelShowIndexGetValueInt3 = 0;
        boolean viewModelShowIndexInt3Int2 = false;
        java.lang.String viewModelTransformPhoneGetValue = null;

        // 0x33f is the union of bits 0 to 5 with the viewModel and invalidateAll bits. Each inner
        // block repeats the test for its own bit combined with 0x300.
        if ((dirtyFlags & 0x33fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginFailure
                        viewModelLoginFailure = viewModel.getLoginFailure();
                    }
                    // A null LiveData, as when viewModel is null, drops any earlier observer for
                    // id 0. A non-null one is observed, so its changes reach onFieldChange with id
                    // 0.
                    updateLiveDataRegistration(0, viewModelLoginFailure);


                    if (viewModelLoginFailure != null) {
                        // read viewModel.loginFailure.getValue()
                        viewModelLoginFailureGetValue = viewModelLoginFailure.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownText
                        viewModelCountDownText = viewModel.getCountDownText();
                    }
                    updateLiveDataRegistration(1, viewModelCountDownText);


                    if (viewModelCountDownText != null) {
                        // read viewModel.countDownText.getValue()
                        viewModelCountDownTextGetValue = viewModelCountDownText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsVisible
                        viewModelTipsVisible = viewModel.getTipsVisible();
                    }
                    updateLiveDataRegistration(2, viewModelTipsVisible);


                    if (viewModelTipsVisible != null) {
                        // read viewModel.tipsVisible.getValue()
                        viewModelTipsVisibleGetValue = viewModelTipsVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transformPhone
                        viewModelTransformPhone = viewModel.getTransformPhone();
                    }
                    updateLiveDataRegistration(3, viewModelTransformPhone);


                    if (viewModelTransformPhone != null) {
                        // read viewModel.transformPhone.getValue()
                        viewModelTransformPhoneGetValue = viewModelTransformPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showIndex
                        viewModelShowIndex = viewModel.getShowIndex();
                    }
                    updateLiveDataRegistration(4, viewModelShowIndex);


                    // read viewModel.showIndex.getValue(), a missing value counts as 0
                    viewModelShowIndexGetValueInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowIndex != null ? viewModelShowIndex.getValue() : null);


                    // read viewModel.showIndex.getValue() == 3
                    viewModelShowIndexInt3Int2 = (viewModelShowIndexGetValueInt3) == (3);
                // Bits 0x2000 and 0x1000 go only into the local copy and steer the later showIndex
                // steps of this pass; they never reach mDirtyFlags.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowIndexInt3Int2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                    }
                    updateLiveDataRegistration(5, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.getValue()
                        viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                    }
            }
        }

        // The input-finish listener is not a LiveData, so it is re-read only when the view model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x300L) != 0) {
            // read ViewModel != null
            if (viewModel != null) {
                // read viewModel.getInputFinishListener()
                viewModelInputFinishListener = viewModel.getInputFinishListener();
            }
        }

        // Bit 0x1000 means showIndex is not 3, and only then is the == 2 test needed.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.showIndex.getValue() == 2
                viewModelShowIndexInt2 = (viewModelShowIndexGetValueInt3) == (2);
        }

        // Example: showIndex 3 makes the first test true, so tvRegain's value becomes 2. showIndex
        // 2 reaches the == 2 test and also yields 2. showIndex 1, or a null value unboxed to 0,
        // leaves tvRegain with the raw index.
        if ((dirtyFlags & 0x310L) != 0) {

                // read viewModel.showIndex.getValue() == 3 ? true : viewModel.showIndex.getValue() == 2
                viewModelShowIndexInt2 = ((viewModelShowIndexInt3Int2) ? (true) : (viewModelShowIndexInt2));
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelShowIndexInt2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (viewModel.showIndex.getValue() == 3 || viewModel.showIndex.getValue() == 2) ? 2 : viewModel.showIndex.getValue()
                viewModelShowIndexInt3Int2Int25 = ((viewModelShowIndexInt2) ? (2) : (viewModelShowIndexGetValueInt3));
        }
        else {
                // Without a showIndex change the visibility step below is skipped, so these
                // defaults are never read.
                viewModelShowIndexInt2 = false;
        }

        if ((dirtyFlags & 0x240L) != 0) {

            // 0x240 is the listener bit plus the invalidateAll bit, so a view-model change leaves
            // ivBack's listener alone.
            this.ivBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, viewModelCountDownTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // One index drives all three views, each with its own slot number 1, 2 or 3. tvRegain
            // receives the folded value, which is 2 whenever showIndex is 2 or 3.
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleVisibleTransact(this.tvCountDown, 1, viewModelShowIndexGetValueInt3);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleVisibleTransact(this.tvRegain, 2, viewModelShowIndexInt3Int2Int25);
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.handleVisibleTransact(this.tvTips, 3, viewModelShowIndexGetValueInt3);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // mCallback9 never changes, so it is attached only on a full invalidate, which
            // includes the first pass.
            this.tvRegain.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText2, viewModelTransformPhoneGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // tvText2 gets both its transformPhone text and a tipsVisible-driven state, each
            // updated on its own bit.
            com.obneren.standardbicycle.adapters.BindingAdaptersKt.bindIsInVisible(this.tvText2, viewModelTipsVisibleGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, viewModelLoginFailureGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyEditText, viewModelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs on the same 0x300 test as the read above, so the listener given to the edit
            // text is always the one just fetched, or null when there is no view model.
            this.verifyEditText.setOnInputFinishListener(viewModelInputFinishListener);
        }
    }
    /**
     * Entry point for the generated click callback. sourceId is not examined because source 1 is
     * the only callback created. The view model is read once into a local, so a click while none
     * is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obneren.standardbicycle.viewmodels.VerifyCodeViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getVerifyCodeId_2();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginFailure
        flag 1 (0x2L): viewModel.countDownText
        flag 2 (0x4L): viewModel.tipsVisible
        flag 3 (0x8L): viewModel.transformPhone
        flag 4 (0x10L): viewModel.showIndex
        flag 5 (0x20L): viewModel.verifyCode
        flag 6 (0x40L): clickListener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): showIndex == 3 || showIndex == 2 is false
        flag 11 (0x800L): showIndex == 3 || showIndex == 2 is true
        flag 12 (0x1000L): showIndex == 3 is false
        flag 13 (0x2000L): showIndex == 3 is true
    flag mapping end*/
}
