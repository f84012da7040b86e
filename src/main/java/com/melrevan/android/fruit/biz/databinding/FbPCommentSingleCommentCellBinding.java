/*
 * Wraps an inflated single-comment cell and gives its caller eight typed views as final fields,
 * binding no expressions or observables. A static id table tells the view walk in mapBindings
 * which array slot each view lands in. The private constructor casts those slots into fields, tags
 * the root and marks the binding dirty. The static inflate and bind methods are the entry points,
 * and rebinding only clears a dirty flag.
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
 * Binding of layout fb_p_comment_single_comment_cell.xml: the views the code reaches by field.
 */
public class FbPCommentSingleCommentCellBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root, so these
     * ids take slots 1 to 8; for example R.id.tv_star_level goes to slot 8 and then to
     * tvStarLevel.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.rb_goods_star, 2);
        sViewsWithIds.put(R.id.rv_comment_pics, 3);
        sViewsWithIds.put(R.id.super_vip_badge, 4);
        sViewsWithIds.put(R.id.tv_comment_content, 5);
        sViewsWithIds.put(R.id.tv_comment_time, 6);
        sViewsWithIds.put(R.id.tv_customer_name, 7);
        sViewsWithIds.put(R.id.tv_star_level, 8);
    }

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.RatingBar rbGoodsStar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommentPics;

    @NonNull
    public final android.view.View superVipBadge;

    @NonNull
    public final android.widget.TextView tvCommentContent;

    @NonNull
    public final android.widget.TextView tvCommentTime;

    @NonNull
    public final android.widget.TextView tvCustomerName;

    @NonNull
    public final android.widget.TextView tvStarLevel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the one
     * flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    public FbPCommentSingleCommentCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FbPCommentSingleCommentCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout gives that id a different view type.
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.rbGoodsStar = (android.widget.RatingBar) bindings[2];
        this.rvCommentPics = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.superVipBadge = (android.view.View) bindings[4];
        this.tvCommentContent = (android.widget.TextView) bindings[5];
        this.tvCommentTime = (android.widget.TextView) bindings[6];
        this.tvCustomerName = (android.widget.TextView) bindings[7];
        this.tvStarLevel = (android.widget.TextView) bindings[8];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout binds no expressions; its views are reached by field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so no field change ever concerns this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to write into the views, so clearing the flag
            // is the whole pass and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPCommentSingleCommentCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_single_comment_cell, root, attachToRoot);
    }

    @NonNull
    public static FbPCommentSingleCommentCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_single_comment_cell, null, false);
    }

    public static FbPCommentSingleCommentCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
