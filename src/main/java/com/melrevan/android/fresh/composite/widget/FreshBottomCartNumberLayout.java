/*
 * Frame layout that inflates the bottom cart-number layout into itself, sets the composite
 * shop-cart icon and asks the cart info view to show its data.
 */
package com.melrevan.android.fresh.composite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshBottomCartNumberLayoutBinding;

public class FreshBottomCartNumberLayout extends FrameLayout {


    FreshBottomCartNumberLayoutBinding binding;

    /**
     * This constructor inflates nothing, so binding stays null and the view has no children; only
     * the attribute constructor used for XML inflation builds the content.
     */
    public FreshBottomCartNumberLayout(Context context) {
        super(context);
    }

    public FreshBottomCartNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gpf_layout_bottom_cart_number,
                this, true);
        binding.shopCartIconView.setShopCartIconRes(R.mipmap.gpf_p_composite_shop_cart);
        binding.cartInfoView.showCartInfo();
    }

}
