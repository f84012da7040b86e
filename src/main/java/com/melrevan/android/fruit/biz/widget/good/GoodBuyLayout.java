/*
 * Buy control on a product card: it shows either a more-specs button or an add-to-cart icon, grey
 * when the product is truly sold out, plus a cart-count badge. showGoodBuy stores the bean and
 * redraws everything from it. While attached, the view is registered as a cart listener, so every
 * cart change and every re-attach redraws from the stored bean.
 */
package com.melrevan.android.fruit.biz.widget.good;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodBuyBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;

/**
 * @desc    商品购买的总UI布局
 */
public class GoodBuyLayout extends FrameLayout implements ShopCartChangeListener {

    private FbLayoutGoodBuyBinding binding;

    // 标记是否禁用更多规格切换
    private boolean disableShowMoreSpec;

    private DmFruitGoodBean goodBean;

    public GoodBuyLayout(Context context) {
        this(context, null);
    }

    public GoodBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fb_layout_good_buy, this, true );
    }

    /**
     * Takes effect on the next showGoodBuy, which also runs on re-attach and on cart changes; when
     * true, multi-spec goods show the plain add-cart icon.
     */
    public void setDisableShowMoreSpec(boolean disableShowMoreSpec) {
        this.disableShowMoreSpec = disableShowMoreSpec;
    }

    public void showGoodBuy(DmFruitGoodBean goodBean) {
        this.goodBean = goodBean;
        // 是否要展示按钮（加号,规格）
        if (goodBean.isMoreSpecGoods() && !disableShowMoreSpec) {
            if (binding.moreSpecView.getVisibility() != VISIBLE) {
                binding.moreSpecView.setVisibility(VISIBLE);
            }
            if (binding.addCartImageView.getVisibility() != GONE) {
                binding.addCartImageView.setVisibility(GONE);
            }
            // The specs button gets a new rounded background on each call: two equal grey stops
            // when sold out, a green gradient otherwise, with a 12 dp corner radius.
            GradientDrawable gradientDrawable = new GradientDrawable();
            int[] colors = new int[2];
            if (FruitGoodBizHandler.isRealSellOut(goodBean)) {
                colors[0] = AppContextHolder.INSTANCE.getColor(R.color.color_cccccc);
                colors[1] = AppContextHolder.INSTANCE.getColor(R.color.color_cccccc);
            } else {
                colors[0] = AppContextHolder.INSTANCE.getColor(R.color.color_3ea965);
                colors[1] = AppContextHolder.INSTANCE.getColor(R.color.color_34B764);
            }
            gradientDrawable.setColors(colors);
            gradientDrawable.setCornerRadius(AppContextHolder.INSTANCE.dip2px(12));
            binding.moreSpecView.setBackground(gradientDrawable);
        } else {
            if (binding.moreSpecView.getVisibility() != GONE) {
                binding.moreSpecView.setVisibility(GONE);
            }
            if (binding.addCartImageView.getVisibility() != VISIBLE) {
                binding.addCartImageView.setVisibility(VISIBLE);
            }
            if (FruitGoodBizHandler.isRealSellOut(goodBean)) {
                binding.addCartImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_icon_gray_add_cart));
            } else {
                binding.addCartImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_icon_green_add_cart));
            }
        }
        // 是否售罄了
        if (FruitGoodBizHandler.isRealSellOut(goodBean)) {
            // Sets the enabled state of this layout itself; child views keep their own state.
            setEnabled(false);
        } else {
            setEnabled(true);
        }

        // 是否有数量加角标
        int count = ShopCartManager.getInstance().findCount(this.goodBean);
        // Count comes from the cart manager for the stored bean: 0 hides the badge, 1 to 99 is
        // shown as is, and 100 or more shows 99+.
        binding.cartCountTextView.setText(count > 99 ? "99+" : (count + ""));
        binding.cartCountTextView.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed on detach; on re-attach the stored bean is
        // redrawn to pick up cart changes made while detached.
        ShopCartManager.addListener(this);
        if (this.goodBean != null) {
            showGoodBuy(this.goodBean);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShopCartManager.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType actionType, ShoppingCartListEntity shopCartData) {
        // Any cart change redraws, whatever the action type or product.
        if (this.goodBean != null) {
            showGoodBuy(this.goodBean);
        }
    }
}
