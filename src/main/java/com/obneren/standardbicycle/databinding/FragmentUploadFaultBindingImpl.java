/*
 * Connects a fault-report screen to a RentViewModel: tvIndicator shows the model's
 * suggestionIndicator LiveData, and etDescribe is bound both ways to its faultDescribe
 * MutableLiveData. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * they hit. Text typed into etDescribe flows back through an InverseBindingListener that writes
 * the model's LiveData, which in turn marks that field dirty. The constructor ends with
 * invalidateAll so that the first pass binds everything and attaches the text watcher.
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

public class FragmentUploadFaultBindingImpl extends FragmentUploadFaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id at binding indices 3 to 10; indices 0 to 2
        // (the root layout, etDescribe and tvIndicator) have no entry and are located by the tags
        // mapBindings reads from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_scan, 4);
        sViewsWithIds.put(R.id.tv_action_scan, 5);
        sViewsWithIds.put(R.id.tv_bk_no, 6);
        sViewsWithIds.put(R.id.flowlayout, 7);
        sViewsWithIds.put(R.id.recycler_Img, 8);
        sViewsWithIds.put(R.id.iv_take_photo, 9);
        sViewsWithIds.put(R.id.bt_submit, 10);
    }

    public FragmentUploadFaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUploadFaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 is suggestionIndicator and slot 1
        // is faultDescribe, matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (com.obneren.standardbicycle.views.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.etDescribe.setTag(null);
        this.mLinearLayout.setTag(null);
        this.tvIndicator.setTag(null);
        setRootTag(root);
        // Sets only flag 0x8, which every mask in executeBindings includes, so the first pass
        // reads both LiveData values and attaches the two-way text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x8 bit alone already selects every section
                // of executeBindings.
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
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the id matches but the object is another type;
            // null is accepted, and the next pass then unregisters both LiveData slots and sets
            // both texts to null.
            setViewModel((com.obneren.standardbicycle.viewmodels.RentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so a new model makes the next pass
            // re-read and re-register both LiveData and refresh both views, but it does not
            // reattach the text watcher, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuggestionIndicator((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFaultDescribe((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionIndicator(androidx.lifecycle.LiveData<java.lang.String> ViewModelSuggestionIndicator, int fieldId) {
        // A LiveData change arrives with BR._all, so only that id marks bit 0x1; returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaultDescribe(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFaultDescribe, int fieldId) {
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
            // Flags are copied and zeroed under the lock, so bits set while this pass runs wait
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSuggestionIndicatorGetValue = null;
        java.lang.String viewModelFaultDescribeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSuggestionIndicator = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFaultDescribe = null;
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the indicator is re-read when its LiveData fired, the model
            // was replaced, or on full invalidation. For example, a change to faultDescribe alone
            // gives flags 0x2, and 0x2 & 0xd is 0, so tvIndicator is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suggestionIndicator
                        viewModelSuggestionIndicator = viewModel.getSuggestionIndicator();
                    }
                    // Points slot 0 at the current LiveData, or at nothing when the model or its
                    // LiveData is null, so the LiveData of a replaced model stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelSuggestionIndicator);


                    if (viewModelSuggestionIndicator != null) {
                        // read viewModel.suggestionIndicator.getValue()
                        viewModelSuggestionIndicatorGetValue = viewModelSuggestionIndicator.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to faultDescribe in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faultDescribe
                        viewModelFaultDescribe = viewModel.getFaultDescribe();
                    }
                    updateLiveDataRegistration(1, viewModelFaultDescribe);


                    if (viewModelFaultDescribe != null) {
                        // read viewModel.faultDescribe.getValue()
                        viewModelFaultDescribeGetValue = viewModelFaultDescribe.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Also runs after the user's own typing round-trips through the inverse listener;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which ends that loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescribe, viewModelFaultDescribeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a pass with bit 0x8, so it is added once per invalidateAll rather
            // than on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescribe, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescribeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndicator, viewModelSuggestionIndicatorGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etDescribeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etDescribe's current text into viewModel.faultDescribe; when the model or that
        // LiveData is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.faultDescribe.getValue()
            //         is viewModel.faultDescribe.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescribe);
            // localize variables for thread safety
            // viewModel
            com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;
            // viewModel.faultDescribe != null
            boolean viewModelFaultDescribeJavaLangObjectNull = false;
            // viewModel.faultDescribe
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFaultDescribe = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFaultDescribe = viewModel.getFaultDescribe();

                viewModelFaultDescribeJavaLangObjectNull = (viewModelFaultDescribe) != (null);
                if (viewModelFaultDescribeJavaLangObjectNull) {




                    // setValue notifies the observer in slot 1, which sets bit 0x2 and leads to
                    // the etDescribe update in executeBindings.
                    viewModelFaultDescribe.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.suggestionIndicator
        flag 1 (0x2L): viewModel.faultDescribe
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
