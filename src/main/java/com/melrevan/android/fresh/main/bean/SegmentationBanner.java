/*
 * A banner that also carries a list of goods. Its getter replaces a missing list with an empty
 * one.
 */
package com.melrevan.android.fresh.main.bean;

import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.Collections;
import java.util.List;

public class SegmentationBanner extends BannerContent {
    private List<DmFreshGoodBean> goodsList;

    public List<DmFreshGoodBean> getGoodsList() {
        // Collections.emptyList() is immutable, so callers must not add to the result when no list
        // was set.
        return null == goodsList ? Collections.emptyList() : goodsList;
    }

    public void setGoodsList(List<DmFreshGoodBean> goodsList) {
        this.goodsList = goodsList;
    }
}
