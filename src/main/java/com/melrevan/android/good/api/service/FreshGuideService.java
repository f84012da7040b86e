package com.melrevan.android.good.api.service;

import android.content.Context;

import com.melrevan.android.fresh.provider.FreshGuideGoodsLayout;
import com.melrevan.android.good.api.BannerContainer;

/**
 * Gives the next-day goods guide that the fruit home shows under its metro area.
 */
public class FreshGuideService {

    public BannerContainer getFreshGuideGoodsLayout(Context context) {
        return new FreshGuideGoodsLayout(context);
    }
}
