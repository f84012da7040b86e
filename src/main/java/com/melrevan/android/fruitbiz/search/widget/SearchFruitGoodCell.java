/*
 * Shows one search-result good in its own layout. It hands the base good handler the label, image,
 * name, subtitle, price, add-to-cart and sold-out views from the binding, and reports the search
 * page as the page value. Callers use showDmFruitGoodInfo with a position. That method runs the
 * base display, records the position, and then either starts a special-price countdown or hides
 * it.
 */
package com.melrevan.android.fruitbiz.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchFruitGoodCellBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

/**
 * 搜索商品widget
 */
public class SearchFruitGoodCell
        extends FruitGoodBizHandler<FbLayoutSearchFruitGoodCellBinding> {

    //记录商品在列表位置
    protected int mPosition;

    public SearchFruitGoodCell(Context context) {
        this(context, null);
    }

    public SearchFruitGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the results list
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_search_fruit_good_cell;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    @Override
    protected SensorPageValue getSensorPageValue() {
        // Every good shown by this cell is reported under the search activity page value.
        return SensorPageValue.SEARCH_ACTIVITY;
    }


    public void showDmFruitGoodInfo(DmFruitGoodBean goodBean, int position) {
        super.showDmFruitGoodInfo(goodBean);
        mPosition = position;
        //门店特价商品显示活动倒计时
        if (goodBean.isStoreSpecialPrice() && isEnableSpecialPrice(goodBean)){
            // The timer key joins the class name and the position, so position 4 gives
            // SearchFruitGoodCell_4 and each list slot keeps its own key; the activity end time
            // and goods serial number are passed with it.
            binding.specialPriceTimeView.setExpTime(
                    String.format("%s_%d","SearchFruitGoodCell",position),
                    goodBean.getActivityEndTime(),
                    goodBean.getGoodsSn());
        }else{
            binding.specialPriceTimeView.setVisibility(GONE);
        }
    }

    @Override
    protected View getAddCartView() {
        return binding.addCartView;
    }

    @Override
    protected View getSaleOutView() {
        return binding.tvSellOut;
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
}
