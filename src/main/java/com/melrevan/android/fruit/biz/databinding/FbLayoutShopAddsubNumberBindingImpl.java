/*
 * Binds the minus and plus icons of a quantity control to NumberLayout, which subCount and
 * addCount are called on. The constructor collects four views, passes only the count field to the
 * superclass, keeps the root and both icons, and forces a first pass. setNumberLayout stores the
 * target, sets bit 0x1 and requests a rebind. executeBindings clears the bits under the instance
 * lock and attaches one reused listener per icon, or null to both when the target is null.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout;

public class FbLayoutShopAddsubNumberBindingImpl extends FbLayoutShopAddsubNumberBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only slot 3 is found by id. Slots 0 to 2 are the root and the two icons, located by
        // their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_good_count, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView subButton;
    @androidx.annotation.NonNull
    private final android.widget.ImageView addButton;
    // listeners
    private OnClickListenerImpl subListener;
    private OnClickListenerImpl1 addListener;

    public FbLayoutShopAddsubNumberBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 4 covers slot 3, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FbLayoutShopAddsubNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The EditText in slot 3 is the only view
        // handed to the superclass.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subButton = (android.widget.ImageView) bindings[1];
        this.subButton.setTag(null);
        this.addButton = (android.widget.ImageView) bindings[2];
        this.addButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending with 0x2. This is harmless, because the 0x3 mask
                // treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the NumberLayout id. Others return false and leave the binding unchanged.
        if (DataBindingVariables.NumberLayout == variableId) {
            setNumberLayout((com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumberLayout(@androidx.annotation.Nullable com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout NumberLayout) {
        this.numberLayout = NumberLayout;
        synchronized(this) {
            // ORing preserves a pending 0x2. For example, 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.NumberLayout);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same lock the setter takes means a later setNumberLayout call sets a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.shopcart.widget.NumberLayout numberLayout = this.numberLayout;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerSubCountAndroidViewViewNumberLayout = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerAddCountAndroidViewViewNumberLayout = null;

        // Both listener objects are cached and re-pointed by setValue, so icons that already hold
        // them follow the new NumberLayout.
        if ((dirtyFlags & 0x3L) != 0) {
                // read NumberLayout != null ? NumberLayout::subCount : null
                AndroidViewViewOnClickListenerSubCountAndroidViewViewNumberLayout = (((numberLayout) != null) ? (((subListener == null) ? (subListener = new OnClickListenerImpl()) : subListener).setValue(numberLayout)) : null);
                // read NumberLayout != null ? NumberLayout::addCount : null
                AndroidViewViewOnClickListenerAddCountAndroidViewViewNumberLayout = (((numberLayout) != null) ? (((addListener == null) ? (addListener = new OnClickListenerImpl1()) : addListener).setValue(numberLayout)) : null);
        }
        // A null target leads to setOnClickListener(null) on both icons, so clicks go nowhere
        // until a target is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subButton.setOnClickListener(AndroidViewViewOnClickListenerSubCountAndroidViewViewNumberLayout);
            this.addButton.setOnClickListener(AndroidViewViewOnClickListenerAddCountAndroidViewViewNumberLayout);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NumberLayout value;
        public OnClickListenerImpl setValue(NumberLayout value) {
            // Returns this for inline use, or null when given null.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to subCount on the target last set.
            this.value.subCount(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NumberLayout value;
        public OnClickListenerImpl1 setValue(NumberLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to addCount on the target last set.
            this.value.addCount(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numberLayout
        flag 1 (0x2L): null
    flag mapping end*/

}
