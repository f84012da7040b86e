/*
 * Concrete binding for pc_payment_guobi_channel_cell. The public constructor lets mapBindings walk
 * the inflated tree into an array whose slots come from sViewsWithIds. The private constructor
 * then hands the seven views to PcPaymentGuobiChannelCellBinding. There are no variables or
 * observed fields, so a rebind only clears dirtyFlags.
 */
package com.melrevan.android.pay.center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout pc_payment_guobi_channel_cell: its views are found by id, its variables are kept for the caller. */
public class GuobiChannelCellBinding extends PcPaymentGuobiChannelCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array; slot 0 is the root, so the array
        // needs 8 entries for these seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_text, 1);
        sViewsWithIds.put(R.id.channel_icon, 2);
        sViewsWithIds.put(R.id.deposit_text, 3);
        sViewsWithIds.put(R.id.pay_amount_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.switch_button, 7);
    }

    public GuobiChannelCellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GuobiChannelCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: check_box sits in slot
        // 6 but is the third view passed, right after channel_icon from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind; executeBindings then sets
        // dirtyFlags back to 0.
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
