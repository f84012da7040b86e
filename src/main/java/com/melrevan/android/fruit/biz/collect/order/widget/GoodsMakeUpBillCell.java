/*
 * Adapts the shared goods-card handler to the make-up-bill cell layout. The parent takes the
 * layout from getLayoutId and exposes its generated binding. Each override then returns one view
 * from that binding, so the parent can fill the label, cover image, name, price, buy control and
 * sold-out state without knowing this layout.
 */
package com.melrevan.android.fruit.biz.collect.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodMakeupBillCellBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

public class GoodsMakeUpBillCell extends FruitGoodBizHandler<FbLayoutGoodMakeupBillCellBinding> {

    public GoodsMakeUpBillCell(Context context) {
        this(context, null);
    }

    public GoodsMakeUpBillCell(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_good_makeup_bill_cell;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.goodLabelView;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivGoodPic;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodNameView;
    }

    /**
     * This cell supplies no subtitle view, so the parent receives null here.
     */
    @Override
    protected TextView getSubTitleTextView() {
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler<?> getGoodPriceView() {
        return binding.goodPriceView;
    }

    /**
     * The buy layout is what the parent gets when it asks for the add-to-cart view.
     */
    @Override
    protected GoodBuyLayout getAddCartView() {

        return binding.goodBuyLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

}
