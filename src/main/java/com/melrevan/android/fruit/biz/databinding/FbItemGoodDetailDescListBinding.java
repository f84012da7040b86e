/*
 * Gives typed access to the three views of a goods-detail description row, a name text, a
 * description text and an arrow view, and binds no values. inflate and bind route through
 * DataBindingUtil to the public constructor, and mapBindings fills a four-slot array by id. The
 * private constructor casts the slots into fields and leaves the binding dirty until the first
 * scheduled pass. That pass only clears the flag.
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
 * Binding of layout fb_item_good_detail_desc_list.xml: the views the code reaches by field.
 */
public class FbItemGoodDetailDescListBinding extends ViewDataBinding {

    /**
     * Slot numbers for the three ids; mapBindings keeps slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_view, 1);
        sViewsWithIds.put(R.id.desc_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
    }

    @NonNull
    public final android.view.View arrowView;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView descTv;

    @NonNull
    public final android.widget.TextView nameTv;

    /**
     * Starts at all ones; the constructor's invalidateAll leaves it at 0x1L until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FbItemGoodDetailDescListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three ids, so name_tv at index 3 is the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbItemGoodDetailDescListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.arrowView = (android.view.View) bindings[1];
        // The view under desc_tv must be an RTextView, or construction fails with
        // ClassCastException.
        this.descTv = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.nameTv = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, so the root afterwards leads
        // DataBindingUtil to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a pass is owed, including right after construction.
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
    public static FbItemGoodDetailDescListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters for the row, and attachToRoot also adds the row to root.
        return DataBindingUtil.inflate(inflater, R.layout.fb_item_good_detail_desc_list, root, attachToRoot);
    }

    @NonNull
    public static FbItemGoodDetailDescListBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is not attached to any parent.
        return DataBindingUtil.inflate(inflater, R.layout.fb_item_good_detail_desc_list, null, false);
    }

    public static FbItemGoodDetailDescListBinding bind(@NonNull View view) {
        // Accepts only a root view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
