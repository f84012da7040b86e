/*
 * Holds direct references to the views of the store detail screen: a map container, a location
 * icon, a bubble layout, and the text and label views for the store. mapBindings fills a 13-slot
 * array once. The private constructor casts each slot into the parent's constructor, wraps the
 * bubble slot in its own StoreBubbleBinding, tags the root and requests a first rebind. The only
 * mutable state is dirtyFlags, guarded by the binding's monitor; no variables or observable fields
 * are handled.
 */
package com.melrevan.android.store.address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binds layout addr_store_activity_store_detail: its views are found by id, its variables are kept for the caller. */
public class StoreDetailBinding extends AddrStoreActivityStoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.layout_bubble, 3);
        sViewsWithIds.put(R.id.tv_store_name, 4);
        sViewsWithIds.put(R.id.tv_store_closed, 5);
        sViewsWithIds.put(R.id.tv_opening_time, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_goods_count, 9);
        sViewsWithIds.put(R.id.rtv_collect, 10);
        sViewsWithIds.put(R.id.rtv_credential, 11);
        sViewsWithIds.put(R.id.tv_contact_store, 12);
    }

    public StoreDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve ids plus slot 0 for the root give the array size 13. An id missing from the
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StoreDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , bindings[3] == null ? null : new StoreBubbleBinding(bindingComponent, (View) bindings[3])
            , (android.widget.FrameLayout) bindings[1]
            , (com.melrevan.android.ui.text.RTextView) bindings[10]
            , (com.melrevan.android.ui.text.RTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Storing this binding as the root's tag lets a later DataBindingUtil.bind on the same
        // root return this instance.
        setRootTag(root);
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
        // Returning false reports that no variable id belongs to this layout, so nothing is
        // stored.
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
