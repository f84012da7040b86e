/*
 * Maps seven views of the confirm-order goods list layout to final fields by id and binds no
 * expressions. A single dirty flag is set by invalidateAll and cleared by executeBindings under
 * the instance lock, and it marks whether a rebind is pending. inflate and bind create or attach
 * the binding through DataBindingUtil with this layout.
 */
package com.melrevan.android.good.api.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.good.api.R;

/**
 * Binding of layout ga_common_confirm_order_goods_list_container.xml: the views the code reaches by field.
 */
public class ConfirmOrderGoodsListBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the slots run
        // from 1 to 7 and the array needs 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.layout_goods_count, 2);
        sViewsWithIds.put(R.id.tv_goods_count, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_send_time, 5);
        sViewsWithIds.put(R.id.tv_over_time_compensation, 6);
        sViewsWithIds.put(R.id.layout_extension, 7);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout layoutGoodsCount;
    @NonNull
    public final android.widget.TextView tvGoodsCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSendTime;
    @NonNull
    public final android.widget.TextView tvOverTimeCompensation;
    @NonNull
    public final android.widget.FrameLayout layoutExtension;

    private long mDirtyFlags = -1L;

    public ConfirmOrderGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConfirmOrderGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type declared in the layout; a changed type fails here
        // with a ClassCastException.
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.layoutGoodsCount = (android.widget.LinearLayout) bindings[2];
        this.tvGoodsCount = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvSendTime = (android.widget.TextView) bindings[5];
        this.tvOverTimeCompensation = (android.widget.TextView) bindings[6];
        this.layoutExtension = (android.widget.FrameLayout) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that bind(view) can find it again.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind only clears the flag, because nothing is bound.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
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
        // No observable fields are bound, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the fields are filled by the code that uses this binding.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ConfirmOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.ga_common_confirm_order_goods_list_container, root, attachToRoot);
    }

    @NonNull
    public static ConfirmOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching it.
        return DataBindingUtil.inflate(inflater, R.layout.ga_common_confirm_order_goods_list_container, null, false);
    }

    public static ConfirmOrderGoodsListBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
