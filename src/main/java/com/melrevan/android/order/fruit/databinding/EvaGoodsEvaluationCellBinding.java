/*
 * Holds the six views of a goods evaluation cell, found by id once when the binding is built: a
 * RemoteGoodsNameTextView, an ImageView, a RatingBar, a RecyclerView and two TextViews. The static
 * table gives each id a slot from 1 to 6, mapBindings fills a 7-slot array with the root at slot
 * 0, and the private constructor casts each slot into its field. With no expressions, the dirty
 * flag only tracks the rebind the constructor requests.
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
 * Binding of layout op_fru_p_eva_goods_evaluation_cell.xml: the views the code reaches by field.
 */
public class EvaGoodsEvaluationCellBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_name_view, 1);
        sViewsWithIds.put(R.id.iv_goods_head_pic, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        // The view with id lv_comment_pic lands in slot 4, which the constructor stores in
        // rvGoodsPic.
        sViewsWithIds.put(R.id.lv_comment_pic, 4);
        sViewsWithIds.put(R.id.tv_goods_comment, 5);
        sViewsWithIds.put(R.id.tv_show_all, 6);
    }

    @NonNull
    public final com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView goodsNameView;

    @NonNull
    public final android.widget.ImageView ivGoodsHeadPic;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodsPic;

    @NonNull
    public final android.widget.TextView tvGoodsComment;

    @NonNull
    public final android.widget.TextView tvShowAll;

    private long mDirtyFlags = -1L;

    public EvaGoodsEvaluationCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EvaGoodsEvaluationCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goodsNameView = (com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView) bindings[1];
        this.ivGoodsHeadPic = (android.widget.ImageView) bindings[2];
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        // Casts to RecyclerView, so the view with id lv_comment_pic must be a RecyclerView in the
        // layout.
        this.rvGoodsPic = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvGoodsComment = (android.widget.TextView) bindings[5];
        this.tvShowAll = (android.widget.TextView) bindings[6];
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

    /**
     * True from construction until the first executeBindings, because the flag starts at -1 and
     * invalidateAll only resets it to 0x1.
     */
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
    public static EvaGoodsEvaluationCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_goods_evaluation_cell, root, attachToRoot);
    }

    @NonNull
    public static EvaGoodsEvaluationCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_eva_goods_evaluation_cell, null, false);
    }

    /**
     * Returns the binding that setRootTag already stored on the view when there is one, so calling
     * it twice gives the same object.
     */
    public static EvaGoodsEvaluationCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
