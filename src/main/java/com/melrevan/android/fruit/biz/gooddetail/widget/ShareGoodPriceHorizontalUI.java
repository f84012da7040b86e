/*
 * Shows a good's prices in a horizontal layout by extending BaseGoodPriceBizHandler over a
 * data-binding layout. The getters give the base class its line-price, heart-price and
 * member-price views. showPrice first lets the base class fill those views. It then shows the
 * special-price sub-layout, with the activity price and the effective order goods number, only
 * when FruitGoodBizHandler allows a special price for the good.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShareGoodPriceHorizontalBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.ui.text.RTextView;

public class ShareGoodPriceHorizontalUI extends BaseGoodPriceBizHandler<FbLayoutShareGoodPriceHorizontalBinding> {

    public ShareGoodPriceHorizontalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected int getLayoutId() {
        return R.layout.fb_layout_share_good_price_horizontal;
    }

    @Override public void showPrice(DmFruitGoodBean goodBean) {
        // The base class fills the shared price views first. Only then is the special-price part
        // decided for the same good.
        super.showPrice(goodBean);
        if (FruitGoodBizHandler.isEnableSpecialPrice(goodBean)) {
            binding.specialPriceLayout.showSpecialPrice(goodBean.getActivityPrice(), goodBean.getEffectOrderGoodsNumber());
        } else {
            // When no special price applies, the layout is hidden, so a special price from an
            // earlier good is not left on screen.
            binding.specialPriceLayout.hide();
        }
    }

    @Override protected RTextView getLinePriceTv() {
        return binding.linePriceTv;
    }

    @Override protected BaseHeartPriceLayout getHeartPriceTv() {
        return binding.heartPriceTv;
    }

    @Override protected RTextView getMemberPriceTv() {
        return binding.memberPriceTv;
    }
}
