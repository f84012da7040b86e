/*
 * Shows the heart price on the cart page. It inflates its own layout and gives the text view to
 * the base class, whose updateHeartPrice fills it.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopCartHeartPriceBinding;

/**
 * 心动价展示(购物车页)
 *
 */
public class ShopCartHeartPriceLayout extends BaseHeartPriceLayout {

    private GpfPShopCartHeartPriceBinding binding;

    public ShopCartHeartPriceLayout(Context context) {
        super(context);
    }

    public ShopCartHeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout and attaches it to this view; binding is assigned only here, and
        // getHeartPriceTv reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpf_p_shop_cart_heart_price, this, true);
    }

    @Override
    public void showHeartPrice(DmFreshGoodBean bean) {
        // Delegates to the base class's updateHeartPrice with the second argument set to true.
        super.updateHeartPrice(bean, true);
    }

    @Override
    public TextView getHeartPriceTv() {
        return binding.tvHeartPrice;
    }

}
