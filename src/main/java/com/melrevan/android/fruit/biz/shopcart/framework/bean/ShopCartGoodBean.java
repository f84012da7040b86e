/*
 * Cart-list good: a fruit good plus the reason it is invalid and its valid purchase count, both
 * strings. Lombok makes accessors, and equality includes the superclass fields.
 */
package com.melrevan.android.fruit.biz.shopcart.framework.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 水果的购物车下列表商品实体
 */
@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
public class ShopCartGoodBean extends DmFruitGoodBean {

    private String invalidReason; //失效原因
    private String effectGoodsNumber; //有效购买数量
}
