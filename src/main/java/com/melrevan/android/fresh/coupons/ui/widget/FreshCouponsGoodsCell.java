/*
 * Connects the coupon-applicable goods list item layout to the shared goods-cell base handler.
 * Each getter override gives the base class one view from the generated binding: the cover and
 * label images, name, subtitle, label container, add-to-cart button, price layout and sold-out
 * view. COUPON_GOOD_LIST is reported as the referrer page for this list.
 */
package com.melrevan.android.fresh.coupons.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPCouponsItemCouponsGoodsLayoutBinding;

/**
 * <pre>
 *     desc   : 适用优惠券商品列表
 * </pre>
 */
public class FreshCouponsGoodsCell extends FreshGoodBizHandler<GpfPCouponsItemCouponsGoodsLayoutBinding> {

    public FreshCouponsGoodsCell(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Must stay the layout that GpfPCouponsItemCouponsGoodsLayoutBinding is generated from,
        // since every getter below reads fields of that binding.
        return R.layout.gpf_p_coupons_item_coupons_goods_layout;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.COUPON_GOOD_LIST;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover image and the label image both come from the same goodCover widget, not from
        // separate views in the layout.
        return binding.goodCover.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodCover.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.addCart;
    }

    @Override
    protected BaseGoodPriceHandler<?> getGoodPriceLayout() {
        return binding.goodPrice;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOut;
    }

    /**
     * Adds no behaviour beyond the base call, and carries the click-event metadata for the
     * add-to-cart tap; deleting the override would also drop that annotation.
     */
    @AppClickEvent(eventCode = "241900001", eventName = "加入购物车", screenCode = "2419", screenName = "优惠券适用商品列表页")
    @Override
    public void onAddGoods2Cart(View view) {
        super.onAddGoods2Cart(view);
    }
}
