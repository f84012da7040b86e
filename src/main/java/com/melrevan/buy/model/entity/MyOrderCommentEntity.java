/*
 * Describes one order for commenting: order identifiers, receive and comment times, paid amount,
 * store name, three scores as text, and two lists of CommentGoodsEntity, one for the goods and one
 * for their reviews. fastjson fills it from the annotated keys. As a Parcelable, its writeToParcel
 * and Parcel constructor must keep the same field order.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCommentEntity implements BaseParcelableEntity {

    //订单编号
    @JSONField(name = "goodsOrderID")
    public String goodsOrderID;

    //订单tick
    @JSONField(name = "orderTicket")
    public String orderTicket;

    //签收时间
    @JSONField(name = "receiveTime")
    public String receiveTime;

    //评论的订单类型
    @JSONField(name = "commentOrderType")
    public int commentOrderType;

    //订单状态
    @JSONField(name = "goodsOrderStatus")
    public int goodsOrderStatus;

    //实付金额
    @JSONField(name = "payAmount")
    public String payAmount;

    //店铺名称
    @JSONField(name = "storeName")
    public String storeName;

    //评论时间
    @JSONField(name = "commentTime")
    public String commentTime;

    // 店铺评分
    @JSONField(name = "storeStar")
    public String storeStar;

    // 物流评分
    @JSONField(name = "logisticsStar")
    public String logisticsStar;

    // 包装评分
    @JSONField(name = "packagingStar")
    public String packagingStar;

    //商品列表
    @JSONField(name = "goodsList")
    public List<CommentGoodsEntity> goodsList;

    //商品评论列表
    @JSONField(name = "goodsCommentList")
    public List<CommentGoodsEntity> goodsCommentList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsOrderID);
        dest.writeString(this.orderTicket);
        dest.writeString(this.receiveTime);
        // commentOrderType and goodsOrderStatus are ints, so a key missing from the JSON leaves 0,
        // which is then parceled as 0.
        dest.writeInt(this.commentOrderType);
        dest.writeInt(this.goodsOrderStatus);
        dest.writeString(this.payAmount);
        dest.writeString(this.storeName);
        dest.writeString(this.commentTime);
        // The scores stay strings exactly as received, unlike the Integer scores of
        // CommentSubmitReqEntity, so no number parsing happens on either side of the Parcel.
        dest.writeString(this.storeStar);
        dest.writeString(this.logisticsStar);
        dest.writeString(this.packagingStar);
        // writeList writes each item through writeValue, which stores the CommentGoodsEntity class
        // name before the item's own fields; a null list is written as length -1.
        dest.writeList(this.goodsList);
        dest.writeList(this.goodsCommentList);
    }

    public MyOrderCommentEntity() {
    }

    protected MyOrderCommentEntity(Parcel in) {
        this.goodsOrderID = in.readString();
        this.orderTicket = in.readString();
        this.receiveTime = in.readString();
        this.commentOrderType = in.readInt();
        this.goodsOrderStatus = in.readInt();
        this.payAmount = in.readString();
        this.storeName = in.readString();
        this.commentTime = in.readString();
        this.storeStar = in.readString();
        this.logisticsStar = in.readString();
        this.packagingStar = in.readString();
        // A fresh ArrayList is created before reading, so a list that was null when written comes
        // back empty rather than null; readList resolves each item through CommentGoodsEntity's
        // class loader.
        this.goodsList = new ArrayList<CommentGoodsEntity>();
        in.readList(this.goodsList, CommentGoodsEntity.class.getClassLoader());
        this.goodsCommentList = new ArrayList<CommentGoodsEntity>();
        in.readList(this.goodsCommentList, CommentGoodsEntity.class.getClassLoader());
    }

    public static final Creator<MyOrderCommentEntity> CREATOR = new Creator<MyOrderCommentEntity>() {
        @Override
        public MyOrderCommentEntity createFromParcel(Parcel source) {
            return new MyOrderCommentEntity(source);
        }

        @Override
        public MyOrderCommentEntity[] newArray(int size) {
            return new MyOrderCommentEntity[size];
        }
    };
}
