/*
 * Adds only a goodsNumber string to DmGoodBaseBean; OrderCommentDetailEntity and
 * OrderCommentListEntity both carry goods in this type.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.good.api.bean.DmGoodBaseBean;

public class DmCommentEntity extends DmGoodBaseBean {

    private String goodsNumber;

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }
}
