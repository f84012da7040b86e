/*
 * Holds coupon counts from a JSON response, each kept as a string under the key named in its
 * annotation, so callers must parse them before doing arithmetic; Lombok's @ToString supplies the
 * text form.
 */
package com.melrevan.buy.portal.account.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.ToString;

/**
 * <h1>CouponNumberEntity</h1>
 * <p>
 * -优惠券数量实体类
 */

@ToString
public class CouponNumberEntity implements BaseSerializableEntity {

    /*
     *可用优惠券数量
     */
    @JSONField(name = "normalNum")
    public String normalNum;

    /**
     * 使用记录优惠券数量
     */
    @JSONField(name = "consumeNum")
    public String consumeNum;

    /**
     * 失效优惠券数量
     */
    @JSONField(name = "overtimeNum")
    public String overtimeNum;

    /**
     * Three further counts, read from their own keys and kept in the same string form.
     */
    @JSONField(name = "nextDayNormalNum")
    public String nextDayNormalNum;

    @JSONField(name = "nextDayConsumeNum")
    public String nextDayConsumeNum;

    @JSONField(name = "nextDayOvertimeNum")
    public String nextDayOvertimeNum;

}
