/*
 * Wraps an inflated op_fru_p_order_detail_wait_paytime layout and exposes two text views,
 * tvCountDown and tvStatusTitle, as fields. The static inflate and bind methods reach the public
 * constructor through DataBindingUtil. There, mapBindings fills three slots: the root, then
 * tv_count_down and tv_status_title. The private constructor casts the two text slots into fields
 * and schedules one rebind. No variables are bound, so the caller writes the text directly through
 * the fields.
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
 * Binding of layout op_fru_p_order_detail_wait_paytime.xml: the views the code reaches by field.
 */
public class OrderDetailWaitPaytimeBinding extends ViewDataBinding {

    /**
     * Puts tv_count_down in slot 1 and tv_status_title in slot 2, which is the order the
     * constructor reads them. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_count_down, 1);
        sViewsWithIds.put(R.id.tv_status_title, 2);
    }

    /**
     * This binding never writes its text; only the caller does.
     */
    @NonNull
    public final android.widget.TextView tvCountDown;

    @NonNull
    public final android.widget.TextView tvStatusTitle;

    /**
     * All bits set until invalidateAll in the constructor sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailWaitPaytimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is two mapped ids plus the root. It must exceed the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrderDetailWaitPaytimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        // Both views must be TextViews in the XML, or these casts throw a ClassCastException.
        this.tvCountDown = (android.widget.TextView) bindings[1];
        this.tvStatusTitle = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its tag was cleared, so bind can return it.
        setRootTag(root);
        // Leaves the binding pending until the scheduled pass clears the flag.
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
            // True after construction, with the flag at 1, and false after executeBindings sets it
            // to 0.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id is rejected by returning false.
     */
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
            // The pass only clears the flag. It leaves whatever text the caller has set in both
            // views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailWaitPaytimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_wait_paytime, root, attachToRoot);
    }

    @NonNull
    public static OrderDetailWaitPaytimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root whose XML layout params are not yet resolved against a
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_wait_paytime, null, false);
    }

    /**
     * Expects the root view of an op_fru_p_order_detail_wait_paytime layout.
     */
    public static OrderDetailWaitPaytimeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
