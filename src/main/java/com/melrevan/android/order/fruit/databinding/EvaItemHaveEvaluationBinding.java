/*
 * Gives an evaluated-order list item direct fields for its goods list, comment time and total
 * amount views, found once by id from the inflated tree. mapBindings uses the three-entry table to
 * fill slots 1 to 3 of a 4-slot array whose slot 0 is the root. The private constructor casts
 * these into fields, stores itself on the root and requests one rebind, which has nothing to
 * apply.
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
 * Binding of layout op_fru_p_eva_item_have_evaluation.xml: the views the code reaches by field.
 */
public class EvaItemHaveEvaluationBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rv_goods, tv_comment_time and tv_total_amount go to slots 1, 2 and 3, and the
        // constructor must read the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_goods, 1);
        sViewsWithIds.put(R.id.tv_comment_time, 2);
        sViewsWithIds.put(R.id.tv_total_amount, 3);
    }

    @NonNull
    public final com.melrevan.android.ui.list.AllClickRecyclerView rvGoods;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvCommentTime;

    @NonNull
    public final android.widget.TextView tvTotalAmount;

    private long mDirtyFlags = -1L;

    public EvaItemHaveEvaluationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EvaItemHaveEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts tie rv_goods to AllClickRecyclerView and tv_comment_time to RTextView. Any
        // other view type in the layout fails here with ClassCastException.
        this.rvGoods = (com.melrevan.android.ui.list.AllClickRecyclerView) bindings[1];
        this.tvCommentTime = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.tvTotalAmount = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules executeBindings through requestRebind. The lock
     * keeps this write from racing hasPendingBindings and executeBindings.
     */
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

    /**
     * Nothing is observed, since super was given 0 local fields, so no change is ever reported.
     */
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
    public static EvaItemHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_item_have_evaluation, root, attachToRoot);
    }

    @NonNull
    public static EvaItemHaveEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_item_have_evaluation, null, false);
    }

    public static EvaItemHaveEvaluationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
