/*
 * Holds final references to seventeen views of R.layout.fb_p_confirm_order_item_single_goods_info:
 * eleven TextViews, two ImageViews, one plain View and three custom types (LabelView,
 * RemoteGoodsNameTextView and RTextView). The public constructor has mapBindings fill an
 * eighteen-slot array from the inflated tree. The private constructor casts slots 1 to 17 into the
 * fields, moves the root's tag to this binding and marks everything dirty. Callers work on the
 * views through the fields, since the layout binds no variables and a rebind only clears the dirty
 * flag.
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
 * Binding of layout fb_p_confirm_order_item_single_goods_info.xml: the views the code reaches by field.
 */
public class FbPConfirmOrderItemSingleGoodsInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the put order, which is alphabetical by id name. Adding an id means
        // giving it a free slot, a matching cast in the private constructor and a larger array
        // size in the public one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_price_tag, 1);
        sViewsWithIds.put(R.id.goods_label_view, 2);
        sViewsWithIds.put(R.id.iv_goods_pic, 3);
        sViewsWithIds.put(R.id.iv_label_style, 4);
        sViewsWithIds.put(R.id.tv_activity_count, 5);
        sViewsWithIds.put(R.id.tv_activity_price, 6);
        sViewsWithIds.put(R.id.tv_activity_price_desc, 7);
        sViewsWithIds.put(R.id.tv_b2c_delivery_label, 8);
        sViewsWithIds.put(R.id.tv_b2c_delivery_time, 9);
        sViewsWithIds.put(R.id.tv_gift, 10);
        sViewsWithIds.put(R.id.tv_goods_name, 11);
        sViewsWithIds.put(R.id.tv_goods_price, 12);
        sViewsWithIds.put(R.id.tv_goods_spec, 13);
        sViewsWithIds.put(R.id.tv_invalid, 14);
        sViewsWithIds.put(R.id.tv_normal_count, 15);
        sViewsWithIds.put(R.id.tv_normal_price, 16);
        sViewsWithIds.put(R.id.tv_original_price, 17);
    }

    /**
     * Typed only as View, so the caller needs a cast to use TextView or layout methods.
     */
    @NonNull
    public final android.view.View activityPriceTag;

    /**
     * A custom LabelView. The cast needs the layout to declare exactly that class, or a subclass,
     * at goods_label_view.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.widget.label.LabelView goodsLabelView;

    @NonNull
    public final android.widget.ImageView ivGoodsPic;

    @NonNull
    public final android.widget.ImageView ivLabelStyle;

    @NonNull
    public final android.widget.TextView tvActivityCount;

    @NonNull
    public final android.widget.TextView tvActivityPrice;

    @NonNull
    public final android.widget.TextView tvActivityPriceDesc;

    @NonNull
    public final android.widget.TextView tvB2cDeliveryLabel;

    @NonNull
    public final android.widget.TextView tvB2cDeliveryTime;

    @NonNull
    public final android.widget.TextView tvGift;

    /**
     * Cast to RemoteGoodsNameTextView. Declaring another class at tv_goods_name in the layout
     * would make construction throw ClassCastException.
     */
    @NonNull
    public final com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView tvGoodsName;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvGoodsPrice;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    @NonNull
    public final android.widget.TextView tvInvalid;

    @NonNull
    public final android.widget.TextView tvNormalCount;

    @NonNull
    public final android.widget.TextView tvNormalPrice;

    @NonNull
    public final android.widget.TextView tvOriginalPrice;

    private long mDirtyFlags = -1L;

    public FbPConfirmOrderItemSingleGoodsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the seventeen table entries plus slot 0 for the root. This value must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FbPConfirmOrderItemSingleGoodsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, matching onFieldChange's constant false.
        super(bindingComponent, root, 0);
        this.activityPriceTag = (android.view.View) bindings[1];
        this.goodsLabelView = (com.melrevan.android.fruit.biz.widget.label.LabelView) bindings[2];
        this.ivGoodsPic = (android.widget.ImageView) bindings[3];
        this.ivLabelStyle = (android.widget.ImageView) bindings[4];
        this.tvActivityCount = (android.widget.TextView) bindings[5];
        this.tvActivityPrice = (android.widget.TextView) bindings[6];
        this.tvActivityPriceDesc = (android.widget.TextView) bindings[7];
        this.tvB2cDeliveryLabel = (android.widget.TextView) bindings[8];
        this.tvB2cDeliveryTime = (android.widget.TextView) bindings[9];
        this.tvGift = (android.widget.TextView) bindings[10];
        this.tvGoodsName = (com.melrevan.android.order.project.widget.remote.RemoteGoodsNameTextView) bindings[11];
        this.tvGoodsPrice = (com.melrevan.android.ui.text.RTextView) bindings[12];
        this.tvGoodsSpec = (android.widget.TextView) bindings[13];
        this.tvInvalid = (android.widget.TextView) bindings[14];
        this.tvNormalCount = (android.widget.TextView) bindings[15];
        this.tvNormalPrice = (android.widget.TextView) bindings[16];
        this.tvOriginalPrice = (android.widget.TextView) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock so hasPendingBindings reports true. requestRebind then schedules
     * the pass that runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returning false tells any caller that this binding does not use the given variable id,
     * whatever the id or value.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * attachToRoot false with a non-null root uses root only for layout parameters. True also adds
     * the inflated view to root.
     */
    @NonNull
    public static FbPConfirmOrderItemSingleGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_item_single_goods_info, root, attachToRoot);
    }

    @NonNull
    public static FbPConfirmOrderItemSingleGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_item_single_goods_info, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout, without inflating it
     * again.
     */
    public static FbPConfirmOrderItemSingleGoodsInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
