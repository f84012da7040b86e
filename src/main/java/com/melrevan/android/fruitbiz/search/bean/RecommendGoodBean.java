/*
 * Holds one recommendation module for search results: a title and a list of goods, both filled by
 * setters and read back by getters, where the goods getter never returns null.
 */
package com.melrevan.android.fruitbiz.search.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 商品推荐信息bean
 */

public class RecommendGoodBean implements Serializable {

    private List<DmFruitGoodBean> goodsList;
    private String moduleTitle;

    public void setGoodsList(List<DmFruitGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public List<DmFruitGoodBean> getGoodsList() {
        // A null list yields the shared immutable empty list from Collections, so callers must not
        // add to the result in that case; a non-null list is returned as the stored object itself.
        return goodsList == null?Collections.emptyList():goodsList;
    }
}
