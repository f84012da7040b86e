/*
 * Single-row goods cell that fills in the hooks of CompositeSensorHandler. It returns its layout
 * id and the label, cover, name, price, buy and sold-out views taken from the binding field the
 * base class provides, and returns no subtitle view.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodRowBinding;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

/**
 *
 * description: 单行商品信息布局
 */

public class SingleColumnGoodCell extends CompositeSensorHandler<FbLayoutCompositeGoodRowBinding> {

    public SingleColumnGoodCell(Context context) {
        // Delegates with null attributes so that both constructors apply the same corner setup.
        this(context,null);
    }

    public SingleColumnGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置边角数据
        setCorner(AppContextHolder.INSTANCE.dip2px(6f));
    }

    @Override
    protected int getLayoutId() {
        // The layout must generate FbLayoutCompositeGoodRowBinding, the binding type this class
        // passes to its base class.
        return R.layout.fb_layout_composite_good_row;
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
        // This cell supplies no subtitle view, so the base class gets null for it.
        return null;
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
        // The sold-out view is the ivSellOut image in the row layout.
        return binding.ivSellOut;
    }
}
