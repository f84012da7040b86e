/*
 * Connects the store info item layout to the view fields declared by StoreInfoBinding. The public
 * constructor lets mapBindings place the twelve id'd views into a 13-slot array. The private
 * constructor hands them to StoreInfoBinding's constructor, whose parameters run alphabetically,
 * so the slots are passed out of index order. After that it clears the root's tag, tags the root
 * with this binding and requests a first rebind, which only clears the dirty flag.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_item_store_info: its views are found by id, its variables are kept for the caller. */
public class StoreInfoItemBinding extends StoreInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_view, 1);
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.new_store_tag, 3);
        sViewsWithIds.put(R.id.invoice_tag, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
        sViewsWithIds.put(R.id.tv_sales_count, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_business_hours, 9);
        sViewsWithIds.put(R.id.tv_support_type, 10);
        sViewsWithIds.put(R.id.collect_tip_view, 11);
        sViewsWithIds.put(R.id.action_button, 12);
    }

    public StoreInfoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StoreInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: action_button sits at index 12 but is the first parameter,
        // actionButton, and tv_support_type at index 10 is the last, tvSupportType.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.melrevan.android.ui.text.RTextView) bindings[2]
            , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Clearing the layout tag and then setting the root tag to this binding is what later lets
        // StoreInfoBinding.bind find this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts non-zero, so hasPendingBindings is true from creation; invalidateAll in the
     * constructor replaces it with 1L.
     */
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
