/*
 * Serializable holder that pairs one coupon with a type string and two lists of fruit goods, one
 * regular and one sold out. Lombok generates the setters, while the hand-written getters return a
 * new empty coupon or list in place of null; that default is not stored, so changes made to it are
 * lost.
 */
package com.melrevan.android.fruit.project.coupon.bean;

import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

@Setter
public class FruitCouponInfo implements BaseSerializableEntity {

    private DmCouponBase coupon;
    private String type;
    private List<DmFruitGoodBean> normalGoodsList;
    private List<DmFruitGoodBean> sellOutGoodsList;


    public DmCouponBase getCoupon() {
        return coupon == null ? new DmCouponBase() : coupon;
    }

    public String getType() {
        return type;
    }

    public List<DmFruitGoodBean> getNormalGoodsList() {
        return normalGoodsList == null ? new ArrayList<>() : normalGoodsList;
    }

    public List<DmFruitGoodBean> getSellOutGoodsList() {
        return sellOutGoodsList == null ? new ArrayList<>() : sellOutGoodsList;
    }

}
