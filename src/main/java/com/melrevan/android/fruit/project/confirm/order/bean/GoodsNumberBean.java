/*
 * Checks whether a goods total exceeds an activity quantity. The test is strict, so 5 against 5
 * gives false.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class GoodsNumberBean implements BaseSerializableEntity {

    public int goodsTotalCount;
    public int activityTotalQuantity;

    public boolean isOverActivityCount() {
        return goodsTotalCount > activityTotalQuantity;
    }
}
