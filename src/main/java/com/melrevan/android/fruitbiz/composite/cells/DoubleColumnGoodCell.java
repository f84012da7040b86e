/*
 * A goods card for a two-column layout with 6dp rounded corners. It plugs into the
 * CompositeSensorHandler base by supplying its layout id and, through one getter each, the views
 * from that layout: the label, cover image, name, price view, buy layout and sold-out view. No
 * subtitle view is supplied.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodColumnBinding;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

public class DoubleColumnGoodCell extends CompositeSensorHandler<FbLayoutCompositeGoodColumnBinding> {


    public DoubleColumnGoodCell(Context context) {
        this(context, null);
    }

    public DoubleColumnGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置圆角
        setCorner(AppContextHolder.INSTANCE.dip2px(6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_composite_good_column;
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
    protected GoodBuyLayout getAddCartView() {
        // The buy layout is returned under its own GoodBuyLayout type. The GoodColumnLayout2 card
        // returns the same kind of view as a plain View.
        return binding.goodBuyLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

}
