/*
 * Keeps a binding for layout op_fru_p_logistics_item_header that exposes seven child views as
 * final fields: a LinearLayout, a RecyclerView and five TextViews. Construction walks the view
 * tree once through sViewsWithIds and copies slots 1 to 7 into the fields. Callers fill those
 * views directly, such as setting text or giving the RecyclerView an adapter. executeBindings only
 * clears the pending flag.
 */
package com.melrevan.android.order.fruit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.R;

/**
 * Binding of layout op_fru_p_logistics_item_header.xml: the views the code reaches by field.
 */
public class LogisticsItemHeaderBinding extends ViewDataBinding {

    /**
     * Maps each id to its array slot, with slot 0 kept for the root. For example, rv_goods goes to
     * 2 and becomes rvGoods, and tv_time goes to 7 and becomes tvTime.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods, 1);
        sViewsWithIds.put(R.id.rv_goods, 2);
        sViewsWithIds.put(R.id.tv_copy, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }

    @NonNull
    public final android.widget.LinearLayout llGoods;

    /**
     * A plain androidx RecyclerView, so the layout may declare that class or any subclass of it
     * under rv_goods.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;

    @NonNull
    public final android.widget.TextView tvCopy;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.TextView tvTime;

    private long mDirtyFlags = -1L;

    public LogisticsItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: the root plus the seven ids, numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LogisticsItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index here must equal the number for that id in sViewsWithIds. Each cast must match
        // the layout's view class, or construction throws ClassCastException.
        this.llGoods = (android.widget.LinearLayout) bindings[1];
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvCopy = (android.widget.TextView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvNumber = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind; the 0x1 flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the queued rebind has run.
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
        // The super call passed 0 local fields, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LogisticsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated header is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_logistics_item_header, root, attachToRoot);
    }

    @NonNull
    public static LogisticsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_logistics_item_header, null, false);
    }

    public static LogisticsItemHeaderBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; the result type is inferred from the return
        // type.
        return DataBindingUtil.bind(view);
    }
}
