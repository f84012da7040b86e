/*
 * Gives typed field access to an empty-status layout and a RecyclerView inside one inflated
 * layout, and goes through the data-binding lifecycle without binding any values. A static inflate
 * or bind call goes through DataBindingUtil to the public constructor. That constructor has
 * mapBindings walk the view tree and fill a three-slot array using the id table, and the private
 * constructor casts the slots into the final fields. The only mutable state is the dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_fragment_special_price_goodlist.xml: the views the code reaches by field.
 */
public class FbFragmentSpecialPriceGoodlistBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_page, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout defaultPage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1L, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FbFragmentSpecialPriceGoodlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two ids in the table, so bindings[2] exists for the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbFragmentSpecialPriceGoodlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 declares no observable local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0);
        this.defaultPage = (com.melrevan.android.fruit.biz.widget.exc.NormalEmptyStatusLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, and the binding is then recorded on the
        // root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings clears
            // the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbFragmentSpecialPriceGoodlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_special_price_goodlist, root, attachToRoot);
    }

    @NonNull
    public static FbFragmentSpecialPriceGoodlistBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_fragment_special_price_goodlist, null, false);
    }

    public static FbFragmentSpecialPriceGoodlistBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
