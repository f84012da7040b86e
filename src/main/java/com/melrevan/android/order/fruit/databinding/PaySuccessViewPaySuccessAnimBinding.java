/*
 * Holds the root of an inflated layout plus two plain Views under background_view and
 * success_tip_view and a TickView under tick_view. The public constructor fills a four-slot array
 * through mapBindings, and the private one casts slots 1 to 3 into final fields, attaches the
 * binding to the root and requests a first rebind. No data reaches the views through this class;
 * it only tracks whether a rebind is pending.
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
 * Binding of layout op_fru_p_pay_success_view_pay_success_anim.xml: the views the code reaches by field.
 */
public class PaySuccessViewPaySuccessAnimBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.success_tip_view, 2);
        // tick_view takes slot 3, so the array passed to mapBindings needs length 4.
        sViewsWithIds.put(R.id.tick_view, 3);
    }

    /**
     * Typed as View rather than a subclass, so any widget under background_view passes the cast.
     */
    @NonNull
    public final android.view.View backgroundView;

    @NonNull
    public final android.view.View successTipView;

    @NonNull
    public final com.melrevan.android.fruit.order.pay.success.widget.TickView tickView;

    private long mDirtyFlags = -1L;

    public PaySuccessViewPaySuccessAnimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaySuccessViewPaySuccessAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundView = (android.view.View) bindings[1];
        this.successTipView = (android.view.View) bindings[2];
        // The cast needs the view under tick_view to be declared in the layout as this TickView
        // class or a subclass.
        this.tickView = (com.melrevan.android.fruit.order.pay.success.widget.TickView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings, so all three see
        // one value of the flag.
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PaySuccessViewPaySuccessAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pay_success_view_pay_success_anim, root, attachToRoot);
    }

    @NonNull
    public static PaySuccessViewPaySuccessAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_pay_success_view_pay_success_anim, null, false);
    }

    public static PaySuccessViewPaySuccessAnimBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; DataBindingUtil.bind returns the binding
        // already stored on it if there is one.
        return DataBindingUtil.bind(view);
    }
}
