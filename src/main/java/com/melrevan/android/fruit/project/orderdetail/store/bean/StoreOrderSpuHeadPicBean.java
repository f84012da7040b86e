/*
 * Pairs a goods number with its head picture as two public strings; the two-argument constructor
 * sets both, and the empty one leaves them null.
 */
package com.melrevan.android.fruit.project.orderdetail.store.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 订单spu头像
 */
public class StoreOrderSpuHeadPicBean implements BaseSerializableEntity {

    private static final long serialVersionUID = -7975006034263339029L;

    /**
     * 商品头像
     */
    public String spuHeadPic;

    /**
     * 商品编号
     */
    public String spuNumber;

    public StoreOrderSpuHeadPicBean() {
    }

    /**
     * Takes the number first, then the picture.
     */
    public StoreOrderSpuHeadPicBean(String spuNumber, String spuHeadPic) {
        this.spuNumber = spuNumber;
        this.spuHeadPic = spuHeadPic;
    }

}
