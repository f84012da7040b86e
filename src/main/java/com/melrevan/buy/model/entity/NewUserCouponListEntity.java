/*
 * Carries a list of Coupon objects with a heading text and a total, read from the annotated JSON
 * keys.
 */
package com.melrevan.buy.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.util.ArrayList;
import java.util.List;

public class NewUserCouponListEntity implements BaseSerializableEntity {

    @JSONField(name = "topStr")
    public String topStr;

    @JSONField(name = "total")
    public String total;

    @JSONField(name = "couponList")
    public List<Coupon> couponList;

    /**
     * Returns a new empty list when couponList is null, so items added to that result are not kept
     * in the entity.
     */
    public List<Coupon> getCouponList() {
        return couponList == null ? new ArrayList<>() : couponList;
    }

}
