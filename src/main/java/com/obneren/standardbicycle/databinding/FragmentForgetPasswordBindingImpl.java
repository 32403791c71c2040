/*
 * Connects the forgotten-password layout to a ForgetPasswordViewModel in both directions. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the view-model values whose bits are set,
 * and pushes them into the views. Text typed into the phone, code and password fields flows back
 * through three InverseBindingListeners into the view model's account, code and password LiveData.
 * Bit meanings: 0x1 account, 0x2 code, 0x4 btEnable, 0x8 password, 0x10 click listener, 0x40 view
 * model, 0x80 full invalidate.
 */
package com.obneren.standardbicycle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obneren.libcommon.listener.CommonClickListener;
import com.obneren.libcommon.listener.SimpleWatcher;
import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel;

public class FragmentForgetPasswordBindingImpl extends FragmentForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0 of the mapped bindings, kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Reverse half of the two-way binding for the code field: it reads the current text and writes
     * it into the view model's code LiveData. If no view model is set, or getCode returns null,
     * the edit is dropped.
     */
    private InverseBindingListener etCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etCode);
            ForgetPasswordViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> codeGetValue = viewModel.getCode();
                if ((codeGetValue != null) ? true : false) {
                    codeGetValue.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern as etCodeTextAttrChanged, but it writes the password field into getPassword().
     */
    private InverseBindingListener etPasswordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            ForgetPasswordViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> passwordGetValue = viewModel.getPassword();
                if ((passwordGetValue != null) ? true : false) {
                    passwordGetValue.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for the phone field, whose text goes into the view model's account LiveData.
     */
    private InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPhone);
            ForgetPasswordViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<String> accountGetValue = viewModel.getAccount();
                if ((accountGetValue != null) ? true : false) {
                    accountGetValue.setValue(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 7 and 8. Slot 0 is the root and
        // slots 1-6 are the expression-bound views, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mView, 7);
        sViewsWithIds.put(R.id.iv_register, 8);
    }

    private FragmentForgetPasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: the account, code, btEnable and password
        // LiveData, ids 0-3 as used by onFieldChange and updateLiveDataRegistration.
        super(component, root, 4
                , (Button) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (View) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.btNext.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.ivGetCode.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so no view-model data appears until executeBindings runs.
        invalidateAll();
    }

    public FragmentForgetPasswordBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Collects the root and the nine view slots from the inflated tree, then hands them to the
        // private constructor.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them. 0x80 alone still makes every group in
            // executeBindings fire, because each mask includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not declare. A value of the
     * wrong type for a known id fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((CommonClickListener) variable);
        } else if (BR.enableBt == variableId) {
            setEnableBt((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable CommonClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x10 only matches the click-listener mask 0x90, so setting a listener rereads no
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setEnableBt(@Nullable Boolean EnableBt) {
        this.mEnableBt = EnableBt;
    }

    @Override
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is part of 0xc0 and of every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8). A new
            // view model therefore makes the next executeBindings re-read and re-register all four
            // LiveData and add its text watcher again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean boundByte = false;
        switch (localFieldId) {
            case 0:
                boundByte = onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
                break;
            case 1:
                boundByte = onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
                break;
            case 2:
                boundByte = onChangeViewModelBtEnable((MutableLiveData<Boolean>) object, fieldId);
                break;
            case 3:
                boundByte = onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
                break;
        }
        return boundByte;
    }

    private boolean onChangeViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
        // Only BR._all, a change of the whole value, marks the field dirty. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBtEnable(MutableLiveData<Boolean> ViewModelBtEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. A change that arrives during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so the whole pass works with one listener and one view model.
        CommonClickListener clickListener = mClickListener;
        ForgetPasswordViewModel viewModel = mViewModel;
        String viewModelAccountGetValue = null;
        SimpleWatcher viewModelTextWatcher = null;
        String viewModelCodeGetValue = null;
        String viewModelPasswordGetValue = null;
        boolean viewModelBtEnableGetValue = false;

        // 0xcf covers the four LiveData bits plus 0x40 and 0x80. The 0x10 listener bit is left out
        // because no view-model value depends on it.
        if ((dirtyFlags & 0xcfL) != 0) {


            // Example: a new account value sets only 0x1. That snapshot passes 0xcf and 0xc1 but
            // no other mask, so only the phone field's text is re-read and set below.
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<String> ViewModelAccount = null;
                if (viewModel != null) {
                    ViewModelAccount = viewModel.getAccount();
                }
                // Swaps the LiveData observed at index 0 for the current one, or stops observing
                // when it is null, so later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, ViewModelAccount);


                if (ViewModelAccount != null) {
                    viewModelAccountGetValue = ViewModelAccount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    viewModelTextWatcher = viewModel.getTextWatcher();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<String> ViewModelCode = null;
                if (viewModel != null) {
                    ViewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(1, ViewModelCode);


                if (ViewModelCode != null) {
                    viewModelCodeGetValue = ViewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<Boolean> ViewModelBtEnable = null;
                if (viewModel != null) {
                    ViewModelBtEnable = viewModel.getBtEnable();
                }
                updateLiveDataRegistration(2, ViewModelBtEnable);


                // safeUnbox turns a missing or null Boolean into false, so the button stays
                // disabled until btEnable holds true.
                viewModelBtEnableGetValue = ViewDataBinding.safeUnbox(ViewModelBtEnable != null ? ViewModelBtEnable.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<String> ViewModelPassword = null;
                if (viewModel != null) {
                    ViewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(3, ViewModelPassword);


                if (ViewModelPassword != null) {
                    viewModelPasswordGetValue = ViewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.btNext.setEnabled(viewModelBtEnableGetValue);
        }
        // Reset only for a new listener (0x10) or a full invalidate (0x80). All three clickable
        // views share the same listener.
        if ((dirtyFlags & 0x90L) != 0) {
            this.btNext.setOnClickListener(clickListener);
            this.ivBack.setOnClickListener(clickListener);
            this.ivGetCode.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        // Runs for a new view model or a full invalidate. The view model's watcher is added to all
        // three fields, and a null view model passes null.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.etCode.addTextChangedListener(viewModelTextWatcher);
            this.etPassword.addTextChangedListener(viewModelTextWatcher);
            this.etPhone.addTextChangedListener(viewModelTextWatcher);
        }
        // The inverse listeners are attached only on a full invalidate, which the constructor
        // always triggers, so two-way binding works from the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCodeTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPhoneTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelAccountGetValue);
        }
    }
}
