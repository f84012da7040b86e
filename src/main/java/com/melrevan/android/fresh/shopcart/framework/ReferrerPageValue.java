/*
 * Lists the pages a user can arrive from, each with a display label. NONE carries an empty label.
 */
package com.melrevan.android.fresh.shopcart.framework;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 来源页面枚举类
 * </pre>
 */

public enum ReferrerPageValue implements Serializable {
    NONE(""),
    HOME("首页"),
    /**
     * 品类页
     */
    CATEGORY("品类页"),
    SHOP_CART("购物车页"),
    COLLECT_ORDER("凑单页"),
    /**
     * 综合专题页
     */
    COMPOSITE("综合专题页"),
    SEARCH_GOODS("搜索结果页"),
    NEW_GOODS_RECOMMEND("新品推荐页"),
    PAY_SUCCESS("支付成功页"),
    COUPON_GOOD_LIST("优惠券适用商品列表页"),
    ;

    private final String referrer;

    @Override
    public String toString() {
        // For example, HOME prints as ReferrerPageValue.HOME(referrer=首页).
        return ReferrerPageValue.class.getSimpleName() + "." + name()
            + "(referrer=" + getReferrer() + ")";
    }

    ReferrerPageValue(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }
}
