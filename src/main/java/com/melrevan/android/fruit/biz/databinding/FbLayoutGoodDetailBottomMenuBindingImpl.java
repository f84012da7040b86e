/*
 * Connects the two buttons of a goods-detail bottom menu to GoodBottomMenuLayout, which add2Cart
 * and jumperShopCart are called on. The constructor collects four views and marks the binding
 * dirty. setGoodBottomMenuLayout stores the target, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the bits under the instance lock, reuses one listener per
 * button, points it at the target and attaches it. A null target clears both buttons' listeners.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.DataBindingVariables;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout;

public class FbLayoutGoodDetailBottomMenuBindingImpl extends BottomMenuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only slot 3 is found by id. Slots 0 to 2 are the root and the two buttons, located by
        // their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_curr_number, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl shopCartListener;
    private OnClickListenerImpl1 add2CartListener;

    public FbLayoutGoodDetailBottomMenuBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 4 covers slot 3, the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FbLayoutGoodDetailBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (com.melrevan.android.ui.text.RTextView) bindings[3]
            , (com.melrevan.android.ui.text.RTextView) bindings[1]
            );
        this.btnAddCart.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivShopCart.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, which still passes the 0x3 mask, so the
        // first pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until a pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only GoodBottomMenuLayout is accepted. Other ids return false so the caller knows this
        // layout does not declare them.
        if (DataBindingVariables.GoodBottomMenuLayout == variableId) {
            setGoodBottomMenuLayout((com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodBottomMenuLayout(@androidx.annotation.Nullable com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout GoodBottomMenuLayout) {
        this.goodBottomMenuLayout = GoodBottomMenuLayout;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, 0x2 | 0x1 yields 0x3, and the pass still
            // runs once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.GoodBottomMenuLayout);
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
            // Clearing inside the same lock that setters use means a change made after this point
            // sets a new bit instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout goodBottomMenuLayout = this.goodBottomMenuLayout;
        android.view.View.OnClickListener androidViewViewOnClickListenerJumperShopCartAndroidViewViewGoodBottomMenuLayout = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerAdd2CartAndroidViewViewGoodBottomMenuLayout = null;

        // Listener objects are built once and reused. setValue swaps their target, so a listener
        // already on a button follows the latest GoodBottomMenuLayout.
        if ((dirtyFlags & 0x3L) != 0) {
                // read GoodBottomMenuLayout != null ? GoodBottomMenuLayout::jumperShopCart : null
                androidViewViewOnClickListenerJumperShopCartAndroidViewViewGoodBottomMenuLayout = (((goodBottomMenuLayout) != null) ? (((shopCartListener == null) ? (shopCartListener = new OnClickListenerImpl()) : shopCartListener).setValue(goodBottomMenuLayout)) : null);
                // read GoodBottomMenuLayout != null ? GoodBottomMenuLayout::add2Cart : null
                AndroidViewViewOnClickListenerAdd2CartAndroidViewViewGoodBottomMenuLayout = (((goodBottomMenuLayout) != null) ? (((add2CartListener == null) ? (add2CartListener = new OnClickListenerImpl1()) : add2CartListener).setValue(goodBottomMenuLayout)) : null);
        }
        // The add-to-cart listener goes on btnAddCart and the shop-cart listener on ivShopCart. A
        // null target gives both buttons null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAddCart.setOnClickListener(AndroidViewViewOnClickListenerAdd2CartAndroidViewViewGoodBottomMenuLayout);
            this.ivShopCart.setOnClickListener(androidViewViewOnClickListenerJumperShopCartAndroidViewViewGoodBottomMenuLayout);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodBottomMenuLayout value;
        /**
         * Returns this for inline use, or null when the target is null.
         */
        public OnClickListenerImpl setValue(GoodBottomMenuLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to jumperShopCart on the target last set.
            this.value.jumperShopCart(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodBottomMenuLayout value;
        public OnClickListenerImpl1 setValue(GoodBottomMenuLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to add2Cart on the target last set.
            this.value.add2Cart(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodBottomMenuLayout
        flag 1 (0x2L): null
    flag mapping end*/

}
