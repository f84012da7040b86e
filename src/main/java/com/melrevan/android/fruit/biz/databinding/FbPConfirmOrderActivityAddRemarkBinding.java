/*
 * Wraps the inflated add-remark layout and exposes its four id-mapped views as typed final fields,
 * with no bound expressions. The constructor fills the fields from the slot array that mapBindings
 * builds using the static id table. It then tags the root and queues a first pass. Callers get an
 * instance through the static inflate or bind methods.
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
 * Binding of layout fb_p_confirm_order_activity_add_remark.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderActivityAddRemarkBinding extends ViewDataBinding {

    /**
     * Ids map to slots 1 to 4 of the array; slot 0 is the root, which is why mapBindings below is
     * told 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_remark, 1);
        sViewsWithIds.put(R.id.layout_shortcut, 2);
        sViewsWithIds.put(R.id.rv_shortcut_label, 3);
        sViewsWithIds.put(R.id.tv_remark_count, 4);
    }

    /**
     * Filled from slot 1; if the layout lacked R.id.et_remark, the slot would stay null despite
     * the annotation.
     */
    @NonNull
    public final android.widget.EditText etRemark;

    @NonNull
    public final android.view.View layoutShortcut;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShortcutLabel;

    @NonNull
    public final android.widget.TextView tvRemarkCount;

    private long mDirtyFlags = -1L;

    public FbPConfirmOrderActivityAddRemarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FbPConfirmOrderActivityAddRemarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etRemark = (android.widget.EditText) bindings[1];
        this.layoutShortcut = (android.view.View) bindings[2];
        this.rvShortcutLabel = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.tvRemarkCount = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it when asked for the
        // binding of that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings for later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings sets the
            // flags back to 0.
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
    public static FbPConfirmOrderActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_activity_add_remark, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_activity_add_remark, null, false);
    }

    public static FbPConfirmOrderActivityAddRemarkBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
