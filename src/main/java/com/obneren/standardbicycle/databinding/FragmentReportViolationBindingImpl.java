/*
 * Keeps the report-violation screen's remark field and indicator text in step with two LiveData
 * fields of a RentViewModel. Setting the model sets a dirty bit. executeBindings then reads the
 * changed LiveData, registers them in observed slots 0 and 1 so that later value changes set bits
 * 0x1 and 0x2, and writes their values to the views. A text watcher installed on the first pass
 * writes each edit back into reportInputText. The 14 views listed in sViewsWithIds are found by id
 * and exposed only as fields.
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
 * Binds a RentViewModel to the report-violation layout. etDescribe is bound both ways to reportInputText, and tvIndicator shows
 * suggestionIndicator2 one way.
 */
public class FragmentReportViolationBindingImpl extends FragmentReportViolationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 16 are views found by id. Slot 0 is the root LinearLayout, and slots 1 and 2
        // are etDescribe and tvIndicator, the two views with bound expressions, for 17 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.mNestedScrollView, 4);
        sViewsWithIds.put(R.id.mMapContainer, 5);
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.iv_locate, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.rl_scan, 9);
        sViewsWithIds.put(R.id.tv_action_scan, 10);
        sViewsWithIds.put(R.id.tv_action_scan1, 11);
        sViewsWithIds.put(R.id.tv_action_scan2, 12);
        sViewsWithIds.put(R.id.cb_can_not_recognition, 13);
        sViewsWithIds.put(R.id.flowlayout, 14);
        sViewsWithIds.put(R.id.recycler_Img, 15);
        sViewsWithIds.put(R.id.bt_submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportViolationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentReportViolationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes bindViewModel.reportInputText and slot 1 bindViewModel.suggestionIndicator2.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (com.obneren.standardbicycle.views.flowlayout.TagFlowLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.obneren.standardbicycle.views.MapContainer) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Only the root and the two bound views carried binding tags, so only these are cleared.
        this.etDescribe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit. It is in both 0xd and 0xe, so both LiveData are read
                // and registered, and it alone installs the text watcher.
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
        // Any other id returns false; a value that is not a RentViewModel throws
        // ClassCastException at the cast.
        if (BR.bindViewModel == variableId) {
            setBindViewModel((com.obneren.standardbicycle.viewmodels.RentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel BindViewModel) {
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads and re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bindViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the first argument of updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeBindViewModelReportInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindViewModelSuggestionIndicator2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindViewModelReportInputText(androidx.lifecycle.MutableLiveData<java.lang.String> BindViewModelReportInputText, int fieldId) {
        // LiveData changes arrive as BR._all; bit 0x1 lies only in 0xd and 0xf, so just
        // reportInputText is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindViewModelSuggestionIndicator2(androidx.lifecycle.LiveData<java.lang.String> BindViewModelSuggestionIndicator2, int fieldId) {
        // Bit 0x2 lies only in 0xe and 0xf, so just suggestionIndicator2 is re-read.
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
        androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelReportInputText = null;
        java.lang.String bindViewModelReportInputTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> bindViewModelSuggestionIndicator2 = null;
        java.lang.String bindViewModelSuggestionIndicator2GetValue = null;
        com.obneren.standardbicycle.viewmodels.RentViewModel bindViewModel = mBindViewModel;

        // 0xf covers all four bits, so this block runs whenever any change is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is model (0x4), reportInputText (0x1) or first pass (0x8). Example: an update to
            // suggestionIndicator2 gives dirtyFlags 0x2, which misses 0xd, so etDescribe is left
            // alone and only tvIndicator is set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.reportInputText
                        bindViewModelReportInputText = bindViewModel.getReportInputText();
                    }
                    // Registering, even with null, moves slot 0 off any LiveData of a previous
                    // model and observes the new one; a null model leaves the text null.
                    updateLiveDataRegistration(0, bindViewModelReportInputText);


                    // A null LiveData, or one with no value yet, leaves etDescribe's text null.
                    if (bindViewModelReportInputText != null) {
                        // read bindViewModel.reportInputText.getValue()
                        bindViewModelReportInputTextGetValue = bindViewModelReportInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (bindViewModel != null) {
                        // read bindViewModel.suggestionIndicator2
                        bindViewModelSuggestionIndicator2 = bindViewModel.getSuggestionIndicator2();
                    }
                    updateLiveDataRegistration(1, bindViewModelSuggestionIndicator2);


                    if (bindViewModelSuggestionIndicator2 != null) {
                        // read bindViewModel.suggestionIndicator2.getValue()
                        bindViewModelSuggestionIndicator2GetValue = bindViewModelSuggestionIndicator2.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescribe, bindViewModelReportInputTextGetValue);
        }
        // Installed once, on the first pass after invalidateAll; the three null callbacks leave
        // only the inverse listener reacting to edits.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescribe, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescribeandroidTextAttrChanged);
        }
        // Same masks as the read above, so tvIndicator changes only when its own LiveData, the
        // model or the first pass is dirty.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndicator, bindViewModelSuggestionIndicator2GetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etDescribeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after etDescribe's text changes. It reads the current text and writes it into
        // reportInputText, and does nothing when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of bindViewModel.reportInputText.getValue()
            //         is bindViewModel.reportInputText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescribe);
            // localize variables for thread safety
            // bindViewModel
            com.obneren.standardbicycle.viewmodels.RentViewModel bindViewModel = mBindViewModel;
            // bindViewModel.reportInputText != null
            boolean bindViewModelReportInputTextJavaLangObjectNull = false;
            // bindViewModel.reportInputText
            androidx.lifecycle.MutableLiveData<java.lang.String> bindViewModelReportInputText = null;
            // bindViewModel != null
            boolean bindViewModelJavaLangObjectNull = false;



            bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
            if (bindViewModelJavaLangObjectNull) {


                bindViewModelReportInputText = bindViewModel.getReportInputText();

                bindViewModelReportInputTextJavaLangObjectNull = (bindViewModelReportInputText) != (null);
                if (bindViewModelReportInputTextJavaLangObjectNull) {




                    // This setValue notifies slot 0, which marks 0x1 and later sets the same text
                    // back; TextViewBindingAdapter.setText skips text that is unchanged, so the
                    // round trip ends there.
                    bindViewModelReportInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewModel.reportInputText
        flag 1 (0x2L): bindViewModel.suggestionIndicator2
        flag 2 (0x4L): bindViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
