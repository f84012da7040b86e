/*
 * Exposes a RecyclerView and a SmartRefreshLayout, found once by id in one layout, as public final
 * fields. mapBindings fills a three-slot array, and the private constructor casts slots 1 and 2
 * into the fields, clears the root's tag, tags the root with this binding and calls invalidateAll.
 * Rebinding only resets the dirty flag.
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
 * Binding of layout fb_p_comment_fragment_goods_comment_list.xml: the views the code reaches by field.
 */
public class FbPCommentFragmentGoodsCommentListBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views listed here get fields; any other view in the layout stays reachable only
        // through the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_goods_comment_list, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lvGoodsCommentList;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Guarded by this object's lock in each method that reads or writes it.
     */
    private long mDirtyFlags = -1L;

    public FbPCommentFragmentGoodsCommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FbPCommentFragmentGoodsCommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast from slot 1; the view with that id must be a RecyclerView or a subclass.
        this.lvGoodsCommentList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so the flag stays set until then.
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
        // Returns false for every change, since this binding observes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPCommentFragmentGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_fragment_goods_comment_list, root, attachToRoot);
    }

    @NonNull
    public static FbPCommentFragmentGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller adds the returned root to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_comment_fragment_goods_comment_list, null, false);
    }

    public static FbPCommentFragmentGoodsCommentListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
