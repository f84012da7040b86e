/*
 * Single shared instance whose methods start coupon goods lists, goods details, the cart and order
 * confirmation, or return a new home fragment. Most methods hand off to a static start helper of
 * the target page. startGoodsDetailsActivity builds its own intent with the extras goodSn,
 * takeawayAttr and referrer.
 */
package com.melrevan.android.router.goods;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.fresh.coupons.ui.FreshCouponsAvailableGoodsListActivity;
import com.melrevan.android.fresh.detail.ui.GoodDetailLauncher;
import com.melrevan.android.fresh.main.FreshMainFragment;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.project.confirm.order.FruitConfirmOrderActivity;
import com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity;

/**
 * 商品与优惠券相关页面：券可用商品列表、商品详情、购物车、确认订单、次日达首页。
 */
public class FreshCouponNavigator {
    /**
     * Created eagerly; it holds no state, so one instance is enough.
     */
    private static final FreshCouponNavigator INSTANCE = new FreshCouponNavigator();

    private FreshCouponNavigator() {
    }

    public static FreshCouponNavigator get() {
        return INSTANCE;
    }

    /**
     * 及时达：该券可用的商品列表。
     */
    public void startFruitCouponGoodsListActivity(Context context, String couponCode) {
        FruitCouponGoodsListActivity.start(context, couponCode);
    }

    /**
     * 次日达：该券可用的商品列表。
     */
    public void startFreshCouponsAvailableGoodsListActivity(Context context, String couponCode) {
        FreshCouponsAvailableGoodsListActivity.start(context, couponCode);
    }

    /**
     * 次日达商品详情；goodsSn 可为 null。
     */
    public void startFreshGoodsDetailActivity(Context context, String goodsId, String goodsSn) {
        // Opened with ReferrerPageValue.NONE as the referrer page.
        GoodDetailLauncher.launcher(context, goodsId, goodsSn, ReferrerPageValue.NONE);
    }

    /**
     * 及时达商品详情。
     */
    public void startGoodsDetailsActivity(Context context, String goodsSn, String takeawayAttr) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The detail page receives the goods number under the key goodSn.
        intent.putExtra("goodSn", goodsSn);
        intent.putExtra("takeawayAttr", takeawayAttr);
        // The referrer is always SensorPageValue.NONE from this entry point.
        intent.putExtra("referrer", SensorPageValue.NONE);
        // Starting an activity from a context that is not an activity, such as the application
        // context, requires NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startFruitConfirmOrderActivity(Context context) {
        FruitConfirmOrderActivity.start(context);
    }

    /**
     * 及时达购物车。
     */
    public void startShopCartActivity(Context context) {
        ShopCartActivity.actionStart(context);
    }

    /**
     * 次日达首页（放在会员主页的第一个标签）。
     */
    public Fragment getFreshMainFragment(FragmentActivity activity) {
        // Each call returns a new fragment; the caller decides where to add it.
        return new FreshMainFragment();
    }
}
