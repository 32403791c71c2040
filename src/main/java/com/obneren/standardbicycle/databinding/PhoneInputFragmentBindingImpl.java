/*
 * Keeps a phone-input screen's views and a PhoneInputViewModel in step in both directions. Setters
 * and LiveData observers only set bits in mDirtyFlags and call requestRebind. executeBindings
 * later copies and clears those bits and runs just the view updates whose mask overlaps them. The
 * bits are 0x1 protocolChecked, 0x2 password, 0x4 account, 0x8 isPasword, 0x10 btEnable, 0x20
 * textClickListener, 0x40 clickListener, 0x80 viewModel and 0x200 full refresh. User edits flow
 * back into the view model's LiveData through three InverseBindingListener fields, and clicks and
 * check changes reach the view model through mCallback2 and mCallback1.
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

/**
 * Implements both callback Listener interfaces so that mCallback1 and mCallback2 can hand their
 * events back to _internalCallbackOnCheckedChanged and _internalCallbackOnClick, together with the
 * source ids 1 and 2 given at construction.
 */
public class PhoneInputFragmentBindingImpl extends PhoneInputFragmentBinding implements com.obneren.standardbicycle.generated.callback.OnClickListener.Listener, com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; mapBindings stores each one at the
     * index given here in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four id-only views take indexes 13–16, after the tagged views 0–12, which is why the
        // array size passed to mapBindings is 17.
        sViewsWithIds.put(R.id.mView, 13);
        sViewsWithIds.put(R.id.tv_text, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.tv_action_login, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Index 6 of the bindings array; executeBindings makes it VISIBLE when isPasword is true and
     * GONE otherwise.
     */
    @NonNull
    private final android.view.View mboundView6;
    // variables
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs after the checkbox's checked state changes, because executeBindings wires it in
        // through CompoundButtonBindingAdapter.setListeners, and pushes the new state into
        // viewModel.protocolChecked; with no view model or no LiveData the user's change is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.protocolChecked.getValue()
            //         is viewModel.protocolChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;
            // viewModel.protocolChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProtocolChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.protocolChecked != null
            boolean viewModelProtocolCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProtocolChecked = viewModel.getProtocolChecked();

                viewModelProtocolCheckedJavaLangObjectNull = (viewModelProtocolChecked) != (null);
                if (viewModelProtocolCheckedJavaLangObjectNull) {




                    // Setting the LiveData fires onChangeViewModelProtocolChecked, which marks bit
                    // 0x1; the rebind then calls setChecked with the same value, which the adapter
                    // skips because the state already matches, so the round trip ends there.
                    viewModelProtocolChecked.setValue((((boolean) (callbackArg_0))) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Called by the text watcher that TextViewBindingAdapter.setTextWatcher installs on etPassword
     * after each edit; copies the field's current text into viewModel.password.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getPassword is read fresh on every edit, so a view model swapped in by
                // setViewModel receives the next keystroke.
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // The rebind for bit 0x2 writes this same text back through
                    // TextViewBindingAdapter.setText, which leaves the EditText alone when the
                    // contents are unchanged, so typing does not loop.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the password field, but from etPhone into viewModel.account, and back
     * through bit 0x4.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A view model without an account LiveData silently loses the phone edits.
                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClick Listener
    private final android.view.View.OnClickListener mCallback2;
    // OnCheckedChange Listener
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    /**
     * Public entry point: mapBindings walks root and fills the 17-slot array (tagged views 0–12
     * plus the id-only views 13–16), which the private constructor unpacks.
     */
    public PhoneInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching ids 0–4 in
        // updateLiveDataRegistration and onFieldChange; each array index below must line up with
        // the layout's tags and the sViewsWithIds entries.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find each bound view.
        this.btNext.setTag(null);
        this.checkbox.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.forgetPassword.setTag(null);
        this.ivBack.setTag(null);
        this.ivRegister.setTag(null);
        this.mTextView.setTag(null);
        // The root ConstraintLayout at index 0 is held locally; executeBindings never changes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.phoneLogin.setTag(null);
        this.phonePsw.setTag(null);
        this.tvProtocol.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 2);
        // The ints 1 and 2 come back as sourceId, and the handlers ignore them because each
        // handler has a single source.
        mCallback1 = new com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener(this, 1);
        // Forces the first executeBindings pass to run every block: it wires the listeners and
        // pulls all values from any view model already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x200 alone is
                // enough because every mask tested in executeBindings contains it, e.g. 0x281 &
                // 0x200 = 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which zeroes them; this layout has
     * no included bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable passed by id to its typed setter and returns false for ids this layout
     * does not declare; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textClickListener == variableId) {
            setTextClickListener((com.obneren.libcommon.listener.CommonClickListener) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.obneren.libcommon.listener.CommonClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.PhoneInputViewModel) variable);
        }
        else if (BR.enableBt == variableId) {
            setEnableBt((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener outside the lock, marks bit 0x20 and schedules a rebind, after which
     * executeBindings sets it on forgetPassword, phoneLogin, phonePsw and tvProtocol.
     */
    public void setTextClickListener(@Nullable com.obneren.libcommon.listener.CommonClickListener TextClickListener) {
        this.mTextClickListener = TextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only the block that sets ivBack and ivRegister.
     */
    public void setClickListener(@Nullable com.obneren.libcommon.listener.CommonClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every view-model mask (0x280 to 0x290), so a new view model makes the
     * next pass re-read all five LiveData, re-register slots 0–4 and add its text watcher again.
     */
    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.PhoneInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setEnableBt(@Nullable java.lang.Boolean EnableBt) {
        this.mEnableBt = EnableBt;
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes; the case numbers must equal
     * the slot numbers used in executeBindings. A true result makes the base class request a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProtocolChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPasword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBtEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification whose fieldId equals BR._all marks bit 0x1 and asks for a rebind; any
     * other fieldId leaves the checkbox as it is.
     */
    private boolean onChangeViewModelProtocolChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProtocolChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1: bit 0x2 refreshes etPassword's text.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4 refresh etPhone's text.
     */
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 and bit 0x8 rerun all six visibility updates.
     */
    private boolean onChangeViewModelIsPasword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPasword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 and bit 0x10 refresh btNext's enabled state.
     */
    private boolean onChangeViewModelBtEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Holds the lock only to copy and zero the flags, so changes that arrive during the pass set
     * new bits and cause another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obneren.libcommon.listener.CommonClickListener textClickListener = mTextClickListener;
        com.obneren.libcommon.listener.CommonClickListener clickListener = mClickListener;
        com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;
        com.obneren.libcommon.listener.SimpleWatcher textWatcherJavaUtilObjectsNullviewModelnull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPasword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBtEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProtocolChecked = null;
        int viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsPaswordGetValue = null;
        boolean viewModelIsPaswordGetValue1 = false;
        int viewModelIsPaswordJavaLangBooleanTrueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelBtEnableGetValue = null;
        boolean viewModelBtEnableGetValue1 = false;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.Boolean viewModelProtocolCheckedGetValue = null;
        boolean viewModelProtocolCheckedGetValue1 = false;

        // 0x29f = 0x200|0x80|0x10|0x8|0x4|0x2|0x1, so view-model reads happen only for those bits;
        // a change limited to the listener bits 0x20 or 0x40 skips this whole section.
        if ((dirtyFlags & 0x29fL) != 0) {
            // The text watcher is read only when the view model itself changed or everything was
            // invalidated, not when one of its LiveData values changes.
            if ((dirtyFlags & 0x280L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        textWatcherJavaUtilObjectsNullviewModelnull = viewModel.getTextWatcher();
                    }
            }
            // Example: if only protocolChecked fired, dirtyFlags is 0x1, and only this block and
            // the setChecked block run; the other locals keep their defaults but are never
            // applied.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.protocolChecked
                        viewModelProtocolChecked = viewModel.getProtocolChecked();
                    }
                    // Points slot 0 at the current LiveData even when it is null, so after a view
                    // model swap the old object no longer drives this binding.
                    updateLiveDataRegistration(0, viewModelProtocolChecked);


                    // safeUnbox below turns a null view model, null LiveData or null value into
                    // false, which leaves the checkbox unchecked.
                    if (viewModelProtocolChecked != null) {
                        // read viewModel.protocolChecked.getValue()
                        viewModelProtocolCheckedGetValue = viewModelProtocolChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.protocolChecked.getValue())
                    viewModelProtocolCheckedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProtocolCheckedGetValue);
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 1 pairs with case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelPassword);


                    // A null password value is passed to setText as null rather than being
                    // replaced.
                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Slot 2 pairs with case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasword
                        viewModelIsPasword = viewModel.isPasword();
                    }
                    // Slot 3 pairs with case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelIsPasword);


                    // A null value unboxes to false, so with no view model etPassword,
                    // forgetPassword, mboundView6 and phoneLogin are GONE while mTextView and
                    // phonePsw are VISIBLE.
                    if (viewModelIsPasword != null) {
                        // read viewModel.isPasword.getValue()
                        viewModelIsPaswordGetValue = viewModelIsPasword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasword.getValue())
                    viewModelIsPaswordGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaswordGetValue);
                    if ((dirtyFlags & 0x288L) != 0) {
                        if (viewModelIsPaswordGetValue1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasword.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsPaswordJavaLangBooleanTrueViewGONEViewVISIBLE = ((viewModelIsPaswordGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasword.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE = ((viewModelIsPaswordGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btEnable
                        viewModelBtEnable = viewModel.getBtEnable();
                    }
                    // Slot 4 pairs with case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelBtEnable);


                    // btNext ends up enabled only when btEnable holds true; a null value or a
                    // missing view model disables it.
                    if (viewModelBtEnable != null) {
                        // read viewModel.btEnable.getValue()
                        viewModelBtEnableGetValue = viewModelBtEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btEnable.getValue())
                    viewModelBtEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtEnableGetValue);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x290L) != 0) {
            // api target 1

            this.btNext.setEnabled(viewModelBtEnableGetValue1);
        }
        // Listeners are installed only on a full refresh, once per invalidateAll, not on each
        // value change.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.btNext.setOnClickListener(mCallback2);
            // Joins mCallback1, which calls viewModel.loginDataChanged, with the inverse listener
            // that writes protocolChecked, so a single check change drives both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)checkboxandroidCheckedAttrChanged);
            // Only the inverse-binding listener is supplied; the three null arguments mean no
            // before, on or after text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelProtocolCheckedGetValue1);
        }
        // Applies the value read under mask 0x282, i.e. on a password change, a new view model or
        // a full refresh.
        if ((dirtyFlags & 0x282L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        // With isPasword true, etPassword, forgetPassword, mboundView6 and phoneLogin become
        // VISIBLE and mTextView and phonePsw GONE; with false the two groups swap.
        if ((dirtyFlags & 0x288L) != 0) {
            // api target 1

            this.etPassword.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE);
            this.forgetPassword.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE);
            this.mTextView.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE);
            this.phoneLogin.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewVISIBLEViewGONE);
            this.phonePsw.setVisibility(viewModelIsPaswordJavaLangBooleanTrueViewGONEViewVISIBLE);
        }
        // Gives both EditTexts the view model's SimpleWatcher in addition to the inverse-binding
        // watchers installed in the 0x200 block.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            this.etPassword.addTextChangedListener(textWatcherJavaUtilObjectsNullviewModelnull);
            this.etPhone.addTextChangedListener(textWatcherJavaUtilObjectsNullviewModelnull);
        }
        // Applies the account value read under mask 0x284.
        if ((dirtyFlags & 0x284L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelAccountGetValue);
        }
        // Runs on bit 0x20 or a full refresh; the four text views share one listener, and a null
        // listener is set as null.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            this.forgetPassword.setOnClickListener(textClickListener);
            this.phoneLogin.setOnClickListener(textClickListener);
            this.phonePsw.setOnClickListener(textClickListener);
            this.tvProtocol.setOnClickListener(textClickListener);
        }
        // ivBack and ivRegister share clickListener, and both are updated when it is replaced.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(clickListener);
            this.ivRegister.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the button click does nothing; otherwise it calls getVerifyCodeId on
        // the current view model.
        if (viewModelJavaLangObjectNull) {


            viewModel.getVerifyCodeId();
        }
    }
    /**
     * Reached through mCallback1 after a checkbox change; the button and the new state are not
     * used here, because the state reaches the view model separately through
     * checkboxandroidCheckedAttrChanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.obneren.standardbicycle.viewmodels.PhoneInputViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A missing view model makes the check change a no-op on this path.
        if (viewModelJavaLangObjectNull) {


            viewModel.loginDataChanged();
        }
    }
}
