/*
 * Gives the goods share poster layout its views as final fields: the poster container, goods
 * picture, name, subtitle, horizontal price layout, special price layout, ivQrCode, a close button
 * and a share button. The protected constructor receives all nine from the subclass in parameter
 * order and never changes them. Callers obtain the binding by inflating the layout, with or
 * without a parent, or by binding a view inflated from it earlier. They then fill the poster
 * through the fields.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_detail_fresh_goods_share_friend_circle.xml:
 * the views the code reaches by field.
 */
public abstract class FreshGoodShareFriendCircleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutPoster;

    @NonNull
    public final android.widget.ImageView ivGoodPic;

    @NonNull
    public final com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameLayout;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceLayout;

    @NonNull
    public final com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayout specialPriceLayout;

    @NonNull
    public final android.widget.ImageView ivQrCode;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView btnShareCircle;

    /**
     * Each view goes to the field of the same position. ivGoodPic, ivQrCode and ivClose share a
     * type, so swapping them in the subclass would still compile.
     */
    protected FreshGoodShareFriendCircleBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout layoutPoster,
            android.widget.ImageView ivGoodPic,
            com.melrevan.android.fresh.widget.good.GoodNameTextView goodNameLayout,
            android.widget.TextView tvSubtitle,
            com.melrevan.android.fresh.widget.price.GoodPriceLayoutHorizontal priceLayout,
            com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayout specialPriceLayout,
            android.widget.ImageView ivQrCode,
            android.widget.ImageView ivClose,
            android.widget.TextView btnShareCircle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutPoster = layoutPoster;
        this.ivGoodPic = ivGoodPic;
        this.goodNameLayout = goodNameLayout;
        this.tvSubtitle = tvSubtitle;
        this.priceLayout = priceLayout;
        this.specialPriceLayout = specialPriceLayout;
        this.ivQrCode = ivQrCode;
        this.ivClose = ivClose;
        this.btnShareCircle = btnShareCircle;
    }

    @NonNull
    public static FreshGoodShareFriendCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the poster is added to root. With false it is returned
        // unattached, root lending only layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_fresh_goods_share_friend_circle, root, attachToRoot);
    }

    @NonNull
    public static FreshGoodShareFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_fresh_goods_share_friend_circle, null, false);
    }

    public static FreshGoodShareFriendCircleBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
