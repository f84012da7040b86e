/*
 * Carries one page of wall-fall results, goods and ads, with getters that turn missing lists into
 * empty ones.
 */
package com.melrevan.android.fruit.biz.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WallFallResultDTO implements Serializable {

    private List<AdvertBean> adList; // : [],

    private List<DmFruitGoodBean> goodsList; // : []

    public void setAdList(List<AdvertBean> adList) {
        this.adList = adList;
    }

    public void setGoodsList(List<DmFruitGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        // Goes through the getters, so unset lists print as [] rather than null.
        return "WallFallResultDTO(goodsList=" + this.getGoodsList() + ", adList=" + this.getAdList() + ")";
    }

    public List<DmFruitGoodBean> getGoodsList() {
        // On null a new list is returned on each call and not stored, so additions are lost unless
        // setGoodsList is called.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public List<AdvertBean> getAdList() {
        return adList == null ? new ArrayList<>() : adList;
    }
}
