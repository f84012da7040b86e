package com.melrevan.android.fresh.shopcart.model;

import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the fresh cart page: a group of goods and the kind of group (its view type).
 */
public class CartGroupData {

    /** Goods on sale now, grouped by buy-gift activity. */
    public static final int TYPE_ON_SALE = 0;
    /** Pre-sale goods of one take date. */
    public static final int TYPE_PRE_SALE = 1;
    /** Goods that can no longer be bought. */
    public static final int TYPE_INVALID = 2;

    private final int dataType;
    private ShoppingCartEntity.CartGroupEntity cartGroupEntity;
    private List<ShoppingCartEntity.SubSuperVipCartGoodsList> subSuperVipCartGoodsList = new ArrayList<>();
    private List<ShopCartGoodBean> goodsList = new ArrayList<>();

    public CartGroupData(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public ShoppingCartEntity.CartGroupEntity getCartGroupEntity() {
        return cartGroupEntity;
    }

    public void setCartGroupEntity(ShoppingCartEntity.CartGroupEntity cartGroupEntity) {
        this.cartGroupEntity = cartGroupEntity;
    }

    public List<ShoppingCartEntity.SubSuperVipCartGoodsList> getSubSuperVipCartGoodsList() {
        return subSuperVipCartGoodsList;
    }

    public void setSubSuperVipCartGoodsList(List<ShoppingCartEntity.SubSuperVipCartGoodsList> list) {
        this.subSuperVipCartGoodsList = list == null ? new ArrayList<>() : list;
    }

    /** The goods of the group: all valid goods of its sub groups, or the invalid goods. */
    public List<ShopCartGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShopCartGoodBean> goodsList) {
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
    }
}
