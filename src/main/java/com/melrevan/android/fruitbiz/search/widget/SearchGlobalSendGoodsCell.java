/*
 * Shows one good in its own search layout. It hands the base good handler the label, image, name,
 * subtitle, price and buy views from the binding, and gives no sold-out view. showDmFruitGoodInfo
 * runs the base display and then decides whether the subtitle is visible. The list position is
 * stored separately through setPosition.
 */
package com.melrevan.android.fruitbiz.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchGlobalSendGoodsCellBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

public class SearchGlobalSendGoodsCell
        extends FruitGoodBizHandler<FbLayoutSearchGlobalSendGoodsCellBinding> {
    //用于记录记录在搜索结果列表的索引
    protected int mPosition;

    public SearchGlobalSendGoodsCell(Context context) {
        this(context, null);
    }

    public SearchGlobalSendGoodsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the results list
    }

    public void showDmFruitGoodInfo(boolean isSearchDm,DmFruitGoodBean goodBean) {
        super.showDmFruitGoodInfo(goodBean);
        // The subtitle shows only when isSearchDm is true and the subtitle text is non-empty; for
        // example, isSearchDm false hides it even when it has text. This runs after the base
        // display, so its visibility wins over any visibility the base call set.
        int visible = TextUtils.isEmpty(goodBean.getSubtitle())||!isSearchDm ? GONE : VISIBLE;
        getSubTitleTextView().setVisibility(visible);
    }

    /**
     * The position is not passed to showDmFruitGoodInfo here, so it is set only through this
     * separate call.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        return SensorPageValue.SEARCH_ACTIVITY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_search_global_send_goods_cell;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivGoodPic;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.tvSubTitle;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.goodPriceView;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        // The return type is narrowed to GoodBuyLayout, which is the type of the binding's buy
        // view.
        return binding.addCartView;
    }

    @Override
    protected View getSaleOutView() {
        // This layout has no sold-out view, so the base handler receives null.
        return null;
    }
}
