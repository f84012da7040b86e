/*
 * Holds one goods-list reply: the coupon in use and its goods, split into a list of items still on
 * sale and a list of sold-out items, each set and read through plain accessors. The activity reads
 * only the coupon, to get its use description and coupon way.
 */
package com.melrevan.android.fresh.coupons.bean;

import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

public class CouponGoodsBean implements BaseSerializableEntity {

    private DmCouponBase coupon;

    private List<DmFreshGoodBean> normalGoodsList;
    private List<DmFreshGoodBean> sellOutGoodsList;

    public void setCoupon(DmCouponBase coupon) {
        this.coupon = coupon;
    }

    public void setNormalGoodsList(List<DmFreshGoodBean> normalGoodsList) {
        this.normalGoodsList = normalGoodsList;
    }

    public void setSellOutGoodsList(List<DmFreshGoodBean> sellOutGoodsList) {
        this.sellOutGoodsList = sellOutGoodsList;
    }

    public List<DmFreshGoodBean> getNormalGoodsList() {
        return normalGoodsList;
    }

    public List<DmFreshGoodBean> getSellOutGoodsList() {
        return sellOutGoodsList;
    }

    public DmCouponBase getCoupon() {
        return coupon;
    }

}
