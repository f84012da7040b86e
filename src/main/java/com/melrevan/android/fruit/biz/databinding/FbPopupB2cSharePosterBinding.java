/*
 * Holds typed references to the five views of layout fb_popup_b2c_share_poster that have ids:
 * close and share controls, an image for a mini-app code, a RelativeLayout container and a main
 * text view. No variables or expressions are bound, so callers set content and listeners on the
 * fields themselves. The public constructor maps the tree into six slots. The private constructor
 * casts slots 1 to 5 into fields, tags the root with this binding and schedules a first pass.
 * mDirtyFlags, read and written under the instance lock, records whether that pass is still
 * pending.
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
 * Binding of layout fb_popup_b2c_share_poster.xml: the views the code reaches by field.
 */
public class FbPopupB2cSharePosterBinding extends ViewDataBinding {

    /**
     * Maps each id to an index from 1 to 5 in the array that mapBindings returns; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.iv_mini_app_code, 3);
        sViewsWithIds.put(R.id.rl_share_container, 4);
        sViewsWithIds.put(R.id.tv_share_major, 5);
    }

    @NonNull
    public final android.widget.ImageView btnClose;

    /**
     * Typed only as View, so the layout may use any view class for btn_share.
     */
    @NonNull
    public final android.view.View btnShare;

    @NonNull
    public final android.widget.ImageView ivMiniAppCode;

    @NonNull
    public final android.widget.RelativeLayout rlShareContainer;

    @NonNull
    public final android.widget.TextView tvShareMajor;

    /**
     * -1 makes the binding report pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FbPopupB2cSharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids. For example, bindings[3] is iv_mini_app_code, or null
        // if that id is not found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FbPopupB2cSharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        this.btnClose = (android.widget.ImageView) bindings[1];
        this.btnShare = (android.view.View) bindings[2];
        this.ivMiniAppCode = (android.widget.ImageView) bindings[3];
        this.rlShareContainer = (android.widget.RelativeLayout) bindings[4];
        this.tvShareMajor = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags root with this binding so that bind(root) returns it.
        setRootTag(root);
        // Sets the dirty flag and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is deferred, so several invalidations become one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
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
        // Nothing is observed, so there is no rebind to trigger.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flags, because there is nothing to apply.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPopupB2cSharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this popup layout; the view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_b2c_share_poster, root, attachToRoot);
    }

    @NonNull
    public static FbPopupB2cSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_b2c_share_poster, null, false);
    }

    public static FbPopupB2cSharePosterBinding bind(@NonNull View view) {
        // Reuses a binding already tagged on view if there is one.
        return DataBindingUtil.bind(view);
    }
}
