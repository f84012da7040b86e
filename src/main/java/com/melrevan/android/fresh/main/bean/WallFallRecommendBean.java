/*
 * Pairs a list of banners with a list of goods for one recommendation payload, using plain setters
 * and getters. Unlike SegmentationBanner, getGoodsList here returns null when no list was set, so
 * callers must check for it.
 */
package com.melrevan.android.fresh.main.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

public class WallFallRecommendBean implements BaseSerializableEntity {
    private List<BannerContent> banners;
    private List<DmFreshGoodBean> goodsList;

    public void setBanners(List<BannerContent> banners) {
        this.banners = banners;
    }

    public void setGoodsList(List<DmFreshGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<DmFreshGoodBean> getGoodsList() {
        return goodsList;
    }

    public List<BannerContent> getBanners() {
        return banners;
    }
}
