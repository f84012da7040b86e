/*
 * Inflates or binds layout fb_layout_goods_info and exposes its label, name, vertical price view,
 * cover image, service-tips row and service-tips text as final fields. The public constructor runs
 * mapBindings to find the six ids under the root, and the private constructor casts each found
 * view into its field. The layout binds no variables. invalidateAll marks a rebind pending, and
 * executeBindings clears that mark without touching any view.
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
 * Binding of layout fb_layout_goods_info.xml: the views the code reaches by field.
 */
public class FbLayoutGoodsInfoBinding extends ViewDataBinding {

    /**
     * Six ids map to slots 1 to 6; the slot numbers must stay in step with the bindings indexes
     * read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_label_view, 1);
        sViewsWithIds.put(R.id.good_name_view, 2);
        sViewsWithIds.put(R.id.good_price_view, 3);
        sViewsWithIds.put(R.id.iv_good_cover, 4);
        sViewsWithIds.put(R.id.service_tips_layout, 5);
        sViewsWithIds.put(R.id.tv_service_tips, 6);
    }

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView goodLabelView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.good.GoodNameTextView goodNameView;

    @NonNull
    public final com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI goodPriceView;

    @NonNull
    public final android.widget.ImageView ivGoodCover;

    @NonNull
    public final android.widget.LinearLayout serviceTipsLayout;

    @NonNull
    public final android.widget.TextView tvServiceTips;

    private long mDirtyFlags = -1L;

    public FbLayoutGoodsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root and one slot for each of the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FbLayoutGoodsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goodLabelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[1];
        this.goodNameView = (com.melrevan.android.fruit.biz.widget.good.GoodNameTextView) bindings[2];
        // goodPriceView is typed as GoodPriceVerticalUI, so the view under good_price_view must be
        // that type or the cast fails here.
        this.goodPriceView = (com.melrevan.android.fruit.biz.widget.price.GoodPriceVerticalUI) bindings[3];
        this.ivGoodCover = (android.widget.ImageView) bindings[4];
        // serviceTipsLayout and tvServiceTips come from separate ids, so each can be reached
        // without searching the other's children.
        this.serviceTipsLayout = (android.widget.LinearLayout) bindings[5];
        this.tvServiceTips = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit replaces the initial -1L, so every flag value after construction is
            // either 1 or 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same monitor as the writers in invalidateAll and executeBindings.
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
        // No local field is observed, so this path never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FbLayoutGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the caller adds the
        // view later.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_info, root, attachToRoot);
    }

    @NonNull
    public static FbLayoutGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.fb_layout_goods_info, null, false);
    }

    public static FbLayoutGoodsInfoBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view if there is one, otherwise builds one
        // from it.
        return DataBindingUtil.bind(view);
    }
}
