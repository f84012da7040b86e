/*
 * Exposes the goods detail screen's views as final fields: a nested scroll view, a banner with its
 * page indicator text, the header, service and info layouts, a picture header, an image container,
 * a footer text and the bottom menu. The protected constructor stores all ten once, in parameter
 * order. The static methods create the binding by inflating the activity layout, or find it on an
 * existing root through DataBindingUtil. Callers then fill each section through its field.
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
 * Binding of layout gpf_p_detail_activity_fresh_goods_detail.xml:
 * the views the code reaches by field.
 */
public abstract class FreshGoodsDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.melrevan.android.appui.scroll.SuperNestedScrollView scrollView;

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.widget.TextView pageIndicatorText;

    @NonNull
    public final com.melrevan.android.fresh.detail.widget.FreshGoodsDetailHeaderLayout goodsInfoView;

    @NonNull
    public final com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout deadlineInfoView;

    @NonNull
    public final com.melrevan.android.fresh.detail.widget.FreshGoodsInfoLayout freshGoodInfoView;

    @NonNull
    public final android.widget.TextView detailPicHeader;

    @NonNull
    public final com.melrevan.android.good.api.bigbitmap.ImageViewContainer detailPicListView;

    @NonNull
    public final android.widget.TextView footerView;

    /**
     * Typed as FreshGoodBottomMenuLayout, the same class FreshGoodBottomMenuBinding takes through
     * its setter variable.
     */
    @NonNull
    public final com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout bottomMenu;

    /**
     * Each parameter goes to the field of the same name. pageIndicatorText, detailPicHeader and
     * footerView are all TextViews, so swapping them would still compile.
     */
    protected FreshGoodsDetailBinding(Object bindingComponent, View root, int localFieldCount,
            com.melrevan.android.appui.scroll.SuperNestedScrollView scrollView,
            com.youth.banner.Banner banner,
            android.widget.TextView pageIndicatorText,
            com.melrevan.android.fresh.detail.widget.FreshGoodsDetailHeaderLayout goodsInfoView,
            com.melrevan.android.fresh.detail.widget.FreshGoodsServiceLayout deadlineInfoView,
            com.melrevan.android.fresh.detail.widget.FreshGoodsInfoLayout freshGoodInfoView,
            android.widget.TextView detailPicHeader,
            com.melrevan.android.good.api.bigbitmap.ImageViewContainer detailPicListView,
            android.widget.TextView footerView,
            com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout bottomMenu) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.banner = banner;
        this.pageIndicatorText = pageIndicatorText;
        this.goodsInfoView = goodsInfoView;
        this.deadlineInfoView = deadlineInfoView;
        this.freshGoodInfoView = freshGoodInfoView;
        this.detailPicHeader = detailPicHeader;
        this.detailPicListView = detailPicListView;
        this.footerView = footerView;
        this.bottomMenu = bottomMenu;
    }

    @NonNull
    public static FreshGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the screen to root. False returns it detached, with root only
        // lending layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_activity_fresh_goods_detail, root, attachToRoot);
    }

    @NonNull
    public static FreshGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_detail_activity_fresh_goods_detail, null, false);
    }

    public static FreshGoodsDetailBinding bind(@NonNull View view) {
        // Returns the binding already stored on the root or creates one. It throws when the view
        // is not the root of a data-bound layout.
        return DataBindingUtil.bind(view);
    }
}
