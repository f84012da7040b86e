/*
 * Holds one page of the recommendation response: a top image URL for the list header and that
 * page's goods; a null or empty goods list counts as an empty page.
 */
package com.melrevan.android.fresh.newrecommend.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

public class NewRecommendBean implements BaseSerializableEntity {


    private String topUrl;
    private List<DmFreshGoodBean> goodList;


    public void setGoodList(List<DmFreshGoodBean> goodList) {
        this.goodList = goodList;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public List<DmFreshGoodBean> getGoodList() {
        return goodList;
    }
}
