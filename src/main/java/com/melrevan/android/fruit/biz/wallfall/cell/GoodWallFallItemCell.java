/*
 * Vertical waterfall cell for recommended goods that fills the shared FruitGoodBizHandler views
 * and adds two features of its own: a special-price countdown and a sensor page value chosen by
 * page index. showDmFruitGoodInfo(item, maxCount, pageIndex) first lets the base class bind the
 * good, then records the page index that getSensorPageValue reads, and then either starts the
 * countdown or hides it.
 */
package com.melrevan.android.fruit.biz.wallfall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbItemHomeWallfallGoodListBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

/**
 * 类描述：为你精选-竖瀑布item view
 */
public class GoodWallFallItemCell extends FruitGoodBizHandler<FbItemHomeWallfallGoodListBinding> {

    /**
     * Set on each bind; it is 0 until the first bind, and 0 maps to HOME_PICK_FOR_YOU.
     */
    private int mPageIndex;

    public GoodWallFallItemCell(Context context) {
        this(context, null);
    }

    public GoodWallFallItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCorner(AppContextHolder.INSTANCE.dip2px(6));
        // Turns on the price view's setNeedHandlerGuoQiePriceShow flag for this cell only;
        // GlobalSendWaterfallFlowItemCell does not set it.
        binding.goodPriceView.setNeedHandlerGuoQiePriceShow(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_item_home_wallfall_good_list;
    }


    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    public void showDmFruitGoodInfo(DmFruitGoodBean item, int maxCount, int pageIndex) {
        super.showDmFruitGoodInfo(item);
        this.mPageIndex = pageIndex;
        if (item.isStoreSpecialPrice() && isEnableSpecialPrice(item)) {
            // The countdown key joins the class simple name and the goods sn, so goods sn 1001
            // gives "GoodWallFallItemCell_1001"; the activity end time supplies the expiry.
            binding.specialPriceCountDown.setExpTime(String.format("%s_%s", GoodWallFallItemCell.class.getSimpleName(), item.getGoodsSn()),
                    item.getActivityEndTime(),
                    item.getGoodsSn());
        } else {
            binding.specialPriceCountDown.setVisibility(GONE);
        }
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        // Index 1 and index 2 map to their own page values; any other index, including 0 or a
        // negative one, falls back to HOME_PICK_FOR_YOU.
        switch (mPageIndex) {
            case 1:
                return SensorPageValue.HOME_WALL_FALL_ZDY_ONE;

            case 2:
                return SensorPageValue.HOME_WALL_FALL_ZDY_TWO;

            default:
                return SensorPageValue.HOME_PICK_FOR_YOU;
        }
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

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }


}
