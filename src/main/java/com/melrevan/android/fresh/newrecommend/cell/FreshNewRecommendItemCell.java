/*
 * Row view for one newly recommended good, built on FreshGoodBizHandler. It supplies the layout id
 * and hands the base class the views from its data binding: cover and label images, name,
 * subtitle, label container, add-to-cart layout, price layout and sold-out view. It reports
 * NEW_GOODS_RECOMMEND as its referrer page value. Its two click overrides only call super and add
 * @AppClickEvent annotations carrying this screen's codes, so click handling itself stays in the
 * base class. Changing a getter here changes which view the base class fills or wires for every
 * row of the list.
 */
package com.melrevan.android.fresh.newrecommend.cell;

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
import com.melrevan.android.vegetables.biz.databinding.FreshNewRecommendItemCellBinding;

/**
 * 新品推荐单元
 *
 */
public class FreshNewRecommendItemCell extends FreshGoodBizHandler<FreshNewRecommendItemCellBinding> {


    public FreshNewRecommendItemCell(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_item_new_recommend_cell;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.NEW_GOODS_RECOMMEND;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover and label images both come from the same layoutFreshGoodImage child view.
        return binding.layoutFreshGoodImage.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.layoutFreshGoodImage.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.tvGoodSubTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.llLabelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.layoutFreshCartBuy;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.layoutGoodPrice;
    }

    @Override
    protected View getSaleOutView() {
        return binding.llSaleOut;
    }

    /*==============================================*
     *  覆写点击处理
     *==============================================*/

    @Override
    @AppClickEvent(eventCode = "2101500002",
            eventName = "加入购物车",
            screenCode = "21015",
            screenName = "次日达新品推荐")
    public void onAddGoods2Cart(View view) {
        // Same behaviour as the base class; the add-to-cart and item-click annotations share a
        // screen code and differ only in event code and name.
        super.onAddGoods2Cart(view);
    }

    @Override
    @AppClickEvent(eventCode = "2101500001",
            eventName = "新品商品",
            screenCode = "21015",
            screenName = "次日达新品推荐")
    protected void onItemClick(View v) {
        super.onItemClick(v);
    }
}
