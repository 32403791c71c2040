/*
 * Forwards three variables into two included layout bindings and keeps those bindings in step with
 * this one. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags under the lock, pushes only the changed values
 * into the includes, and runs each include's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into both includes, so the parent and its includes are marked,
 * queried and scoped as one unit.
 */
package com.obneren.standardbicycle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obneren.standardbicycle.BR;
import com.obneren.standardbicycle.R;

/**
 * Binds fragment_rent. It binds no view of its own: viewModel goes to both included layouts,
 * siteInfoVisible to the map layout and clickListener to the drawer layout.
 */
public class FragmentRentBindingImpl extends FragmentRentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root DrawerLayout at index 0, main_map_rent in slot 1 and
        // main_navigation_drawer in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"main_map_rent", "main_navigation_drawer"},
            new int[] {1, 2},
            new int[] {R.layout.main_map_rent, R.layout.main_navigation_drawer});
        // No view is looked up by id, so the array holds only the root and the two includes.
        sViewsWithIds = null;
    }

    public FragmentRentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the three slots that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: the two included bindings.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.obneren.standardbicycle.databinding.MainMapRentBinding) bindings[1]
            , (com.obneren.standardbicycle.databinding.MainNavigationDrawerBinding) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view; setRootTag then records this
        // binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings push every value to the includes, nulls
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings tests (0x24, 0x28, 0x30), so all
                // three include setters run on the next pass; the includes are invalidated too so
                // their own views refresh.
                mDirtyFlags = 0x20L;
        }
        mainRentLayout.invalidateAll();
        userCenterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either include still has unprocessed flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainRentLayout.hasPendingBindings()) {
            return true;
        }
        if (userCenterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three variables returns false; a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obneren.standardbicycle.viewmodels.RentViewModel) variable);
        }
        else if (BR.siteInfoVisible == variableId) {
            setSiteInfoVisible((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obneren.standardbicycle.viewmodels.RentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x24, so executeBindings hands the model to both includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setSiteInfoVisible(@Nullable java.lang.Boolean SiteInfoVisible) {
        this.mSiteInfoVisible = SiteInfoVisible;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x28, so only the map include receives it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.siteInfoVisible);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30, so only the drawer include receives it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so that their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mainRentLayout.setLifecycleOwner(lifecycleOwner);
        userCenterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the map include and field 1 the drawer include, the order given to the
        // super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMainRentLayout((com.obneren.standardbicycle.databinding.MainMapRentBinding) object, fieldId);
            case 1 :
                return onChangeUserCenterLayout((com.obneren.standardbicycle.databinding.MainNavigationDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainRentLayout(com.obneren.standardbicycle.databinding.MainMapRentBinding MainRentLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty and returns true; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserCenterLayout(com.obneren.standardbicycle.databinding.MainNavigationDrawerBinding UserCenterLayout, int fieldId) {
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
            // Copying and clearing under the lock means that a setter called during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obneren.standardbicycle.viewmodels.RentViewModel viewModel = mViewModel;
        java.lang.Boolean siteInfoVisible = mSiteInfoVisible;
        android.view.View.OnClickListener clickListener = mClickListener;
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.mainRentLayout.setViewModel(viewModel);
            this.userCenterLayout.setViewModel(viewModel);
        }
        // Example: after only setSiteInfoVisible, dirtyFlags is 0x8. 0x8 & 0x24 is 0 and 0x8 &
        // 0x30 is 0, but 0x8 & 0x28 is nonzero, so only the map include's setSiteInfoVisible runs.
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.mainRentLayout.setSiteInfoVisible(siteInfoVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.userCenterLayout.setClickListener(clickListener);
        }
        // Runs the includes' pending bindings now, so their views match the values just forwarded
        // before this pass ends.
        executeBindingsOn(mainRentLayout);
        executeBindingsOn(userCenterLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainRentLayout
        flag 1 (0x2L): userCenterLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): siteInfoVisible
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
