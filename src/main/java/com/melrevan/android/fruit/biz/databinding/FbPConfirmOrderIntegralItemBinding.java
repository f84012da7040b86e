/*
 * Gives direct references to four views of R.layout.fb_p_confirm_order_integral_item: an
 * ImageView, two TextViews and one RTextView. mapBindings fills a five-slot array from the
 * inflated tree. The private constructor casts slots 1 to 4, stores this binding on the root and
 * schedules a first rebind. No expressions are bound, so rebinds only clear the dirty flag.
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
 * Binding of layout fb_p_confirm_order_integral_item.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderIntegralItemBinding extends ViewDataBinding {

    /**
     * Id-to-slot table: four ids in slots 1 to 4, with slot 0 for the root, hence the size 5
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_integral_check, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_integral_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    public final android.widget.ImageView ivIntegralCheck;

    /**
     * Cast to RTextView, so the layout must declare that class (or a subclass) at tv_desc. An
     * ordinary TextView there would make the cast throw ClassCastException.
     */
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvDesc;

    @NonNull
    public final android.widget.TextView tvIntegralContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    private long mDirtyFlags = -1L;

    public FbPConfirmOrderIntegralItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 5 slots: the four mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FbPConfirmOrderIntegralItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIntegralCheck = (android.widget.ImageView) bindings[1];
        this.tvDesc = (com.melrevan.android.ui.text.RTextView) bindings[2];
        this.tvIntegralContent = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Under the lock, raises the flags to 0x1 and asks for a rebind. Calling it again before the
     * pass just sets the same bit.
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

    /**
     * A non-null root with attachToRoot false lends only layout parameters. With true, the view is
     * also added to root.
     */
    @NonNull
    public static FbPConfirmOrderIntegralItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_integral_item, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_integral_item, null, false);
    }

    public static FbPConfirmOrderIntegralItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
