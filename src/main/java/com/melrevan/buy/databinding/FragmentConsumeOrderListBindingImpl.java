/*
 * Concrete binding for the consume-order list. The public constructor locates the root and five
 * tagged views, clears their tags, then schedules a first rebind. The dirty-flag long is the
 * shared state: setWaitOpenConsumeOrderFragment and invalidateAll set bits under the object lock,
 * and executeBindings takes and zeroes them before acting. When a relevant bit is set,
 * executeBindings attaches two reusable click listeners that forward to the fragment's selectAll
 * and openConsumeOrder, or detaches them when the fragment is null.
 */
package com.melrevan.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_consume_order_list.xml: slot 0 is the tagged root, slots 1..5 the views tagged binding_N.
 */
public class FragmentConsumeOrderListBindingImpl extends FragmentConsumeOrderListBinding {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings relies only on tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept across rebinds, so each pass only swaps the fragment held inside instead of allocating
     * a new listener.
     */
    private SelectAllListenerImpl selectAllListener;
    private OpenConsumeOrderListenerImpl openConsumeOrderListener;
    /** One bit per variable, bit 0x2 asks for a full rebind. */
    private long mDirtyFlags = -1L;

    public FragmentConsumeOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at 0, plus the five views at 1..5 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentConsumeOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melrevan.buy.ui.main.widget.ExceptionLinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag that let mapBindings find each view; the views themselves are kept.
        this.emptyLayout.setTag(null);
        this.orderRecyclerView.setTag(null);
        this.selectAllLayout.setTag(null);
        this.selectAllIv.setTag(null);
        this.tvOpenConsumeOrder.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.bind or getBinding on that view
        // returns it.
        setRootTag(root);
        // Sets the flags to the full-rebind bit, so the first executeBindings sets or clears both
        // click listeners even if no fragment is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them: the initial -1L and any pending
            // variable bit collapse into the single full-rebind bit, which the 0x3 mask in
            // executeBindings still matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1L, then 0x2) until executeBindings zeroes the flags, and
            // true again after each setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment variable's BR id is accepted. Any other id returns false and leaves
        // the binding untouched, which tells the caller that the variable is not part of this
        // layout.
        if (com.melrevan.buy.BR.WaitOpenConsumeOrderFragment == variableId) {
            setWaitOpenConsumeOrderFragment((com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWaitOpenConsumeOrderFragment(@Nullable com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment waitOpenConsumeOrderFragment) {
        // Stores the fragment (null allowed) and marks bit 0x1. It then notifies observers of this
        // binding under the same BR id and asks for a rebind, so executeBindings picks up the new
        // value.
        this.mWaitOpenConsumeOrderFragment = waitOpenConsumeOrderFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.melrevan.buy.BR.WaitOpenConsumeOrderFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding registers no observable fields (localFieldCount is 0), so
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter call arriving during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment waitOpenConsumeOrderFragmentValue = this.mWaitOpenConsumeOrderFragment;
        SelectAllListenerImpl selectAllValue = null;
        OpenConsumeOrderListenerImpl openConsumeOrderValue = null;
        // Bit 0x1 means a new fragment and 0x2 a full rebind; either one counts. Example: after
        // construction with no fragment, the flags are 0x2 and the fragment is null, so this block
        // is skipped and both listener values stay null.
        if ((dirtyFlags & 0x3L) != 0 && waitOpenConsumeOrderFragmentValue != null) {
            if (this.selectAllListener == null) {
                this.selectAllListener = new SelectAllListenerImpl();
            }
            selectAllValue = this.selectAllListener.setValue(waitOpenConsumeOrderFragmentValue);
            if (this.openConsumeOrderListener == null) {
                this.openConsumeOrderListener = new OpenConsumeOrderListenerImpl();
            }
            openConsumeOrderValue = this.openConsumeOrderListener.setValue(waitOpenConsumeOrderFragmentValue);
        }
        // Runs even when the fragment is null, so passing null detaches the previous handlers
        // instead of leaving them pointing at the old fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectAllLayout.setOnClickListener(selectAllValue);
            this.tvOpenConsumeOrder.setOnClickListener(openConsumeOrderValue);
        }
    }

    /**
     * Click forwarder for the select-all row; it holds the fragment last handed to setValue.
     */
    public static class SelectAllListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment value;

        /**
         * Returns null for a null fragment, so the caller installs no listener at all rather than
         * one with nothing to call.
         */
        public SelectAllListenerImpl setValue(com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.selectAll(arg0);
        }
    }

    /**
     * Same shape as SelectAllListenerImpl, but forwards clicks on the open-order text to
     * openConsumeOrder.
     */
    public static class OpenConsumeOrderListenerImpl implements View.OnClickListener {
        private com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment value;

        public OpenConsumeOrderListenerImpl setValue(com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openConsumeOrder(arg0);
        }
    }

}
