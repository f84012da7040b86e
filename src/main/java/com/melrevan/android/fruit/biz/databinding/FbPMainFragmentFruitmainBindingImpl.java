/*
 * Binds the main fruit fragment's layout so that a tap on the go-to-top image calls goListTop on a
 * FruitMainFragment. The constructor maps eight slots, gives seven views to the superclass and
 * keeps the image at slot 1 for itself. setFruitMainFragment records the fragment and raises dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears the bits under the lock and, when
 * either is set, attaches a cached listener aimed at the fragment, or clears it when the fragment
 * is null.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.FruitMainFragment;
import com.melrevan.android.fruit.biz.R;

public class FbPMainFragmentFruitmainBindingImpl extends FruitMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six untagged views get slots 2 to 7 by id; slot 0 is the refresh layout and slot 1 the
        // go-to-top image.
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.lv_list_view, 3);
        sViewsWithIds.put(R.id.fsl_search_layout, 4);
        sViewsWithIds.put(R.id.iv_home_floating, 5);
        sViewsWithIds.put(R.id.iv_go_list_top, 6);
        sViewsWithIds.put(R.id.nes_empty_layout, 7);
    }
    // views
    private final android.widget.ImageView goTopView;
    // listeners
    private OnClickListenerImpl listTopListener;

    public FbPMainFragmentFruitmainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, covering the root and the seven views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FbPMainFragmentFruitmainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the SmartRefreshLayout, is the root and is passed to the superclass, where it is
        // stored as refreshLayout.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout) bindings[4]
            , (com.melrevan.android.ui.shadow.ShadowContainer) bindings[6]
            , (com.melrevan.android.fruit.biz.widget.FruitMainFloatingLayout) bindings[5]
            , (com.melrevan.android.fruit.biz.BackGroundRecyclerView) bindings[3]
            , (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[7]
            , (com.melrevan.android.good.api.nestedscroll.NestedScrollContainerLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The image at slot 1 is kept only in this class, and it is the one view whose clicks are
        // bound here.
        this.goTopView = (android.widget.ImageView) bindings[1];
        this.goTopView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which is enough to rebuild the go-to-top listener
                // on the next pass.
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
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Only the FruitMainFragment variable id is accepted; others return false.
        if (DataBindingVariables.FruitMainFragment == variableId) {
            setFruitMainFragment((com.melrevan.android.fruit.biz.FruitMainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFruitMainFragment(com.melrevan.android.fruit.biz.FruitMainFragment FruitMainFragment) {
        // Stored in the superclass's fragment field, which executeBindings copies into a local.
        this.fragment = FruitMainFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.FruitMainFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter call during binding leaves bits
        // that schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.FruitMainFragment fragment = this.fragment;
        android.view.View.OnClickListener fragmentGoListTopAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null fragment leaves the listener local null, so the image's click action is
                // cleared.
                if (fragment != null) {
                    // read fragment::goListTop(android.view.View)
                    OnClickListenerImpl fragmentGoListTopAndroidViewViewOnClickListenerTmp = listTopListener;
                    // listTopListener is created once and then retargeted on each pass through
                    // setValue.
                    if (fragmentGoListTopAndroidViewViewOnClickListenerTmp == null) {
                        fragmentGoListTopAndroidViewViewOnClickListenerTmp = new OnClickListenerImpl();
                        listTopListener = fragmentGoListTopAndroidViewViewOnClickListenerTmp;
                    }
                    fragmentGoListTopAndroidViewViewOnClickListener = fragmentGoListTopAndroidViewViewOnClickListenerTmp.setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written whenever 0x1 or 0x2 is set, with either the listener or null.
            this.goTopView.setOnClickListener(fragmentGoListTopAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FruitMainFragment value;
        /**
         * Returns null for a null fragment, so no listener without a target is attached.
         */
        public OnClickListenerImpl setValue(FruitMainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to goListTop on the fragment set most recently.
            this.value.goListTop(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
