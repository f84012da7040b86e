/*
 * Shows a shopping-cart heart price by inflating its own layout into itself and handing the base
 * class that layout's price text view, so the base class's update logic writes there.
 * showHeartPrice passes the good straight to updateHeartPrice with the flag set to true.
 */
package com.melrevan.android.fruit.biz.shopcart.widget.price;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopCartHeartPriceBinding;
import com.melrevan.android.fruit.biz.widget.heartprice.BaseHeartPriceLayout;

public class ShopCartHeartPriceLayout extends BaseHeartPriceLayout {
    private FbLayoutShopCartHeartPriceBinding binding;

    public ShopCartHeartPriceLayout(Context context) {
        this(context, null);
    }

    public ShopCartHeartPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout is attached to this view, and binding must exist before the base
        // class calls getHeartPriceTv.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.fb_layout_shop_cart_heart_price,
                this, true);
    }

    @Override
    public void showHeartPrice(DmFruitGoodBean goodBean) {
        super.updateHeartPrice(goodBean,true);
    }

    @Override
    protected TextView getHeartPriceTv() {
        return binding.priceTv;
    }
}
