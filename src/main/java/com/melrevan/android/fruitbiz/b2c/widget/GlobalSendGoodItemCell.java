/*
 * A list cell that shows one global direct-mail good. The base handler does the filling, and this
 * class tells it which view in its own layout serves each role: label, cover, name, subtitle,
 * price and buy control. It also adds a caller-controlled switch for the subtitle and stores a
 * position and a left index set from outside.
 */
package com.melrevan.android.fruitbiz.b2c.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemB2cGlobalSendListBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

/**
 * 一个展示B2C全球直邮商品信息的视图控件
 */
public class GlobalSendGoodItemCell extends FruitGoodBizHandler<FbItemB2cGlobalSendListBinding> {

    /**
     * Only the setters below write these values; nothing in this class reads them.
     */
    protected int mPosition, leftIndex;

    public GlobalSendGoodItemCell(Context context) {
        this(context, null);
    }

    public GlobalSendGoodItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the goods list
    }

    /**
     * Runs after the base call, so this line sets the subtitle's final visibility. The subtitle is
     * visible only when showSubtitle is true and the subtitle is non-empty; for example, true with
     * an empty subtitle gives GONE.
     */
    public void showDmFruitGoodInfo(boolean showSubtitle, DmFruitGoodBean goodInfo) {
        super.showDmFruitGoodInfo(goodInfo);
        getSubTitleTextView().setVisibility(!TextUtils.isEmpty(goodInfo.getSubtitle()) && showSubtitle?VISIBLE:GONE);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_item_b2c_global_send_list;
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
    protected BaseGoodPriceBizHandler<?> getGoodPriceView() {
        return binding.goodPriceView;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    /**
     * This cell supplies no sold-out view, so the base class gets null here.
     */
    @Override
    protected View getSaleOutView() {
        return null;
    }
}
