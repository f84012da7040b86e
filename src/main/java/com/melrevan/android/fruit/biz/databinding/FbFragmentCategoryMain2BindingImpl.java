/*
 * Makes two views of a category screen open search through CategoryMainFragment2.jumperSearch. The
 * constructor collects six views and sets the dirty bit that forces a first pass.
 * setCategoryMainFragment stores the fragment, flags it and requests a rebind. executeBindings
 * clears the flags under the instance lock, then attaches one shared listener to both views, or
 * null to both when no fragment is set.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.category.CategoryMainFragment2;

public class FbFragmentCategoryMain2BindingImpl extends CategoryMainBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 5 of the six-entry array come from these ids. Slots 0 to 2 hold the views
        // whose tags the constructor resets.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_category_list, 3);
        viewsWithIds.put(R.id.lv_goods_list, 4);
        viewsWithIds.put(R.id.mmsl_empty_status, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final com.melrevan.android.appui.statusbarview.StatusBarLinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.melrevan.android.ui.text.RTextView mboundView1;
    // listeners
    private OnClickListenerImpl searchListener;

    public FbFragmentCategoryMain2BindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 6 covers the highest slot used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FbFragmentCategoryMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[5]
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            );
        this.rootLayout = (com.melrevan.android.appui.statusbarview.StatusBarLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mboundView1 holds slot 2. Slot 1 is passed to the superclass instead.
        this.mboundView1 = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. A pending 0x1 dropped here does not matter, because the mask
                // in executeBindings treats both bits the same.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than CategoryMainFragment is refused with false, and nothing
        // changes.
        if (DataBindingVariables.CategoryMainFragment == variableId) {
            setCategoryMainFragment((com.melrevan.android.fruit.category.CategoryMainFragment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryMainFragment(@androidx.annotation.Nullable com.melrevan.android.fruit.category.CategoryMainFragment2 CategoryMainFragment) {
        this.categoryMainFragment = CategoryMainFragment;
        synchronized(this) {
            // Any set bit makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.CategoryMainFragment);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets a setter that runs afterwards set a bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.category.CategoryMainFragment2 categoryMainFragment = this.categoryMainFragment;
        android.view.View.OnClickListener androidViewViewOnClickListenerJumperSearchAndroidViewViewCategoryMainFragment = null;

        // One cached listener serves both views. setValue re-points it at the current fragment, so
        // views that already hold it follow the change.
        if ((dirtyFlags & 0x3L) != 0) {
                // read CategoryMainFragment != null ? CategoryMainFragment::jumperSearch : null
                androidViewViewOnClickListenerJumperSearchAndroidViewViewCategoryMainFragment = (((categoryMainFragment) != null) ? (((searchListener == null) ? (searchListener = new OnClickListenerImpl()) : searchListener).setValue(categoryMainFragment)) : null);
        }
        // Both views get the same object, so a click on either one calls jumperSearch with the
        // clicked view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerJumperSearchAndroidViewViewCategoryMainFragment);
            this.tvSearch.setOnClickListener(androidViewViewOnClickListenerJumperSearchAndroidViewViewCategoryMainFragment);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CategoryMainFragment2 value;
        /**
         * Returns null for a null fragment, so no listener is attached without a target.
         */
        public OnClickListenerImpl setValue(CategoryMainFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while attached, which happens only with a non-null fragment.
            this.value.jumperSearch(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CategoryMainFragment
        flag 1 (0x2L): null
    flag mapping end*/

}
