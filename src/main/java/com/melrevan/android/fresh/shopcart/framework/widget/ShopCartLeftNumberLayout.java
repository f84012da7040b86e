/*
 * Shows a cart icon with a badge holding the total cart item count, and opens the cart screen when
 * tapped. While attached it is registered with the cart manager and the listener hub. Every cart
 * change notification recomputes the badge from CartCounter, and detaching unregisters from both.
 */
package com.melrevan.android.fresh.shopcart.framework.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.NumberLayoutBinding;

/**
 * 购物车落地页左边的购物车logo数量布局
 */
public class ShopCartLeftNumberLayout extends FrameLayout implements CartChangeListener {

    private NumberLayoutBinding binding;
    private OnClickListener clickListener;

    public ShopCartLeftNumberLayout(Context context) {
        this(context, null);
    }

    public ShopCartLeftNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_layout_left_cart_number, this, true);
        // The cart-opening handler is installed through super so it cannot be replaced: the
        // overridden setOnClickListener only stores an extra listener, which runs after the cart
        // activity is started.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                getContext().startActivity(new Intent(getContext(), FreshShopCartActivity.class));

                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener for the internal handler to call rather than replacing that handler;
        // passing null just drops the extra callback.
        clickListener = l;
    }

    public void setShopCartIconRes(@DrawableRes int res) {
        binding.ivShopCart.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(res));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CartManager.getInstance().onAttachedToShopCart(this);
        CartListenerHub.addListener(this);
        // Refreshes at once because cart changes made while detached were not delivered to this
        // view.
        onShopCartCount();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CartManager.getInstance().onDetachedFromShopCart(this);
        CartListenerHub.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionEnum cartAction, ShoppingCartEntity data) {
        onShopCartCount();
    }

    public void onShopCartCount() {
        int newCount = getShopCartCount();
        // Counts above 99 are capped in the text, e.g. 150 shows "99+" while 42 shows "42".
        binding.tvShopCartCount.setText(newCount > 99 ? "99+" : newCount + "");
        // A count of zero or less hides the badge entirely.
        binding.tvShopCartCount.setVisibility(newCount > 0 ? View.VISIBLE : View.GONE);
    }

    public int getShopCartCount() {
        return CartCounter.getTotalCount();
    }
}
