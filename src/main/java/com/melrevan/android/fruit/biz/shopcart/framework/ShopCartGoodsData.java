/*
 * Wraps one group of cart rows with its type, and getDataType turns that type into the group's
 * label.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;

import java.util.List;

/**
 * One group of the cart page: in-time goods (type 0, "INTIME"), nationwide goods (type 1, "B2C")
 * or invalid goods (type 2, "INVALID").
 */
public class ShopCartGoodsData {
    public static final int TYPE_IN_TIME = 0;
    public static final int TYPE_B2C = 1;
    public static final int TYPE_INVALID = 2;

    private final int type;
    private final List<ShopCartGoodBean> goodBeanList;

    public ShopCartGoodsData(int type, List<ShopCartGoodBean> goodBeanList) {
        this.type = type;
        // The list is stored as given, not copied, so any later change to it shows through
        // getGoodBeanList.
        this.goodBeanList = goodBeanList;
    }

    public int getType() {
        return type;
    }

    /**
     * Any type other than 0 or 1 falls to the default case, so an unknown value such as 5 reads as
     * "INVALID".
     */
    public String getDataType() {
        switch (type) {
            case TYPE_IN_TIME:
                return "INTIME";
            case TYPE_B2C:
                return "B2C";
            default:
                return "INVALID";
        }
    }

    public List<ShopCartGoodBean> getGoodBeanList() {
        return goodBeanList;
    }
}
