/*
 * Binds a shopping-cart fragment so that tapping ivSelectAll calls onSelected on the bound
 * FreshShopCartFragment. mapBindings finds seven views: the root and ivSelectAll by tag in slots 0
 * and 1, and five more by id in slots 2 to 6; all but the root go to the superclass.
 * setFreshShopCartFragment stores the fragment in shopCartFragment and asks for a rebind.
 * executeBindings then attaches a reusable listener to ivSelectAll, or null when no fragment is
 * bound.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.View;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPShopFragmentFreshShopcartBindingImpl extends GpfPShopFragmentFreshShopcartBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 2 to 6; slots 0 and 1 have no id entry and are found by tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_notify_tips, 2);
        viewsWithIds.put(R.id.rl_good_layout_container, 3);
        viewsWithIds.put(R.id.lv_good_group_list, 4);
        viewsWithIds.put(R.id.sbl_bottom_layout, 5);
        viewsWithIds.put(R.id.mmsl_empty_status, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private com.melrevan.android.vegetables.biz.databinding.GpfPShopFragmentFreshShopcartBindingImpl.OnClickListenerImpl clickListener;

    public GpfPShopFragmentFreshShopcartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, matching the highest slot index 6 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private GpfPShopFragmentFreshShopcartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; ivSelectAll comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melrevan.android.fresh.widget.empty.EmptyPageContainer) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melrevan.android.fresh.shopcart.widget.ShopCartBottomLayout) bindings[5]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            );
        // ivSelectAll was assigned by the super call, so its tag can be cleared before rootLayout
        // is set.
        this.ivSelectAll.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass, so ivSelectAll has a defined listener state from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; overwriting a pending 0x1 loses nothing under
                // the shared mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means ivSelectAll still needs rewiring.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value of another type throws ClassCastException.
        if (BindingVariables.FreshShopCartFragment == variableId) {
            setFreshShopCartFragment((com.melrevan.android.fresh.shopcart.FreshShopCartFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreshShopCartFragment(com.melrevan.android.fresh.shopcart.FreshShopCartFragment FreshShopCartFragment) {
        // The fragment is stored in shopCartFragment, which is the field that executeBindings
        // reads.
        this.shopCartFragment = FreshShopCartFragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshShopCartFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a set that arrives during binding trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxFreshShopCartFragmentJavaLangObjectNull = false;
        // freshShopCartFragment
        com.melrevan.android.fresh.shopcart.FreshShopCartFragment freshShopCartFragment = this.shopCartFragment;
        // freshShopCartFragment != null
        boolean freshShopCartFragmentJavaLangObjectNull = false;



        freshShopCartFragmentJavaLangObjectNull = (freshShopCartFragment) != (null);
        if (freshShopCartFragmentJavaLangObjectNull) {


            androidxDatabindingViewDataBindingSafeUnboxFreshShopCartFragmentJavaLangObjectNull = true;
        }

        // Example: the first pass has flags 0x2, and 0x2 & 0x3 is 2, so the listener is set, or
        // cleared if no fragment has been bound yet.
        if ((dirtyFlags & 0x3L) != 0) {

                // stays null when no fragment is bound, which clears the click listener
                com.melrevan.android.vegetables.biz.databinding.GpfPShopFragmentFreshShopcartBindingImpl.OnClickListenerImpl clickListenerJavaLangObjectNullShopCartFragmentOnSelectedAndroidViewViewObjectNull = null;
                if (androidxDatabindingViewDataBindingSafeUnboxFreshShopCartFragmentJavaLangObjectNull) {

                        // The listener is created once and reused; setValue repoints it at the
                        // current fragment.
                        clickListenerJavaLangObjectNullShopCartFragmentOnSelectedAndroidViewViewObjectNull = ((clickListener == null) ? (clickListener = new com.melrevan.android.vegetables.biz.databinding.GpfPShopFragmentFreshShopcartBindingImpl.OnClickListenerImpl()) : clickListener).setValue(freshShopCartFragment);
                }


                // The casts pass the listener or null through unchanged.
                this.ivSelectAll.setOnClickListener(((OnClickListenerImpl) (((clickListenerJavaLangObjectNullShopCartFragmentOnSelectedAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl) null) : ((OnClickListenerImpl) ((Object) clickListenerJavaLangObjectNullShopCartFragmentOnSelectedAndroidViewViewObjectNull))))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.shopcart.FreshShopCartFragment value;
        /**
         * Returns this only for a non-null fragment, so an attached listener always has a target.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.shopcart.FreshShopCartFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The fragment is non-null here because the listener is attached only after a non-null
            // setValue.
            this.value.onSelected(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
