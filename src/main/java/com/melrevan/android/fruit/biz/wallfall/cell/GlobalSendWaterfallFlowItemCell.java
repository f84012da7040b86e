/*
 * Waterfall-list cell for globally shipped goods: it gives the FruitGoodBizHandler base class its
 * layout id, the bound label, cover, name, subtitle, price and buy views, and one fixed sensor
 * page value through these overrides. Unlike GoodWallFallItemCell, it reports no sold-out view,
 * and its page value does not depend on any index.
 */
package com.melrevan.android.fruit.biz.wallfall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemB2cGlobalSendWaterfallflowListBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

/**
 * 瀑布流item
 */
public class GlobalSendWaterfallFlowItemCell extends FruitGoodBizHandler<FbItemB2cGlobalSendWaterfallflowListBinding> {

    public GlobalSendWaterfallFlowItemCell(Context context) {
        this(context, null);
    }

    public GlobalSendWaterfallFlowItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // binding is already filled in by the base constructor at this point; the 6 dp corner
        // radius is converted to pixels for the current screen density.
        setCorner(AppContextHolder.INSTANCE.dip2px(6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_item_b2c_global_send_waterfallflow_list;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        return SensorPageValue.HOME_WALL_FALL_GLOBAL_SEND;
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
        return binding.goodBuyLayout;
    }

    /**
     * Returns null, so this cell hands the base class no sold-out view.
     */
    @Override
    protected View getSaleOutView() {
        return null;
    }
}
