/*
 * Shows a cart icon with a count badge that opens ShopCartActivity when tapped. While attached to
 * a window it is registered with ShopCartManager and listens to CartDataStore, refreshing the
 * badge on every cart change and once on attach. The badge reads ShopCartManager's product count,
 * shows "99+" above 99, and hides at zero.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutLeftCardNumberBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;

public class LeftCardNumberLayout extends FrameLayout implements ShopCartChangeListener {
    /**
     * External listener, run after the cart screen has been started.
     */
    private OnClickListener clickListener;
    private FbLayoutLeftCardNumberBinding binding;

    public LeftCardNumberLayout(Context context) {
        this(context, null);
    }

    public LeftCardNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_left_card_number, this, true);
        // super is used because this class's own setOnClickListener only stores the caller's
        // listener, so opening the cart can't be replaced.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                context.startActivity(new Intent(context, ShopCartActivity.class));
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Hides the whole layout, not just the badge, based on the count the caller passes.
     */
    public void checkVisibility(int count) {
        super.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setShopCartIconRes(int id) {
        binding.ivShopCart.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(id));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ShopCartManager.getInstance().onAttachedToShopCart(this);
        CartDataStore.getInstance().addListener(this);
        // Refreshes at once so the badge is right even before any change event arrives.
        onShopCartCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShopCartManager.getInstance().onDetachedFromShopCart(this);
        // Removal mirrors the registration in onAttachedToWindow, so the store stops calling a
        // detached view.
        CartDataStore.getInstance().removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType cartActionType, ShoppingCartListEntity entity) {
        onShopCartCount();
    }

    private void onShopCartCount() {
        int shopCartCount = getShopCartCount();
        // 150 shows "99+", 7 shows "7"; at 0 the badge is hidden below.
        binding.tvCount.setText(shopCartCount > 99 ? "99+" : (shopCartCount + ""));
        binding.tvCount.setVisibility(shopCartCount > 0 ? VISIBLE : GONE);
    }

    public int getShopCartCount() {
        return ShopCartManager.getInstance().getCartProCount();
    }
}
