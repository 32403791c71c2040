/*
 * Binds the name-verification form to UserCenterViewModel in both directions. Going out,
 * executeBindings copies the nameText and idCardText LiveData into the two EditTexts and
 * verifyBtEnable into the button's enabled state, and registers observers so that later LiveData
 * changes set dirty bits. Coming back, two inverse listeners write each edit into its LiveData,
 * and a button click calls verifyName. Dirty bits 0x1 to 0x10 select which branch of
 * executeBindings runs, so setting the view model reruns every branch while a single LiveData
 * change reruns only its own.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

public class ActivityVerifyNameBindingImpl extends ActivityVerifyNameBinding implements com.obneren.standardbicycle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the back image is found by id, at slot 4. Slots 0 to 3 (the root, etName, etIdCard
        // and btVerify) carry expressions and are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener etIdCardandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etIdCard's text changes. It reads the current text as a String and stores it
        // in idCardText, and does nothing when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of bindViewModel.idCardText.getValue()
            //         is bindViewModel.idCardText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdCard);
            // bindViewModel
            com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel.idCardText != null
            boolean bindViewModelIdCardTextJavaLangObjectNull = false;
            // bindViewModel.idCardText
            androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelIdCardText = null;



            // Reads mBindViewModel once into a local, so the write goes to a single model even if
            // the field is replaced during the call.
            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {




                bindViewModelIdCardText = bindViewModel.getIdCardText();
                bindViewModelIdCardTextJavaLangObjectNull = (bindViewModelIdCardText) != (null);
                if (bindViewModelIdCardTextJavaLangObjectNull) {




                    // This setValue makes the registered observer set bit 0x1, which copies the
                    // text back into etIdCard on the next pass.
                    bindViewModelIdCardText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the id-card listener for etName and nameText, with the same null guards.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bindViewModel.nameText.getValue()
            //         is bindViewModel.nameText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // bindViewModel
            com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;
            // bindViewModel.nameText != null
            boolean bindViewModelNameTextJavaLangObjectNull = false;
            // bindViewModel.nameText
            androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelNameText = null;



            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {




                // The getter is read on every keystroke rather than cached, so a replaced view
                // model receives the edit.
                bindViewModelNameText = bindViewModel.getNameText();
                bindViewModelNameTextJavaLangObjectNull = (bindViewModelNameText) != (null);
                if (bindViewModelNameTextJavaLangObjectNull) {




                    bindViewModelNameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityVerifyNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slots 0 to 3 come from tags and slot 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per LiveData: 0 is idCardText, 1 is nameText and 2 is
        // verifyBtEnable. The slot numbers used in updateLiveDataRegistration and onFieldChange
        // must match.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags on the tagged views once they have been located.
        this.btVerify.setTag(null);
        this.etIdCard.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 exists, because the first pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 alone, and 0x10 falls inside every branch mask in executeBindings,
                // so one pass refreshes everything.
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
        // Other ids return false.
        if (BR.bindViewModel == variableId) {
            // The cast throws ClassCastException when the id matches but the object is some other
            // type.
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
            // 0x8 lies within 0x18, 0x19, 0x1a and 0x1c, so a new model rereads all of its
            // properties and re-registers all the observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed slot to its handler; an unknown slot returns false and marks nothing.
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
        // LiveData observers report BR._all, and only that id sets the bit. Returning true lets
        // the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModelNameText, int fieldId) {
        // Sets bit 0x2 so that only the 0x1a branch, which handles name text, is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModelVerifyBtEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BindViewModelVerifyBtEnable, int fieldId) {
        // Sets bit 0x4, which reruns the 0x1c branch and updates the button's enabled state.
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
        // Snapshots the flags and clears them while holding the lock, so changes that arrive
        // during the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
        boolean bindViewModelVerifyBtEnableJavaLangObjectNullViewModelVerifyBtEnableValueBooleanTrue = false;
        java.lang.String bindViewModelIdCardTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelNameText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelIdCardText = null;
        com.obneren.libcommon.listener.SimpleWatcher bindViewModelTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bindViewModelVerifyBtEnable = null;
        java.lang.String bindViewModelNameTextValue = null;
        java.lang.Boolean bindViewModelVerifyBtEnableValue = null;

        // 0x1f is the union of all five bits and skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Only the model bit or invalidate-all triggers this branch, because textChanged is a
            // plain getter with no observer behind it.
            if((dirtyFlags & 0x18L) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.textChanged
                        bindViewModelTextChanged = bindViewModel.getTextChanged();
                    }
            }
            // 0x19 is idCardText's own bit plus the model and invalidate-all bits. For example,
            // flags of 0x1 run this branch and skip 0x1a and 0x1c.
            if((dirtyFlags & 0x19L) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.idCardText
                        bindViewModelIdCardText = bindViewModel.getIdCardText();
                    }
                    // Moves the slot-0 observer to the current LiveData; passing null leaves the
                    // slot with nothing observed.
                    updateLiveDataRegistration(0, bindViewModelIdCardText);

                    if (bindViewModelIdCardText != null) {
                        // read bindViewModel.idCardText.getValue()
                        bindViewModelIdCardTextValue = bindViewModelIdCardText.getValue();
                    }
            }
            // 0x1a covers nameText's bit 0x2 together with the model and invalidate-all bits.
            if((dirtyFlags & 0x1aL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.nameText
                        bindViewModelNameText = bindViewModel.getNameText();
                    }
                    updateLiveDataRegistration(1, bindViewModelNameText);

                    if (bindViewModelNameText != null) {
                        // read bindViewModel.nameText.getValue()
                        bindViewModelNameTextValue = bindViewModelNameText.getValue();
                    }
            }
            // 0x1c adds verifyBtEnable's bit 0x4. A null LiveData or a null value unboxes to
            // false, which disables the button.
            if((dirtyFlags & 0x1cL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.verifyBtEnable
                        bindViewModelVerifyBtEnable = bindViewModel.getVerifyBtEnable();
                    }
                    updateLiveDataRegistration(2, bindViewModelVerifyBtEnable);

                    if (bindViewModelVerifyBtEnable != null) {
                        // read bindViewModel.verifyBtEnable.getValue()
                        bindViewModelVerifyBtEnableValue = bindViewModelVerifyBtEnable.getValue();
                    }


                    // read bindViewModel.verifyBtEnable.getValue(), null counts as false
                    bindViewModelVerifyBtEnableJavaLangObjectNullViewModelVerifyBtEnableValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(bindViewModelVerifyBtEnableValue);
            }
        }
        // Uses the same mask as the branch that computed the value, so the button is never set
        // from an unread default.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btVerify.setEnabled(bindViewModelVerifyBtEnableJavaLangObjectNullViewModelVerifyBtEnableValueBooleanTrue);
        }
        // Bit 0x10 is set only by invalidateAll, so the click listener and the inverse text
        // watchers are attached on the first pass and on later invalidations, not when the model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btVerify.setOnClickListener(mCallback3);
            // The last argument is the inverse listener, which makes each edit flow back into
            // idCardText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        // On 0x19 the field is written with the LiveData value, which is null when there is no
        // model.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCard, bindViewModelIdCardTextValue);
        }
        // Adds the model's SimpleWatcher to both fields whenever the model or invalidate-all bit
        // is set.
        if ((dirtyFlags & 0x18L) != 0) {

            this.etIdCard.addTextChangedListener(bindViewModelTextChanged);
            this.etName.addTextChangedListener(bindViewModelTextChanged);
        }
        // On 0x1a the name field gets nameText's current value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, bindViewModelNameTextValue);
        }
    }
    // 1: onClick(android.view.View)
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindViewModel
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel bindViewModel = mBindViewModel;
        // bindViewModel != null
        boolean bindViewModelJavaLangObjectNull = false;



        // The click is ignored while no view model is bound.
        bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
        if (bindViewModelJavaLangObjectNull) {


            // sourceId is not checked because btVerify is the only click source.
            bindViewModel.verifyName();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: bindViewModel.idCardText
        0x2L: bindViewModel.nameText
        0x4L: bindViewModel.verifyBtEnable
        0x8L: bindViewModel
        0x10L: invalidate all
    flag mapping end*/
}
