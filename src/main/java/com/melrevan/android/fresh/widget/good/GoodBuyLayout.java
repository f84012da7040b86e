/*
 * Add-to-cart control for a product row. It shows either a cart icon with a count badge or a
 * number-only box, depending on a style read from XML attributes, and passes taps to an
 * OnShopCartAddSubListener. While attached to a window it is registered with CartListenerHub, and
 * each cart change re-renders it with the last bean given to showGoodBuy, so the count follows
 * cart updates. A sold-out bean disables the view and greys its button, and both tap methods then
 * return without calling the listener.
 */
package com.melrevan.android.fresh.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GoodBuyLayoutBinding;

/**
 * 商品购买选项View
 */
public class GoodBuyLayout extends SuperLinearLayout implements CartChangeListener {
    private GoodBuyLayoutBinding binding;
    private DmGoodBaseBean goodBean;
    /**
     * The default is used when no attribute is set, and it is overwritten by the constructor from
     * the XML value.
     */
    private GoodBuyStyle buyStyle = GoodBuyStyle.CART_NUMBER;
    private OnShopCartAddSubListener cartListener;

    public GoodBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gpf_GoodBuyLayout);
        // The style is stored in XML as an enum ordinal, and fromOrdinal maps any unknown value
        // back to CART_NUMBER.
        int ordinal = typedArray.getInt(R.styleable.gpf_GoodBuyLayout_gpf_buy_style, GoodBuyStyle.CART_NUMBER.ordinal());
        typedArray.recycle();
        setGoodBuyStyle(GoodBuyStyle.fromOrdinal(ordinal));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpf_p_widget_layout_goodbuy, this, true);

        // Gives the inflated layout's binding a reference to this view.
        binding.setGoodBuyLayout(this);
    }

    public GoodBuyLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so a detached row is not refreshed by cart
        // changes.
        CartListenerHub.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CartListenerHub.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionEnum actionEnum, ShoppingCartEntity shoppingCartEntity) {
        // Re-renders from the stored bean; it returns at once until showGoodBuy has received a
        // non-null bean.
        showGoodBuy(goodBean);
    }

    public void showGoodBuy(DmGoodBaseBean goodBean) {
        if (goodBean == null) {
            return;
        }

        this.goodBean = goodBean;

        // The count is looked up fresh on each call, so the shown number reflects the cart at that
        // moment.
        int count = CartCounter.findCount(goodBean);
        if (buyStyle == GoodBuyStyle.CART_NUMBER) {
            showCartNumber(count);
        } else if (buyStyle == GoodBuyStyle.TV_NUMBER) {
            showTvNumber(count);
        }

        // A new two-colour gradient with 12dp corners is built on each call: grey when sold out,
        // green otherwise. It becomes the number box background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] pressColors = new int[2];
        if (FreshGoodBizHandler.isRealSellOut(goodBean)) {
            // 售罄时
            binding.addCartImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_p_btn_gray_add_cart));
            pressColors[0] = AppContextHolder.INSTANCE.getColor(R.color.color_cccccc);
            pressColors[1] = AppContextHolder.INSTANCE.getColor(R.color.color_cccccc);

            // addGood2Cart and addGood2CartTv check this enabled flag before calling the listener.
            setEnabled(false);
        } else {
            binding.addCartImageView.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(R.mipmap.gpf_btn_add_cart));
            pressColors[0] = AppContextHolder.INSTANCE.getColor(R.color.color_3ea965);
            pressColors[1] = AppContextHolder.INSTANCE.getColor(R.color.color_34B764);

            setEnabled(true);
        }
        gradientDrawable.setColors(pressColors);
        gradientDrawable.setCornerRadius(AppContextHolder.INSTANCE.dip2px(12f));
        binding.numberView.setBackground(gradientDrawable);
    }

    private void showCartNumber(int number) {
        if (binding.numberView.getVisibility() != GONE) {
            binding.numberView.setVisibility(GONE);
        }
        // 购物车
        if (binding.addCartImageView.getVisibility() != VISIBLE) {
            binding.addCartImageView.setVisibility(VISIBLE);
        }
        // Counts above 99 show as 99+, and zero hides the badge. For example, 120 shows 99+, while
        // 0 leaves the text at 0 but hides it.
        binding.cartCountView.setText(number > 99 ? "99+" : "" + number);
        int visible = number == 0 ? GONE : VISIBLE;
        if (binding.cartCountView.getVisibility() != visible) {
            binding.cartCountView.setVisibility(visible);
        }
    }

    private void showTvNumber(int number) {
        // 商品数量
        if (binding.addCartImageView.getVisibility() != INVISIBLE) {
            // INVISIBLE rather than GONE, so the icon keeps its layout space while the number box
            // is shown.
            binding.addCartImageView.setVisibility(INVISIBLE);
        }
        if (binding.numberView.getVisibility() != VISIBLE) {
            binding.numberView.setVisibility(VISIBLE);
        }
        binding.cartCountView.setText(number > 99 ? "99+" : "" + number);
        int visible = number == 0 ? GONE : VISIBLE;
        if (binding.cartCountView.getVisibility() != visible) {
            binding.cartCountView.setVisibility(visible);
        }
    }

    public void setOnShopCartAddSubListener(OnShopCartAddSubListener cartAddSubListener) {
        cartListener = cartAddSubListener;
    }

    public final void addGood2Cart(View view) {
        if (!isEnabled()) {
            return;
        }

        if (cartListener != null) {
            cartListener.onAddGoods2Cart(view);
        }
    }

    public final void addGood2CartTv(View view) {
        if (!isEnabled()) {
            return;
        }

        if (cartListener != null) {
            // Passes the cart icon instead of the tapped view, so the listener receives the same
            // view whichever style is in use.
            cartListener.onAddGoods2Cart(binding.addCartImageView);
        }
    }

    public void setGoodBuyStyle(GoodBuyStyle buyStyle) {
        this.buyStyle = buyStyle;
    }

    public interface OnShopCartAddSubListener {
        void onAddGoods2Cart(View view);
    }

    public enum GoodBuyStyle {
        CART_NUMBER,// 显示购物车
        TV_NUMBER;// 只显示数字

        /**
         * A linear scan over the constants; any ordinal with no match returns CART_NUMBER.
         */
        static GoodBuyStyle fromOrdinal(int ordinal) {
            for (GoodBuyStyle buyStyle : values()) {
                if (buyStyle.ordinal() == ordinal) {
                    return buyStyle;
                }
            }
            return CART_NUMBER;
        }
    }
}
