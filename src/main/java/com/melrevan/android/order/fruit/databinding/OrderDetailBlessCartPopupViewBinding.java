/*
 * Wraps the inflated bless card popup layout and keeps typed handles to its close and dismiss
 * views and three text views, found once at construction. The static table gives each id a slot
 * after the root. The private constructor casts those slots into final fields and attaches the
 * binding to the root view. A dirty bit is set by invalidateAll and cleared by executeBindings,
 * and hasPendingBindings reports it. No layout values are bound through expressions.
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
 * Binding of layout op_fru_p_order_detail_bless_cart_popup_view.xml: the views the code reaches by field.
 */
public class OrderDetailBlessCartPopupViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the listing order. close_view takes slot 1 and tv_sender takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.dismiss_view, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_receiver, 4);
        sViewsWithIds.put(R.id.tv_sender, 5);
    }

    /**
     * Typed as plain View, so only base View behaviour such as click listeners is reachable
     * through it.
     */
    @NonNull
    public final android.view.View closeView;

    @NonNull
    public final android.view.View dismissView;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvReceiver;

    @NonNull
    public final android.widget.TextView tvSender;

    /**
     * All bits start set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBlessCartPopupViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids. An id absent from the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderDetailBlessCartPopupViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields, so no data change can drive a rebind.
        super(bindingComponent, root, 0);
        this.closeView = (android.view.View) bindings[1];
        this.dismissView = (android.view.View) bindings[2];
        // The view at tv_content must be a TextView. Any other type throws a ClassCastException
        // while the binding is built.
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvReceiver = (android.widget.TextView) bindings[4];
        this.tvSender = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Ties the binding to its root, so DataBindingUtil.bind on that view returns this object.
        setRootTag(root);
        // Schedules the first pass. That pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is guarded by the lock, and requestRebind is called after the lock is
            // released.
            mDirtyFlags = 0x1L;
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
            // Resets the pending state; no views take bound values.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderDetailBlessCartPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inferred return type: the layout must map to this binding class, or the return throws a
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_bless_cart_popup_view, root, attachToRoot);
    }

    @NonNull
    public static OrderDetailBlessCartPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_bless_cart_popup_view, null, false);
    }

    public static OrderDetailBlessCartPopupViewBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view when one exists; otherwise a new one is
        // built.
        return DataBindingUtil.bind(view);
    }
}
