package com.melrevan.android.good.api.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.fresh.provider.FreshPaySuccessGoodsFragment;
import com.melrevan.android.fruit.biz.widget.OrderInfoProvideMineLayout;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * The goods parts one business module offers the others: the next-day goods shown on the
 * payment success page, putting next-day goods back in their cart, and the mine page's order strip.
 */
public class GoodsFragmentProvider {

    private static final GoodsFragmentProvider INSTANCE = new GoodsFragmentProvider();

    public static GoodsFragmentProvider get() {
        return INSTANCE;
    }

    /** The order-count strip (by order state) shown on the mine page. */
    public BannerContainer getOrderInfoLayout(FragmentActivity activity) {
        return new OrderInfoProvideMineLayout(activity);
    }

    /** The next-day goods recommended under the payment result. */
    public Fragment freshPaySuccessGoodsFragment(FragmentActivity activity) {
        return new FreshPaySuccessGoodsFragment();
    }

    /**
     * Adds each goods with its count to the next-day cart, one after another on the previous one's answer
     * (the cart keeps the answer that lands last, so adds sent together could leave an older cart);
     * onDone runs once the cart has answered every one, those it refused (an order's gift, not on sale by itself) included.
     */
    public void buyAgain(Context context, List<DmFreshGoodBean> goods, Runnable onDone) {
        if (goods == null || goods.isEmpty()) {
            if (onDone != null) onDone.run();
            return;
        }
        ShopGoodRequest request = ShopGoodRequest.builder().context(context).dmFreshGoodBean(goods.get(0)).build();
        CartManager.getInstance().addN(request, () -> buyAgain(context, goods.subList(1, goods.size()), onDone));
    }
}
