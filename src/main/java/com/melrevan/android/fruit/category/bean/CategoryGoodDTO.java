/*
 * Holds a category's goods split into normal and sold-out lists. Both getters turn a null list
 * into an empty one, so callers can iterate without null checks.
 */
package com.melrevan.android.fruit.category.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.util.Collections;
import java.util.List;

public class CategoryGoodDTO implements BaseSerializableEntity {

    private List<DmFruitGoodBean> normalGoodsList;
    private List<DmFruitGoodBean> saleoutGoodsList;

    public void setNormalGoodsList(List<DmFruitGoodBean> normalGoodsList) {
        this.normalGoodsList = normalGoodsList;
    }

    public void setSaleoutGoodsList(List<DmFruitGoodBean> saleoutGoodsList) {
        this.saleoutGoodsList = saleoutGoodsList;
    }

    public List<DmFruitGoodBean> getNormalGoodsList() {
        // Collections.emptyList() is immutable, so adding to the result throws unless a list was
        // set.
        return normalGoodsList == null ? Collections.emptyList() : normalGoodsList;
    }

    public List<DmFruitGoodBean> getSaleoutGoodsList() {
        return saleoutGoodsList == null ? Collections.emptyList() : saleoutGoodsList;
    }

    public boolean isEmpty() {
        // True only when both lists are empty. A category with only sold-out goods is not empty.
        return getNormalGoodsList().isEmpty() && getSaleoutGoodsList().isEmpty();
    }
}
