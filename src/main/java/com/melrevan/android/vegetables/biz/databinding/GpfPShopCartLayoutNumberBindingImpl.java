/*
 * Binds a quantity stepper, held as a NumberLayout object, so that addButton calls onAddCount and
 * subButton calls onSubCount. mapBindings finds four views: the root, subButton and addButton by
 * tag in slots 0 to 2, and the EditText by id in slot 3, which is the only view handed to the
 * superclass. setNumberLayout stores the object and asks for a rebind. executeBindings then clears
 * the dirty bits and attaches two reusable listeners, or null to both when no object is bound. The
 * EditText gets neither a listener nor a value here.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.View;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPShopCartLayoutNumberBindingImpl extends ShopCartNumberBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only the input field is located by id, and it lands in slot 3.
        viewsWithIds.put(R.id.et_input_number, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * subButton and addButton are kept here, not in the superclass, because executeBindings
     * attaches listeners to them.
     */
    private final android.widget.ImageView subButton;
    private final android.widget.ImageView addButton;
    // listeners
    private com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl addListener;
    /**
     * Attached to subButton; it forwards to onSubCount.
     */
    private com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl1 subListener;

    public GpfPShopCartLayoutNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 to 2 for the tagged views and 3 for the input field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GpfPShopCartLayoutNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            );
        // Each tagged view has its tag cleared once it has been located.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subButton = (android.widget.ImageView) bindings[1];
        this.subButton.setTag(null);
        this.addButton = (android.widget.ImageView) bindings[2];
        this.addButton.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass, so both buttons have a defined listener state from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; a pending 0x1 may be overwritten, which is
                // harmless because both bits are tested together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the buttons still need rewiring.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value that is not a NumberLayout throws
        // ClassCastException.
        if (BindingVariables.NumberLayout == variableId) {
            setNumberLayout((com.melrevan.android.fresh.shopcart.widget.NumberLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumberLayout(com.melrevan.android.fresh.shopcart.widget.NumberLayout NumberLayout) {
        this.numberLayout = NumberLayout;
        synchronized(this) {
            // Bit 0x1 marks the number layout as changed; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.NumberLayout);
        // The rebind is scheduled rather than run immediately, so repeated sets are combined.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a set that arrives during binding leaves
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxNumberLayoutJavaLangObjectNull = false;
        // numberLayout
        com.melrevan.android.fresh.shopcart.widget.NumberLayout numberLayout = this.numberLayout;
        // numberLayout != null
        boolean numberLayoutJavaLangObjectNull = false;



        // The field is read once, so both listeners target the same object.
        numberLayoutJavaLangObjectNull = (numberLayout) != (null);
        if (numberLayoutJavaLangObjectNull) {


            androidxDatabindingViewDataBindingSafeUnboxNumberLayoutJavaLangObjectNull = true;
        }

        // Example: setNumberLayout(null) sets flags to 0x1, and 0x1 & 0x3 is 1, but the null check
        // fails, so both locals stay null and both buttons lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // stay null when no layout is bound, which clears the click listeners
                com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl addListenerJavaLangObjectNullNumberLayoutOnAddCountAndroidViewViewObjectNull = null;
                com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl1 subListenerJavaLangObjectNullNumberLayoutOnSubCountAndroidViewViewObjectNull = null;
                // Both listeners are filled only when an object is bound.
                if (androidxDatabindingViewDataBindingSafeUnboxNumberLayoutJavaLangObjectNull) {

                        // Each listener is created on first use and reused on later passes;
                        // setValue repoints it and returns it.
                        addListenerJavaLangObjectNullNumberLayoutOnAddCountAndroidViewViewObjectNull = ((addListener == null) ? (addListener = new com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl()) : addListener).setValue(numberLayout);
                        subListenerJavaLangObjectNullNumberLayoutOnSubCountAndroidViewViewObjectNull = ((subListener == null) ? (subListener = new com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl.OnClickListenerImpl1()) : subListener).setValue(numberLayout);
                }


                // The casts pass the listener or null through unchanged.
                this.addButton.setOnClickListener(((OnClickListenerImpl) (((addListenerJavaLangObjectNullNumberLayoutOnAddCountAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl) null) : ((OnClickListenerImpl) ((Object) addListenerJavaLangObjectNullNumberLayoutOnAddCountAndroidViewViewObjectNull))))));
                this.subButton.setOnClickListener(((OnClickListenerImpl1) (((subListenerJavaLangObjectNullNumberLayoutOnSubCountAndroidViewViewObjectNull == null) ? ((OnClickListenerImpl1) null) : ((OnClickListenerImpl1) ((Object) subListenerJavaLangObjectNullNumberLayoutOnSubCountAndroidViewViewObjectNull))))));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.shopcart.widget.NumberLayout value;
        /**
         * Returns this only for a non-null object, so an attached listener always has a target.
         */
        public OnClickListenerImpl1 setValue(com.melrevan.android.fresh.shopcart.widget.NumberLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Runs only on subButton clicks; value is non-null because only a non-null setValue
            // result is attached.
            this.value.onSubCount(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melrevan.android.fresh.shopcart.widget.NumberLayout value;
        /**
         * Returns null for a null object, which leaves addButton without a listener.
         */
        public OnClickListenerImpl setValue(com.melrevan.android.fresh.shopcart.widget.NumberLayout value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Runs only on addButton clicks.
            this.value.onAddCount(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
