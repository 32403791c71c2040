/*
 * Binds an identity-check screen to a UserCenterViewModel. etName and etIdCard are bound both ways
 * to the model's nameText and idCardText MutableLiveData, btVerify's enabled state follows
 * verifyBtEnable, and a click on btVerify calls the model's verifyName. The model's textChanged
 * watcher is also added to both EditTexts. Setters and LiveData callbacks only set bits in
 * mDirtyFlags, and executeBindings takes those bits and updates only the views whose masks they
 * hit. Typed text returns through two InverseBindingListener fields that write into the model's
 * LiveData.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class FragmentVerifyBindingImpl extends FragmentVerifyBinding implements com.obneren.standardbicycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back icon is found by id, at index 4; indices 0 to 3 (the root layout, etName,
        // etIdCard and btVerify) carry expressions and are found by tag.
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is idCardText, 1 is nameText and 2 is verifyBtEnable, the same ids
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.btVerify.setTag(null);
        this.etIdCard.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 1);
        // mCallback4 is assigned just above, with this binding as its listener and source id 1.
        // invalidateAll sets only flag 0x10, which every mask in executeBindings includes, so the
        // first pass binds every view and attaches the click callback and both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.bindViewModel == variableId) {
            // The cast throws ClassCastException if the id matches but the object is another type;
            // any id other than BR.bindViewModel returns false.
            setBindViewModel((com.obneren.standardbicycle.viewmodels.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindViewModel(@Nullable com.obneren.standardbicycle.viewmodels.UserCenterViewModel BindViewModel) {
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // 0x8 hits masks 0x18, 0x19, 0x1a and 0x1c, so a new model refreshes every value and
            // re-registers all three LiveData. It does not touch the click callback or the inverse
            // watchers, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBindViewModelIdCardText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBindViewModelVerifyBtEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindViewModelIdCardText(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModelIdCardText, int fieldId) {
        // A LiveData change arrives with BR._all, so only that id sets bit 0x1; returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModelVerifyBtEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BindViewModelVerifyBtEnable, int fieldId) {
        // Bit 0x4 selects only the button's enabled state, through mask 0x1c.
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
            // Flags are copied and cleared under the lock, so bits set during this pass wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindViewModelVerifyBtEnableGetValue = false;
        java.lang.String bindViewModelNameTextGetValue = null;
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bindViewModelVerifyBtEnable = null;
        com.obneren.libcommon.listener.SimpleWatcher bindViewModelTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelIdCardText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelNameText = null;
        java.lang.String bindViewModelIdCardTextGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // textChanged is a plain value with no observable slot, so it is re-read only when the
            // model changes or on full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.textChanged
                        bindViewModelTextChanged = bindViewModel.getTextChanged();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.idCardText
                        bindViewModelIdCardText = bindViewModel.getIdCardText();
                    }
                    // Points slot 0 at the current LiveData, or at nothing when the model or its
                    // LiveData is null, so a replaced model's idCardText stops triggering rebinds.
                    updateLiveDataRegistration(0, bindViewModelIdCardText);


                    if (bindViewModelIdCardText != null) {
                        // read bindViewModel.idCardText.getValue()
                        bindViewModelIdCardTextGetValue = bindViewModelIdCardText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.nameText
                        bindViewModelNameText = bindViewModel.getNameText();
                    }
                    updateLiveDataRegistration(1, bindViewModelNameText);


                    if (bindViewModelNameText != null) {
                        // read bindViewModel.nameText.getValue()
                        bindViewModelNameTextGetValue = bindViewModelNameText.getValue();
                    }
            }
            // Example: a change to verifyBtEnable alone gives flags 0x4; 0x4 & 0x1c is non-zero,
            // but 0x4 & 0x19 and 0x4 & 0x1a are 0, so only btVerify.setEnabled runs.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.verifyBtEnable
                        bindViewModelVerifyBtEnable = bindViewModel.getVerifyBtEnable();
                    }
                    updateLiveDataRegistration(2, bindViewModelVerifyBtEnable);


                    // safeUnbox turns a null Boolean into false; with a null model, a null
                    // LiveData or a null value, the button is disabled.
                    if (bindViewModelVerifyBtEnable != null) {
                        // read bindViewModel.verifyBtEnable.getValue()
                        bindViewModelVerifyBtEnableGetValue = ViewDataBinding.safeUnbox(bindViewModelVerifyBtEnable.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btVerify.setEnabled(bindViewModelVerifyBtEnableGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation; the callback reads mBindViewModel at click time,
            // so it follows later model changes without being reattached.
            this.btVerify.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves etIdCard alone when its text already matches,
            // so the write-back after the user's own edit does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCard, bindViewModelIdCardTextGetValue);
        }
        // Every pass with bit 0x8 or 0x10 adds the current model's textChanged watcher to both
        // EditTexts.
        if ((dirtyFlags & 0x18L) != 0) {

            this.etIdCard.addTextChangedListener(bindViewModelTextChanged);
            this.etName.addTextChangedListener(bindViewModelTextChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, bindViewModelNameTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impl for #mCallback4
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // localize variables for thread safety
        // bindViewModel != null
        boolean bindViewModelJavaLangObjectNull = false;
        // bindViewModel
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;



        // With no model, a click does nothing. sourceId is not checked because mCallback4, with id
        // 1, is the only click callback.
        bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
        if (bindViewModelJavaLangObjectNull) {




            bindViewModel.verifyName();
        }
    }
    private androidx.databinding.InverseBindingListener etIdCardandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each edit of etIdCard and copies its text into bindViewModel.idCardText;
        // when the model or that LiveData is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of bindViewModel.idCardText.getValue()
            //         is bindViewModel.idCardText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdCard);
            // localize variables for thread safety
            // bindViewModel
            com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
            // bindViewModel.idCardText != null
            boolean bindViewModelIdCardTextJavaLangObjectNull = false;
            // bindViewModel.idCardText
            androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelIdCardText = null;
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;



            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelIdCardText = bindViewModel.getIdCardText();

                bindViewModelIdCardTextJavaLangObjectNull = (bindViewModelIdCardText) != (null);
                if (bindViewModelIdCardTextJavaLangObjectNull) {




                    // setValue notifies slot 0, which sets bit 0x1 and leads to a rebind that
                    // writes the same text back to etIdCard.
                    bindViewModelIdCardText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the id-card listener, for etName and nameText in slot 1, with bit 0x2.
        @Override
        public void onChange() {
            // Inverse of bindViewModel.nameText.getValue()
            //         is bindViewModel.nameText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // bindViewModel
            com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
            // bindViewModel.nameText != null
            boolean bindViewModelNameTextJavaLangObjectNull = false;
            // bindViewModel.nameText
            androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelNameText = null;
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;



            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelNameText = bindViewModel.getNameText();

                bindViewModelNameTextJavaLangObjectNull = (bindViewModelNameText) != (null);
                if (bindViewModelNameTextJavaLangObjectNull) {




                    bindViewModelNameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewModel.idCardText
        flag 1 (0x2L): bindViewModel.nameText
        flag 2 (0x4L): bindViewModel.verifyBtEnable
        flag 3 (0x8L): bindViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
