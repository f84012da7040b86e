/*
 * Gives typed access to the banner, head picture and indicator text of the good detail top banner
 * layout, with no expression binding. mapBindings turns the root into a four-slot array, with slot
 * 0 for the root and banner, iv_goods_head_pic and tv_indicator in slots 1 to 3. The private
 * constructor casts those slots into the fields. mDirtyFlags tracks a pending rebind:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * instance lock.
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
 * Binding of layout fb_layout_good_detail_topbanner.xml: the views the code reaches by field.
 */
public class FbLayoutGoodDetailTopbannerBinding extends ViewDataBinding {

    /**
     * Three ids at slots 1 to 3, in the order the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv_goods_head_pic, 2);
        sViewsWithIds.put(R.id.tv_indicator, 3);
    }

    /**
     * From slot 1. The view with the banner id must be of this type, or construction fails with
     * ClassCastException.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.widget.FixBanner banner;

    @NonNull
    public final android.widget.ImageView ivGoodsHeadPic;

    @NonNull
    public final android.widget.TextView tvIndicator;

    /**
     * Non-zero means bindings are pending. The -1 start becomes 1 once the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FbLayoutGoodDetailTopbannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FbLayoutGoodDetailTopbannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registers no observable fields, so onFieldChange never sees a real change.
        super(bindingComponent, root, 0);
        this.banner = (com.melrevan.android.fruit.biz.widget.FixBanner) bindings[1];
        this.ivGoodsHeadPic = (android.widget.ImageView) bindings[2];
        this.tvIndicator = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that bind on that view reuses it.
        setRootTag(root);
        // Makes a rebind pending at once, moving the flags from -1 to 1.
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
     * Returns false for every id, as the layout has no variables.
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
        // Only clears the flag; the banner, picture and indicator are not bound to expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodDetailTopbannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view joins root only if attachToRoot is true, while a non-null root still provides
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_topbanner, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodDetailTopbannerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_detail_topbanner, null, false);
    }

    /**
     * The view must be this layout's root, and any stored binding on it is returned.
     */
    public static FbLayoutGoodDetailTopbannerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
