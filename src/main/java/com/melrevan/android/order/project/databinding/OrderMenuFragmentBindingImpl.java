/*
 * Binds the order menu fragment layout. The root and an action text are found by tag, and nineteen
 * other views are found by id and passed to the superclass constructor. Setting clickEvent to an
 * OrderMenuFragment marks bit 0x1 dirty and requests a rebind. executeBindings then clears the
 * flags under the instance lock and installs one reusable click listener on the action text, which
 * forwards clicks to startToOrderList. Bit 0x2, set by invalidateAll, takes the same path, and a
 * null fragment removes the listener.
 */
package com.melrevan.android.order.project.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.BR;
import com.melrevan.android.order.project.R;
import com.melrevan.android.order.project.menu.OrderMenuFragment;
import com.melrevan.android.order.project.menu.widget.BizBubbleView;

public class OrderMenuFragmentBindingImpl extends OrderMenuFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id claims the bindings slot given here: slots 2 to 20 are these views, while slots
        // 0 and 1 are the tagged root and action text.
        sViewsWithIds.put(R.id.order_layout_all_orders, 2);
        sViewsWithIds.put(R.id.order_layout_buy, 3);
        sViewsWithIds.put(R.id.tv_fruits_count, 4);
        sViewsWithIds.put(R.id.order_layout_vegetables, 5);
        sViewsWithIds.put(R.id.tv_vegetables_count, 6);
        sViewsWithIds.put(R.id.order_layout_express, 7);
        sViewsWithIds.put(R.id.tv_express_count, 8);
        sViewsWithIds.put(R.id.order_layout_group_buy, 9);
        sViewsWithIds.put(R.id.tv_group_buy_count, 10);
        sViewsWithIds.put(R.id.order_layout_store, 11);
        sViewsWithIds.put(R.id.tv_store_count, 12);
        sViewsWithIds.put(R.id.order_layout_comment, 13);
        sViewsWithIds.put(R.id.iv_order_comment, 14);
        sViewsWithIds.put(R.id.tv_order_comment, 15);
        sViewsWithIds.put(R.id.tv_order_comment_desc, 16);
        sViewsWithIds.put(R.id.tv_comment_count, 17);
        sViewsWithIds.put(R.id.order_layout_three_null_return, 18);
        sViewsWithIds.put(R.id.iv_three_null_return, 19);
        sViewsWithIds.put(R.id.tv_three_null_return, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView actionText;
    @Nullable
    private OnClickListenerImpl mClickEventListener;

    // runtime flags
    private long mDirtyFlags = -1L;

    public OrderMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the bindings array for slots 0 through 20, so a new id in sViewsWithIds needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OrderMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot order, so
        // each cast must stay paired with its slot. For example, the first ImageView is slot 14
        // and the last BizBubbleView is slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[5]
            , (BizBubbleView) bindings[17]
            , (BizBubbleView) bindings[8]
            , (BizBubbleView) bindings[4]
            , (BizBubbleView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (BizBubbleView) bindings[12]
            , (TextView) bindings[20]
            , (BizBubbleView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only this view and the root are kept here, since the action text is the only view this
        // class changes.
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the action text's listener state is set even before
        // clickEvent is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1; both bits are inside the 0x3 mask checked in
                // executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.clickEvent, taken from the imported fruit BR class, is refused with
        // false and changes nothing.
        if (BR.clickEvent == variableId) {
            setClickEvent((OrderMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable OrderMenuFragment ClickEvent) {
        // The field is assigned before the dirty bit, so the pass this call triggers reads the new
        // fragment.
        this.clickEvent = ClickEvent;
        synchronized(this) {
            // Example: flags at 0 become 0x1, and 0x1 & 0x3 is 1, so the next pass rebuilds the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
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
            // Snapshot and reset happen under one lock, so a setter racing this pass sets a new
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderMenuFragment clickEvent = this.clickEvent;
        OnClickListenerImpl clickEventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null fragment leaves the listener null, which clears any click listener on the
                // action text.
                if (clickEvent != null) {
                    // read clickEvent::startToOrderList
                    clickEventAndroidViewViewOnClickListener = (((mClickEventListener == null) ? (mClickEventListener = new OnClickListenerImpl()) : mClickEventListener).setValue(clickEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionText.setOnClickListener(clickEventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderMenuFragment mClickEvent;

        public OnClickListenerImpl setValue(OrderMenuFragment value) {
            this.mClickEvent = value;
            // Null in gives null out, so no listener with a null target is installed, and onClick
            // below always has a fragment when attached through executeBindings.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mClickEvent.startToOrderList(arg0); 
        }
    }
}
