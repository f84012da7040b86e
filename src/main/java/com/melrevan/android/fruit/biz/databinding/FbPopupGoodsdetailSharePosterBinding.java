/*
 * Holds direct references to the twelve id-carrying views of the share-poster popup layout, so
 * callers fill in the poster through fields rather than through binding expressions. Construction
 * runs mapBindings over the inflated root, casts each slot of the result array to its view type,
 * clears the root's tag and records the binding on the root with setRootTag. The layout declares
 * no variables, so setVariable rejects every id and executeBindings only clears the dirty flags.
 * Instances come from the static inflate or bind helpers, which go through DataBindingUtil.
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
 * Binding of layout fb_popup_goodsdetail_share_poster.xml: the views the code reaches by field.
 */
public class FbPopupGoodsdetailSharePosterBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so the twelve ids take slots 1 to 12 and the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.good_price_view, 3);
        sViewsWithIds.put(R.id.iv_good_pic, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
        sViewsWithIds.put(R.id.ll_activity_store, 6);
        sViewsWithIds.put(R.id.ll_service_labels, 7);
        sViewsWithIds.put(R.id.rl_share_container, 8);
        sViewsWithIds.put(R.id.tv_activity_store, 9);
        sViewsWithIds.put(R.id.tv_good_name, 10);
        sViewsWithIds.put(R.id.tv_subtitle, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.view.View btnShare;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI goodPriceView;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.LinearLayout llActivityStore;

    @NonNull
    public final android.widget.LinearLayout llServiceLabels;

    @NonNull
    public final android.widget.RelativeLayout rlShareContainer;

    @NonNull
    public final android.widget.TextView tvActivityStore;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView tvGoodName;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Nonzero means a rebind is pending; invalidateAll in the constructor sets it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FbPopupGoodsdetailSharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed here must cover slot 0 for the root plus the twelve id slots listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FbPopupGoodsdetailSharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException here, during construction.
        this.btnClose = (android.widget.ImageView) bindings[1];
        this.btnShare = (android.view.View) bindings[2];
        this.goodPriceView = (com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI) bindings[3];
        this.ivGoodPic = (android.widget.ImageView) bindings[4];
        this.ivQrCode = (android.widget.ImageView) bindings[5];
        this.llActivityStore = (android.widget.LinearLayout) bindings[6];
        this.llServiceLabels = (android.widget.LinearLayout) bindings[7];
        this.rlShareContainer = (android.widget.RelativeLayout) bindings[8];
        this.tvActivityStore = (android.widget.TextView) bindings[9];
        this.tvGoodName = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[10];
        this.tvSubtitle = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.bind and getBinding can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which for this layout only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on this, like the read in hasPendingBindings and the reset in
        // executeBindings, so writes and reads of the flag never interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has run.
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
        // No observable fields are registered, since the local field count is 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flags is what makes hasPendingBindings return false
            // after a rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbPopupGoodsdetailSharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding as this type.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_goodsdetail_share_poster, root, attachToRoot);
    }

    @NonNull
    public static FbPopupGoodsdetailSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fb_popup_goodsdetail_share_poster, null, false);
    }

    public static FbPopupGoodsdetailSharePosterBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout; the view must be that layout's
        // root.
        return DataBindingUtil.bind(view);
    }
}
