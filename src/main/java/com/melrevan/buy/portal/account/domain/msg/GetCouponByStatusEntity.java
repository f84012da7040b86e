/*
 * One page of coupons parsed by fastjson, with a coupon list and a welfare board next to paging
 * fields that arrive as strings. hasNextPage() turns the string flag into a boolean.
 */
package com.melrevan.buy.portal.account.domain.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.portal.WelfareBoard;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.util.List;

/**
 * 获取优惠券分页Bean
 */

public class GetCouponByStatusEntity implements BaseSerializableEntity {

    @JSONField(name = "total")
    public String total;
    @JSONField(name = "currentPage")
    public String currentPage;
    @JSONField(name = "hasNextPage")
    public String hasNextPage;

    /**
     * Delegates to isValueTrue, inherited from BaseSerializableEntity, so which strings count as
     * true is decided there. The method and the field share a name without clashing, because Java
     * keeps fields and methods apart.
     */
    public boolean hasNextPage(){
        return isValueTrue(hasNextPage);
    }


    @JSONField(name = "welfareBoard")
    public WelfareBoard welfareBoard;
    @JSONField(name = "couponList")
    public List<Coupon> couponList;
}
