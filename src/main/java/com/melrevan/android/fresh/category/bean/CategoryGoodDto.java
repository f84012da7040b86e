/*
 * Holds one list of fresh goods; getItems returns the list exactly as set, which may be null.
 */
package com.melrevan.android.fresh.category.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

public class CategoryGoodDto implements BaseSerializableEntity {
    private List<DmFreshGoodBean> items;

    public void setItems(List<DmFreshGoodBean> items) {
        this.items = items;
    }

    public List<DmFreshGoodBean> getItems() {
        return items;
    }
}
