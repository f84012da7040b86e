/*
 * A goods card variant with 4dp rounded corners. Like DoubleColumnGoodCell, it plugs into the
 * CompositeSensorHandler base with a layout id and one getter per view, and supplies no subtitle
 * view. It differs in two ways: the buy layout is set to disable showing more specs, and it is
 * made visible again after every showDmFruitGoodInfo call. It is also handed to the base as a
 * plain View.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodColumn2Binding;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

public class GoodColumnLayout2 extends CompositeSensorHandler<FbLayoutCompositeGoodColumn2Binding> {

    public GoodColumnLayout2(Context context) {
        this(context, null);
    }

    public GoodColumnLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置4dp圆角
        setCorner(AppContextHolder.INSTANCE.dip2px(4));
        // This runs in the constructor after super(), when binding is already available.
        binding.goodBuyLayout.setDisableShowMoreSpec(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_composite_good_column2;
    }

    @Override
    public void showDmFruitGoodInfo(DmFruitGoodBean dmFruitGoodBean, boolean isRefreshPrice) {
        // The base display runs first, then the buy layout is forced visible. Whatever visibility
        // the base call leaves is therefore overridden on every refresh, whether or not
        // isRefreshPrice is set.
        super.showDmFruitGoodInfo(dmFruitGoodBean, isRefreshPrice);
        binding.goodBuyLayout.setVisibility(View.VISIBLE);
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
        // This layout has no subtitle, so null is returned.
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.goodPriceView;
    }

    @Override
    protected View getAddCartView() {
        return binding.goodBuyLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

}
