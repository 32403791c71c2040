/*
 * Keeps etInput and tvIndicator in step with two LiveData fields of a UserCenterViewModel and
 * writes typed text back to one of them. setViewModel and LiveData changes arriving through
 * onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and updates just the views whose bits are set. Typing goes the other way, from
 * the text watcher attached on the first full bind to etInputandroidTextAttrChanged and on to
 * inputSuggestion.setValue. LiveData changes reach onFieldChange only after a lifecycle owner has
 * been set on the binding.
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

/**
 * Binds a UserCenterViewModel to the suggestion layout. etInput is bound both ways to inputSuggestion, and tvIndicator shows
 * suggestionIndicator one way.
 */
public class FragmentSuggestionBindingImpl extends FragmentSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_back and bt_submit have ids but no expressions, so they get slots 3 and 4 after the
        // three tagged views at 0 to 2.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.bt_submit, 4);
    }

    public FragmentSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root LinearLayout 0, etInput 1, tvIndicator 2, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes viewModel.inputSuggestion and slot 1 viewModel.suggestionIndicator.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The three tagged views drop the binding markers mapBindings used to find them.
        this.etInput.setTag(null);
        this.mLinearLayout.setTag(null);
        this.tvIndicator.setTag(null);
        setRootTag(root);
        // Sets only flag 0x8, which on the first executeBindings makes both text masks match and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any other id is refused with false, so the caller can tell this layout has no such
        // variable.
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
            // 0x4 is part of both masks 0xd and 0xe, so a new model rereads both LiveData fields
            // and re-registers both slots; 0x8 stays clear, so the watcher is not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // inputSuggestion, 1 for suggestionIndicator.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputSuggestion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSuggestionIndicator((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputSuggestion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputSuggestion, int fieldId) {
        // Only BR._all is accepted, the id the LiveData observer reports for any new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionIndicator(androidx.lifecycle.LiveData<java.lang.String> ViewModelSuggestionIndicator, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputSuggestion = null;
        java.lang.String viewModelInputSuggestionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSuggestionIndicator = null;
        java.lang.String viewModelSuggestionIndicatorGetValue = null;
        com.obneren.standardbicycle.viewmodels.UserCenterViewModel viewModel = mViewModel;

        // 0xf covers every bit, so a call with clear flags reads nothing and leaves all views
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: a new inputSuggestion value sets 0x1; 0x1 & 0xd is nonzero and 0x1 &
            // 0xe is zero, so only etInput is reread and updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputSuggestion
                        viewModelInputSuggestion = viewModel.getInputSuggestion();
                    }
                    // Moves slot 0's observer to the current LiveData; after a model swap the old
                    // one no longer marks this binding dirty, and with null the slot watches
                    // nothing.
                    updateLiveDataRegistration(0, viewModelInputSuggestion);


                    if (viewModelInputSuggestion != null) {
                        // read viewModel.inputSuggestion.getValue()
                        viewModelInputSuggestionGetValue = viewModelInputSuggestion.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestionIndicator
                        viewModelSuggestionIndicator = viewModel.getSuggestionIndicator();
                    }
                    // Same re-registration for slot 1; tvIndicator gets null text when the model
                    // or its LiveData is null.
                    updateLiveDataRegistration(1, viewModelSuggestionIndicator);


                    if (viewModelSuggestionIndicator != null) {
                        // read viewModel.suggestionIndicator.getValue()
                        viewModelSuggestionIndicatorGetValue = viewModelSuggestionIndicator.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelInputSuggestionGetValue);
        }
        // Attached only on a full invalidate, as 0x8 is set by invalidateAll alone.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndicator, viewModelSuggestionIndicatorGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etInput's text changes, through the watcher attached in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputSuggestion.getValue()
            //         is viewModel.inputSuggestion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            com.obneren.standardbicycle.viewmodels.UserCenterViewModel viewModel = mViewModel;
            // viewModel.inputSuggestion != null
            boolean viewModelInputSuggestionJavaLangObjectNull = false;
            // viewModel.inputSuggestion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputSuggestion = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model, or a model whose inputSuggestion is null, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputSuggestion = viewModel.getInputSuggestion();

                viewModelInputSuggestionJavaLangObjectNull = (viewModelInputSuggestion) != (null);
                if (viewModelInputSuggestionJavaLangObjectNull) {




                    // The write comes back through slot 0 and sets etInput to the same string;
                    // TextViewBindingAdapter.setText leaves the view untouched when the text
                    // already matches, which ends the round trip.
                    viewModelInputSuggestion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputSuggestion
        flag 1 (0x2L): viewModel.suggestionIndicator
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
