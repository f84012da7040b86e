/*
 * Gathers the nine views of one layout, image views, a rating bar, a nested RecyclerView and five
 * text views, into public final fields found once by id. The public constructor has mapBindings
 * fill a ten-slot array from the id table; the private constructor casts slots 1 to 9, clears the
 * root's tag, tags the root with this binding and schedules the first rebind. No variable or
 * observable is bound, so rebinding changes no view and only clears the dirty flag.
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
 * Binding of layout fb_p_comment_list_comment_cell.xml: the views the code reaches by field.
 */
public class FbPCommentListCommentCellBinding extends ViewDataBinding {

    /**
     * Nine ids map to slots 1 to 9; slot 0 is the root, giving the array size of 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.iv_vip_identify, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.rcv_images, 4);
        sViewsWithIds.put(R.id.tv_goods_comment_content, 5);
        sViewsWithIds.put(R.id.tv_goods_comment_time, 6);
        sViewsWithIds.put(R.id.tv_goods_comment_user_name, 7);
        sViewsWithIds.put(R.id.tv_goods_spec, 8);
        sViewsWithIds.put(R.id.tv_goods_store_name, 9);
    }

    @NonNull
    public final android.widget.ImageView ivPortrait;

    @NonNull
    public final android.widget.ImageView ivVipIdentify;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvImages;

    @NonNull
    public final android.widget.TextView tvGoodsCommentContent;

    @NonNull
    public final android.widget.TextView tvGoodsCommentTime;

    @NonNull
    public final android.widget.TextView tvGoodsCommentUserName;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    @NonNull
    public final android.widget.TextView tvGoodsStoreName;

    /**
     * Bit 0 is the only flag set after construction; -1 only covers the time before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbPCommentListCommentCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must stay one more than the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FbPCommentListCommentCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPortrait = (android.widget.ImageView) bindings[1];
        this.ivVipIdentify = (android.widget.ImageView) bindings[2];
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        // The nested image list in slot 4 must be a RecyclerView or a subclass for this cast.
        this.rcvImages = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.tvGoodsCommentContent = (android.widget.TextView) bindings[5];
        this.tvGoodsCommentTime = (android.widget.TextView) bindings[6];
        this.tvGoodsCommentUserName = (android.widget.TextView) bindings[7];
        this.tvGoodsSpec = (android.widget.TextView) bindings[8];
        this.tvGoodsStoreName = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 under the lock before requestRebind keeps hasPendingBindings true
            // until the scheduled rebind clears it.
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
        // Returns false for any field, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPCommentListCommentCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent passed with attachToRoot false lends its layout params without adding the view.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_list_comment_cell, root, attachToRoot);
    }

    @NonNull
    public static FbPCommentListCommentCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_list_comment_cell, null, false);
    }

    /**
     * For a view already inflated from this layout; a binding already tagged on it is reused.
     */
    public static FbPCommentListCommentCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
