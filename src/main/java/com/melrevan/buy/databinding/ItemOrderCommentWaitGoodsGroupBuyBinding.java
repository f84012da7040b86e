/*
 * Gives field access to the three views of item_order_comment_wait_goods_group_buy: an image and
 * two text views. The static inflate and bind methods delegate to DataBindingUtil, which
 * instantiates this layout's concrete subclass. That subclass takes the views from the tagged tree
 * and passes them in the order this constructor expects.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout item_order_comment_wait_goods_group_buy.xml: the views the code reaches by field.
 */
public abstract class ItemOrderCommentWaitGoodsGroupBuyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivGoodsImage;

    @NonNull
    public final android.widget.TextView tvGoodsName;

    @NonNull
    public final android.widget.TextView tvGoodsSpec;

    /**
     * Parameter order must follow the subclass's slots: image at 1, name at 2, spec at 3.
     */
    protected ItemOrderCommentWaitGoodsGroupBuyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivGoodsImage, android.widget.TextView tvGoodsName, android.widget.TextView tvGoodsSpec) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsSpec = tvGoodsSpec;
    }

    @NonNull
    public static ItemOrderCommentWaitGoodsGroupBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // True adds the result to root. False keeps it detached and uses root only for
        // LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_comment_wait_goods_group_buy, root, attachToRoot);
    }

    @NonNull
    public static ItemOrderCommentWaitGoodsGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes take effect only once the
        // caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_comment_wait_goods_group_buy, null, false);
    }

    public static ItemOrderCommentWaitGoodsGroupBuyBinding bind(@NonNull View view) {
        // Hands back the binding on this root view, creating it if absent.
        return DataBindingUtil.bind(view);
    }
}
