/*
 * Keeps direct references to five views of
 * R.layout.fb_p_confirm_order_dialog_integral_deduction_view, looked up once when the binding is
 * built. The public constructor has mapBindings walk the inflated tree into a six-slot array. The
 * private constructor then casts each slot into a final field, tags the root and marks the binding
 * dirty. No variables or observed fields are involved, so a rebind pass only clears the dirty
 * flag.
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
 * Binding of layout fb_p_confirm_order_dialog_integral_deduction_view.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderDialogIntegralDeductionViewBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the five
     * entries use slots 1 to 5 and mapBindings is asked for 6 slots. These numbers must agree with
     * the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.use_conditions_layout, 2);
        sViewsWithIds.put(R.id.use_conditions_title, 3);
        sViewsWithIds.put(R.id.use_count_layout, 4);
        sViewsWithIds.put(R.id.use_count_title, 5);
    }

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.LinearLayout useConditionsLayout;

    @NonNull
    public final android.widget.TextView useConditionsTitle;

    @NonNull
    public final android.widget.LinearLayout useCountLayout;

    @NonNull
    public final android.widget.TextView useCountTitle;

    /**
     * Starts as -1L, with every bit set, and the constructor's invalidateAll lowers it to 0x1. Any
     * nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public FbPConfirmOrderDialogIntegralDeductionViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbPConfirmOrderDialogIntegralDeductionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirmButton = (android.widget.TextView) bindings[1];
        this.useConditionsLayout = (android.widget.LinearLayout) bindings[2];
        this.useConditionsTitle = (android.widget.TextView) bindings[3];
        this.useCountLayout = (android.widget.LinearLayout) bindings[4];
        this.useCountTitle = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Before this line, the view in slot 0 has its tag cleared. setRootTag then stores this
        // binding on the root, and invalidateAll queues the first rebind.
        setRootTag(root);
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

    /**
     * Runs during a rebind pass. With no expressions to evaluate, it only resets the flags to 0,
     * under the same lock that hasPendingBindings reads them with.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * attachToRoot decides whether the new view is added to root. With false, a non-null root only
     * supplies layout parameters.
     */
    @NonNull
    public static FbPConfirmOrderDialogIntegralDeductionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_dialog_integral_deduction_view, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderDialogIntegralDeductionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_dialog_integral_deduction_view, null, false);
    }

    public static FbPConfirmOrderDialogIntegralDeductionViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
