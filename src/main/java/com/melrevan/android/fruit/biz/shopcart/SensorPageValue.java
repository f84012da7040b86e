/*
 * Lists the add-to-cart entry points, each holding three fixed strings read back through plain
 * getters: a page label used as referrer, an event code and an event name. NONE stands for no
 * entry point.
 */
package com.melrevan.android.fruit.biz.shopcart;

import java.io.Serializable;

public enum SensorPageValue implements Serializable {

    /**
     * NONE holds empty strings rather than null in all three fields.
     */
    NONE("", "", ""),
    /**
     * Several home constants share the same referrer and event name, so only the event code tells
     * them apart.
     */
    HOME_NEW_USER("首页", "210017003", "加购弹起加购弹窗"),
    HOME_GUESS_YOU_LIKE("首页", "210011003", "好吃推荐加购弹起弹窗"),
    HOME_PICK_FOR_YOU("首页", "210000014", "为你优选加购弹起弹窗"),
    HOME_WALL_FALL_ZDY_ONE("首页", "210015005", "加购弹起加购弹窗"),
    HOME_WALL_FALL_ZDY_TWO("首页", "210016005", "加购弹起加购弹窗"),
    HOME_WALL_FALL_GLOBAL_SEND("首页", "210024004", "加购弹起加购弹窗"),
    CATEGORY("品类页", "220000005", "加购弹起弹窗"),
    SHOPPING_CART("购物车页", "230000008", "购物车加购弹窗"),
    GOOD_DETAIL("商品详情页", "220100014", "加购弹起弹窗"),
    SEARCH_ACTIVITY("搜索结果页", "210800006", "加购弹起弹窗"),
    COMPOSITE_ACT_DETAIL("综合专题页", "210900005", "加购弹起弹窗"),
    GATHER_ORDER("凑单页", "231500005", "加购弹起弹窗"),
    B2C("全国送页面", "220200004", "加购弹起弹窗"),
    COUPON_GOOD_LIST("优惠券适用商品列表页", "241900001", "加入购物车"),
    SPECIAL_PRICE_GOOD_LIST("限时特价活动页", "211300004", "加购弹起加购弹窗");

    private final String referrer;
    private final String eventCode;
    private final String eventName;


    @Override
    public String toString() {
        // Replaces the enum's default name-only text. For example, CATEGORY prints
        // SensorPageValue.CATEGORY(referrer=品类页, eventCode=220000005, eventName=加购弹起弹窗).
        return "SensorPageValue." + name() + "(referrer=" + this.getReferrer() + ", eventCode=" + this.getEventCode() + ", eventName=" + this.getEventName() + ")";
    }

    SensorPageValue(String referrer, String eventCode, String eventName) {
        this.referrer = referrer;
        this.eventCode = eventCode;
        this.eventName = eventName;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getEventName() {
        return eventName;
    }

}
