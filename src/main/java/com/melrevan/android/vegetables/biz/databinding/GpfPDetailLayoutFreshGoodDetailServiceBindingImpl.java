/*
 * Keeps the gpf_p_detail_layout_fresh_good_detail_service layout's views wired to its clickEvent
 * variable. The constructor maps eight slots, passes slots 1 to 6 to the base class, keeps the
 * root and the ll_service LinearLayout itself, and requests a first bind. Setting clickEvent marks
 * dirty bit 0x1 and invalidateAll marks 0x2; executeBindings takes and clears both under the lock
 * and, if either is set, makes a click on ll_service call the variable's onServiceClick.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.BindingVariables;
import com.melrevan.android.vegetables.biz.R;

/**
 * Binds gpf_p_detail_layout_fresh_good_detail_service.xml: slot 0 is the tagged root, slots 1..7 the views found by
 * id. Clicks on the bound views go to the set variable.
 */
public class GpfPDetailLayoutFreshGoodDetailServiceBindingImpl extends GpfPDetailLayoutFreshGoodDetailServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_deadline, 1);
        sViewsWithIds.put(R.id.tv_deadline, 2);
        sViewsWithIds.put(R.id.ll_buy_gift, 3);
        sViewsWithIds.put(R.id.rv_buy_gift, 4);
        sViewsWithIds.put(R.id.ll_use_rule, 5);
        sViewsWithIds.put(R.id.tv_use_rule, 6);
        // ll_service takes slot 7, the highest index, which is why mapBindings is asked for eight
        // slots.
        sViewsWithIds.put(R.id.ll_service, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout llService;
    /** One bit per variable, the top bit asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public GpfPDetailLayoutFreshGoodDetailServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GpfPDetailLayoutFreshGoodDetailServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 go to the base class in the same order as its fields; slot 7 is not among
        // them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held here rather than in the base class; executeBindings attaches its listener.
        this.llService = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        // Replaces the starting -1 with 0x2 and schedules the first bind, so llService gets a null
        // listener until clickEvent is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingVariables.clickEvent is handled; other ids return false with nothing stored.
        if (BindingVariables.clickEvent == variableId) {
            setClickEvent((com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickEvent(@Nullable com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout clickEvent) {
        // The field is written before the bit is set under the lock, so a bind that sees 0x1 also
        // sees the new value.
        this.clickEvent = clickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass instead of wiping it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout clickEvent = this.clickEvent;
        // Example: after setClickEvent(null) the flags are 0x1, and 0x1 & 0x3 = 1, so the block
        // runs and removes the listener from llService.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the views without listeners.
            this.llService.setOnClickListener(clickEvent == null ? null : clickEvent::onServiceClick);
        }
    }
}
