/*
 * Serializable holder that pairs a column name with the goods list shown under it; the setters
 * store the given references directly, so callers share the list instance they pass in.
 */
package com.melrevan.android.fruit.biz.collect.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.util.List;

public class MakeTheOrderEntity implements BaseSerializableEntity {

    private String columnName;
    private List<DmFruitGoodBean> goodsList;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setGoodsList(List<DmFruitGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<DmFruitGoodBean> getGoodsList() {
        return goodsList;
    }
}
