/*
 * Connects a home-address view, held as a FreshHomeAddressLayout object, to click handling on its
 * root ConstraintLayout. The constructor locates the views with mapBindings, gives the three
 * id-mapped views to the superclass and marks the binding dirty. setFreshHomeAddressLayout stores
 * a new object, sets a dirty bit and asks for a rebind. executeBindings then reads and clears the
 * dirty bits under the object lock, and gives the root either a reusable listener that forwards
 * clicks to jumperVipAddressChange or no listener at all.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.View;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPMainLayoutFreshHomeAddressBindingImpl extends FreshHomeAddressBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0, the root,
        // has no id entry and is located through its tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_curr_address, 1);
        viewsWithIds.put(R.id.tv_curr_store, 2);
        viewsWithIds.put(R.id.iv_arrow_icon, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshHomeAddressBindingImpl.OnClickListenerImpl addressClickListener;

    public GpfPMainLayoutFreshHomeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root and indexes 1 to 3 for the id-mapped views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GpfPMainLayoutFreshHomeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            );
        // The tag is cleared once the root has been located, so the view no longer carries binding
        // data.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning rather than OR-ing can drop a pending
                // 0x1, but executeBindings tests both bits with one mask, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; with no included layouts there are no
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BindingVariables.FreshHomeAddressLayout == variableId) {
            setFreshHomeAddressLayout((com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFreshHomeAddressLayout(com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout FreshHomeAddressLayout) {
        this.freshHomeAddressLayout = FreshHomeAddressLayout;
        synchronized(this) {
            // Bit 0x1 records that the layout object changed; the OR keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.FreshHomeAddressLayout);
        // Schedules executeBindings instead of running it now, so several changes can fold into a
        // single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter that runs during binding
            // sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxFreshHomeAddressLayoutJavaLangObjectNull = false;
        // freshHomeAddressLayout
        com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout freshHomeAddressLayout = this.freshHomeAddressLayout;
        // freshHomeAddressLayout != null
        boolean freshHomeAddressLayoutJavaLangObjectNull = false;



        // Example: with a layout object bound this is true, so the listener below is built or
        // reused.
        freshHomeAddressLayoutJavaLangObjectNull = (freshHomeAddressLayout) != (null);
        if (freshHomeAddressLayoutJavaLangObjectNull) {


            androidxDatabindingViewDataBindingSafeUnboxFreshHomeAddressLayoutJavaLangObjectNull = true;
        }

        // Mask 0x3 covers both the variable bit and the full-rebind bit; when dirtyFlags is 0 the
        // root is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // stays null when no layout is bound, which clears the click listener
                com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshHomeAddressBindingImpl.OnClickListenerImpl addressClickListenerJavaLangObjectNullFreshHomeAddressLayoutAddressChangeAndroidViewViewObjectNull = null;
                if (androidxDatabindingViewDataBindingSafeUnboxFreshHomeAddressLayoutJavaLangObjectNull) {

                        // The listener is created on the first pass and reused after that;
                        // setValue points it at the current object and returns it because that
                        // object is non-null here.
                        addressClickListenerJavaLangObjectNullFreshHomeAddressLayoutAddressChangeAndroidViewViewObjectNull = ((addressClickListener == null) ? (addressClickListener = new com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshHomeAddressBindingImpl.OnClickListenerImpl()) : addressClickListener).setValue(freshHomeAddressLayout);
                }


                // The nested casts pass the value through unchanged.
                this.rootLayout.setOnClickListener(((OnClickListenerImpl) (((addressClickListenerJavaLangObjectNullFreshHomeAddressLayoutAddressChangeAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl) null) : ((OnClickListenerImpl) ((Object) addressClickListenerJavaLangObjectNullFreshHomeAddressLayoutAddressChangeAndroidViewViewObjectNull))))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout value;
        /**
         * Returns this only for a non-null target, so a caller that attaches the result never
         * attaches a listener without a target.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because the listener is attached only after setValue received
            // a non-null object.
            this.value.jumperVipAddressChange(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
