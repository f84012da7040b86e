package com.melrevan.android.fresh.detail.ui;

import android.content.Context;

import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;

/**
 * Opens the fresh goods detail page from outside its package.
 */
public final class GoodDetailLauncher {

    private GoodDetailLauncher() {
    }

    public static void launcher(Context context, String goodsId, String goodsSn, ReferrerPageValue referrer) {
        FreshGoodsDetailActivity.start(context, goodsId, goodsSn, referrer);
    }
}
