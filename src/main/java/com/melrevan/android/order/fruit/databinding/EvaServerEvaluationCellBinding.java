/*
 * Exposes the rating bar and three text views of a service evaluation cell as fields, resolved
 * once from the inflated view tree. The static table gives rating_bar, tv_comment_content,
 * tv_service_name and tv_show_all slots 1 to 4. mapBindings fills a 5-slot array with the root at
 * 0, and the private constructor casts each slot into its field. No expressions are bound, so the
 * dirty flag only spans the constructor's rebind request and the pass that clears it.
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
 * Binding of layout op_fru_p_eva_server_evaluation_cell.xml: the views the code reaches by field.
 */
public class EvaServerEvaluationCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.tv_comment_content, 2);
        sViewsWithIds.put(R.id.tv_service_name, 3);
        sViewsWithIds.put(R.id.tv_show_all, 4);
    }

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final android.widget.TextView tvCommentContent;

    @NonNull
    public final android.widget.TextView tvServiceName;

    @NonNull
    public final android.widget.TextView tvShowAll;

    private long mDirtyFlags = -1L;

    public EvaServerEvaluationCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four mapped ids plus the root. The count must stay one above the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Reads bindings[1] through bindings[4] in the table's slot order, then registers itself on
     * root and schedules the first rebind.
     */
    private EvaServerEvaluationCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ratingBar = (android.widget.RatingBar) bindings[1];
        this.tvCommentContent = (android.widget.TextView) bindings[2];
        this.tvServiceName = (android.widget.TextView) bindings[3];
        this.tvShowAll = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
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

    /**
     * Returning false reports that variableId is not a variable of this layout, so nothing is
     * stored.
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

    /**
     * Runs when the rebind requested by invalidateAll fires. With no expressions it only resets
     * the flag to 0, so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EvaServerEvaluationCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_server_evaluation_cell, root, attachToRoot);
    }

    @NonNull
    public static EvaServerEvaluationCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_server_evaluation_cell, null, false);
    }

    public static EvaServerEvaluationCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
