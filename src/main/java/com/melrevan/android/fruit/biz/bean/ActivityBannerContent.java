/*
 * Holds one activity banner's data on top of the base banner fields: activity ID, titles, end
 * time, goods and a preset-banner code, with getters that fill in a zero code and a missing list.
 */
package com.melrevan.android.fruit.biz.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.BannerContent;

import java.util.ArrayList;
import java.util.List;

public class ActivityBannerContent extends BannerContent {
    private String activityID; // =1000010,
    private int presetBanner; // =1,
    private String mainTitle; // =促销预告,
    private String subTitle; // =热销 尖货 抢先知！,
    private List<DmFruitGoodBean> goodsList;
    private String activityEndTime;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public int getPresetBanner() {
        // A zero code, as an unset int field holds, is written back as 1 into the field, so later
        // reads see 1.
        if (presetBanner == 0) {
            presetBanner = 1;
        }
        return presetBanner;
    }

    public void setPresetBanner(int presetBanner) {
        this.presetBanner = presetBanner;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<DmFruitGoodBean> getGoodsList() {
        // On null a new empty list is returned on each call and not stored, so items added to it
        // are lost.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<DmFruitGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * Reads the field directly, so only an explicit code of 2 gives true; 0 and 1 give false.
     */
    public boolean isPresetBanner() {
        return presetBanner == 2;
    }
}
