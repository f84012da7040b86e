/*
 * Hooks a GoodBuyLayout object up to two click targets: an add-to-cart image and a cart-number
 * text. The layout's views land in a four-slot array; the root frame stays here, while the image
 * and two text views go to GoodBuyLayoutBinding. setGoodBuyLayout or setVariable flags a change
 * and requests a rebind. executeBindings takes and clears the flags under a lock before it sets or
 * clears the listeners. Cached listener objects hold the current GoodBuyLayout and route clicks to
 * addGood2Cart and addGood2CartTv.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

public class GpfPWidgetLayoutGoodbuyBindingImpl extends GoodBuyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
            // tv_cart_number is looked up by id into slot 3, which the constructor casts to
            // RTextView; slots 0 to 2 come from the layout's bound views.
            viewIndexMap.put(R.id.tv_cart_number, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private OnClickListenerImpl addToCartListener;
    @Nullable
    private OnClickListenerImpl1 addToCartTvListener;

    public GpfPWidgetLayoutGoodbuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexMap));
    }
    private GpfPWidgetLayoutGoodbuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to the superclass in that order; slot 0, the root frame, is held
        // locally below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (RTextView) bindings[2]
            , (RTextView) bindings[3]
            );
        this.addCartImageView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and schedules the first pass, which clears both listeners until a
        // GoodBuyLayout is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or invalidateAll call until executeBindings resets the
            // flags to 0.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the GoodBuyLayout id is handled; other ids return false.
        if (BindingVariables.GoodBuyLayout == variableId) {
            setGoodBuyLayout((GoodBuyLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodBuyLayout(@Nullable GoodBuyLayout GoodBuyLayout) {
        this.goodBuyLayout = GoodBuyLayout;
        synchronized(this) {
            // The OR keeps any earlier bit, so after construction 0x2 becomes 0x3, and either bit
            // passes the 0x3 mask.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.GoodBuyLayout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever forces a rebind on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps a concurrent setter's bit for the
        // next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Field
        GoodBuyLayout goodBuyLayout = this.goodBuyLayout;
                OnClickListenerImpl1 viewCommonCallbackAddGood2CartTvViewOnClickViewCommon = null;

        OnClickListenerImpl viewCommonCallbackAddGood2CartViewOnClickViewCommon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // When goodBuyLayout is null, both listener locals stay null, so the two views lose
            // their click handlers.
            if (goodBuyLayout != null) {
                // read goodBuyLayout::addGood2Cart(VIEW::ViewCommon)
                    OnClickListenerImpl addToCartListener = this.addToCartListener;

                    // There is one instance per binding, made when first needed; later passes only
                    // repoint it through setValue.
                    if (addToCartListener == null) {
                        addToCartListener = new OnClickListenerImpl();
                        this.addToCartListener = addToCartListener;
                    }
                viewCommonCallbackAddGood2CartViewOnClickViewCommon = addToCartListener.setValue(goodBuyLayout);
                // read goodBuyLayout::addGood2CartTv(VIEW::ViewCommon)
                    OnClickListenerImpl1 addToCartTvListener = this.addToCartTvListener;

                    if (addToCartTvListener == null) {
                        addToCartTvListener = new OnClickListenerImpl1();
                        this.addToCartTvListener = addToCartTvListener;
                    }
                viewCommonCallbackAddGood2CartTvViewOnClickViewCommon = addToCartTvListener.setValue(goodBuyLayout);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image routes to addGood2Cart and the number text routes to addGood2CartTv.
            this.addCartImageView.setOnClickListener(viewCommonCallbackAddGood2CartViewOnClickViewCommon);
            this.numberView.setOnClickListener(viewCommonCallbackAddGood2CartTvViewOnClickViewCommon);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private GoodBuyLayout value;
        public OnClickListenerImpl setValue(GoodBuyLayout value) {
            this.value = value;
            // Null in gives null out, so a missing GoodBuyLayout removes the handler rather than
            // attaching this object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, since setValue only returns
            // this listener for a non-null layout.
            this.value.addGood2Cart(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private GoodBuyLayout value;
        public OnClickListenerImpl1 setValue(GoodBuyLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addGood2CartTv(arg0);
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodBuyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
