/*
 * Connects a new-user home view so that tapping loginTip calls goToLogin on the bound
 * FreshNewUserHomeLayout. mapBindings locates ten views: the root, a NewUserContainLayout in slot
 * 0, and loginTip in slot 1 are found by tag, the rest by id, and all of them are handed to the
 * superclass. setClickEvent stores the handler and asks for a rebind. executeBindings then
 * attaches a reusable listener, or null when no handler is bound.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.View;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds the object that handles login clicks. Only loginTip gets a listener; the other views are
 * held for direct use.
 */
public class GpfPMainNewUserBindingImpl extends GpfPMainNewUserBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 2 to 9; slots 0 and 1 have no id entry and are found by tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_good_container, 2);
        viewsWithIds.put(R.id.tv_good_title, 3);
        viewsWithIds.put(R.id.tv_good_desc, 4);
        viewsWithIds.put(R.id.lv_good_list_layout, 5);
        viewsWithIds.put(R.id.lv_good_list, 6);
        viewsWithIds.put(R.id.ll_coupon_title_layout, 7);
        viewsWithIds.put(R.id.tv_coupon_title, 8);
        viewsWithIds.put(R.id.lv_coupon_list, 9);
    }
    // listeners
    private com.melrevan.android.vegetables.biz.databinding.GpfPMainNewUserBindingImpl.OnClickListenerImpl clickListener;

    public GpfPMainNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, matching the highest slot index 9 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private GpfPMainNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes the superclass field newUserContainer, so this class
        // keeps no separate root field.
        super(bindingComponent, root, 0
            , (com.melrevan.android.fresh.main.newuser.NewUserContainLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melrevan.android.ui.container.SuperLinearLayout) bindings[5]
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two tagged views have their tags cleared; the id-mapped views are left as they
        // are.
        this.newUserContainer.setTag(null);
        this.loginTip.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass, so loginTip's listener state is set even before a
        // handler arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; overwriting a pending 0x1 is harmless because
                // both bits share one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id clickEvent carries a FreshNewUserHomeLayout; any other id returns false,
        // and a value of another type throws ClassCastException.
        if (BindingVariables.clickEvent == variableId) {
            setClickEvent((com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout clickEvent) {
        this.clickEvent = clickEvent;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickEvent);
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
            // The lock keeps a concurrent setClickEvent from being lost; its bit triggers a later
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxClickEventJavaLangObjectNull = false;
        // clickEvent
        com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout clickEvent = this.clickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;



        clickEventJavaLangObjectNull = (clickEvent) != (null);
        if (clickEventJavaLangObjectNull) {


            androidxDatabindingViewDataBindingSafeUnboxClickEventJavaLangObjectNull = true;
        }

        // Example: setClickEvent(null) leaves flags at 0x1, which passes the mask, but the null
        // check fails, so loginTip's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

                // stays null when no handler is bound, which clears the click listener
                com.melrevan.android.vegetables.biz.databinding.GpfPMainNewUserBindingImpl.OnClickListenerImpl clickListenerJavaLangObjectNullClickEventGoToLoginAndroidViewViewObjectNull = null;
                if (androidxDatabindingViewDataBindingSafeUnboxClickEventJavaLangObjectNull) {

                        // The listener is created once and reused; setValue repoints it at the
                        // current handler.
                        clickListenerJavaLangObjectNullClickEventGoToLoginAndroidViewViewObjectNull = ((clickListener == null) ? (clickListener = new com.melrevan.android.vegetables.biz.databinding.GpfPMainNewUserBindingImpl.OnClickListenerImpl()) : clickListener).setValue(clickEvent);
                }


                // The casts pass the listener or null through unchanged.
                this.loginTip.setOnClickListener(((OnClickListenerImpl) (((clickListenerJavaLangObjectNullClickEventGoToLoginAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl) null) : ((OnClickListenerImpl) ((Object) clickListenerJavaLangObjectNullClickEventGoToLoginAndroidViewViewObjectNull))))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout value;
        /**
         * Returns this only for a non-null handler, so an attached listener always has one.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.main.newuser.FreshNewUserHomeLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The handler is non-null here because a listener is attached only after a non-null
            // setValue.
            this.value.goToLogin(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
