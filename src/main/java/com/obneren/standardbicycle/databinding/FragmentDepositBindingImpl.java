/*
 * Connects the deposit layout's radio group and pay button to a UserCenterViewModel. The
 * constructor maps seven slots and creates two callback objects, with source ids 1 and 2, that
 * call back into this class. It then sets flag 0x2L so the first executeBindings installs them on
 * radioGroup and btCharge. On a check change or tap, the matching _internalCallback method reads
 * mBindViewModel at that moment and calls payTypeSelect with the checked id, or startPayTask(1).
 * With no view model set, the event does nothing. Swapping the view model needs no listener
 * rebinding.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel;

/**
 * The radio group hands the checked id to bindViewModel.payTypeSelect, and btCharge starts the
 * deposit payment (charge type 1). Both come back through the _internalCallback methods.
 */
public class FragmentDepositBindingImpl extends FragmentDepositBinding implements com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener1.Listener, com.obneren.standardbicycle.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // radioGroup and btCharge fill slots 1 and 2 through their own binding tags, which is why
        // the constructor clears their tags. Only the four views at slots 3 to 6 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_deposit_amount, 4);
        sViewsWithIds.put(R.id.rb_alipay, 5);
        sViewsWithIds.put(R.id.rb_wechat, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback10;
    /**
     * Created once in the constructor with source id 2; executeBindings installs it on btCharge.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the two tagged views at 1 and 2, and the four ids at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: btCharge is slot 2, ivBack 3, radioGroup 1,
        // rbAlipay 5, rbWechat 6 and tvDepositAmount 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.btCharge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of both tagged views are cleared once mapping has used them, like the root's.
        this.radioGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obneren.standardbicycle.generated.callback.OnCheckedChangeListener1(this, 1);
        // Both callbacks have to exist before the first executeBindings, which installs them;
        // invalidateAll below schedules that pass.
        mCallback11 = new com.obneren.standardbicycle.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the listener-setup flag. invalidateAll sets only this bit and discards
                // any pending 0x1L.
                mDirtyFlags = 0x2L;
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
        // Only BR.bindViewModel is accepted. Any other id returns false and stores nothing, and a
        // value of the wrong type fails the cast.
        if (BR.bindViewModel == variableId) {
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
            // 0x1L records the new view model. executeBindings tests only 0x2L, so this bit on its
            // own changes no view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.bindViewModel before the rebind is requested.
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot taken under the lock decides the work below; flags raised while it runs
            // wait for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btCharge.setOnClickListener(mCallback11);
            // Example: after construction the word is 0x2L, and setBindViewModel makes it 0x3L.
            // Then 0x3L & 0x2L is non-zero, so both listeners are installed. A later pass with
            // only 0x1L installs nothing.
            this.radioGroup.setOnCheckedChangeListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // bindViewModel != null
        boolean bindViewModelJavaLangObjectNull = false;
        // bindViewModel
        UserCenterViewModel bindViewModel = mBindViewModel;



        // The field is copied to a local first, so the null check and the call use the same object
        // even if setBindViewModel runs in between.
        bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
        if (bindViewModelJavaLangObjectNull) {



            // callbackArg_1 is RadioGroup's checked id, which is -1 when the check is cleared,
            // passed on unchanged.
            bindViewModel.payTypeSelect(callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindViewModel != null
        boolean bindViewModelJavaLangObjectNull = false;
        // bindViewModel
        UserCenterViewModel bindViewModel = mBindViewModel;



        bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
        if (bindViewModelJavaLangObjectNull) {



            // Every tap passes the same fixed argument, 1, whatever view or source id arrives.
            bindViewModel.startPayTask(1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
