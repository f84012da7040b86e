/*
 * Holds one goods line of an order awaiting comment. It extends DmGoodBaseBean with the sub order
 * number, goods ID, number, spec and weight, all kept as strings, and it is the element type of
 * MyOrderCommentEntity's goods list.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.good.api.bean.DmGoodBaseBean;

public class CommentGoodsEntity extends DmGoodBaseBean {

    private String subOrderNo;
    private String goodsID;
    private String goodsNumber;
    private String goodsSpec;
    private String weight;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    /**
     * The field is spelled goodsID here but goodsId in CommentSubmitReqEntity.CommentGoods, so
     * each side needs its own getter or setter call.
     */
    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getWeight() {
        return weight;
    }
}
