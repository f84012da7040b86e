/*
 * A price row used for items in the multi-spec popup. It plugs into BaseGoodPriceBizHandler by
 * supplying the layout id and handing the base handler the bound line-price, heart-price and
 * member-price views. It also extends showPrice so that, once the base rendering is done, the
 * new-customer tag shows or hides based on the good.
 */
package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceHorizontalMorespecpopupBinding;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.ui.text.RTextView;

/**
 * 多规格菜单的商品价格内容item的UI
 */
public class MoreSpecPopupGoodPriceHorizontalUI extends BaseGoodPriceBizHandler<FbLayoutGoodPriceHorizontalMorespecpopupBinding> {

    public MoreSpecPopupGoodPriceHorizontalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_good_price_horizontal_morespecpopup;
    }

    @Override
    public void showPrice(final DmFruitGoodBean good) {
        // The base rendering runs first, and then the tag visibility is set from
        // isNewCustomerAvailable.
        super.showPrice(good);
        binding.newCustomerTag.setVisibility(good.isNewCustomerAvailable() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RTextView getLinePriceTv() {
        // Hands the base handler this layout's line-price view; the two getters below do the same
        // for the heart-price and member-price views.
        return binding.linePriceTv;
    }

    @Override
    protected BaseHeartPriceLayout getHeartPriceTv() {
        return binding.heartPriceLayout;
    }

    @Override
    protected RTextView getMemberPriceTv() {
        return binding.memberPriceTv;
    }
}
