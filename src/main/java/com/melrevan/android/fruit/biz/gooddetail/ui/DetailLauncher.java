/*
 * Gives fruit goods cards a single static entry point that opens the goods detail screen for a
 * goods number, its services, its takeaway attribute and the page it was opened from.
 */
package com.melrevan.android.fruit.biz.gooddetail.ui;

import android.content.Context;

import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.List;

/**
 * Opens the goods detail page of a fruit goods card.
 */
public final class DetailLauncher {

    private DetailLauncher() {
    }

    public static void launcher(Context context, String goodsSn, List<DmGoodBaseBean.DmService> services,
                                String takeawayAttr, SensorPageValue referrer) {
        // The arguments reach GoodsDetailActivity.start unchanged.
        GoodsDetailActivity.start(context, goodsSn, services, takeawayAttr, referrer);
    }
}
