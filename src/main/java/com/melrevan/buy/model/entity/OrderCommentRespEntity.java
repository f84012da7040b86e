/*
 * Holds the details of an order that is open for comments. fastjson fills it from JSON through the
 * @JSONField names, and it passes between Android components as a Parcel. Fields go into the
 * Parcel and come back in a fixed order that differs from their declaration order: goodsOrderID,
 * orderTicket, presentIntegral, qualityPresentIntegral, commentOrderType, then the goods list.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.List;

/**
 * 评论订单信息 明细
 */
public class OrderCommentRespEntity implements BaseParcelableEntity {
    @JSONField(name = "commentOrderType")
    public String commentOrderType;// 订单类型
    @JSONField(name = "goodsOrderID")
    public String goodsOrderID;// 父订单号
    @JSONField(name = "orderTicket")
    public String orderTicket;// 订单流水
    @JSONField(name = "presentIntegral")
    public String presentIntegral;// 评论送积分
    @JSONField(name = "goodsList")
    public List<CommentGoodsEntity> goodsList;// 商品
    @JSONField(name = "qualityPresentIntegral")
    public String qualityPresentIntegral;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the read order in the Parcel constructor, so adding or moving a
        // field needs the same change in both places.
        parcel.writeString(goodsOrderID);
        parcel.writeString(orderTicket);
        parcel.writeString(presentIntegral);
        parcel.writeString(qualityPresentIntegral);
        parcel.writeString(commentOrderType);
        parcel.writeTypedList(goodsList);
    }

    public OrderCommentRespEntity() {
    }

    protected OrderCommentRespEntity(Parcel in) {
        goodsOrderID = in.readString();
        orderTicket = in.readString();
        presentIntegral = in.readString();
        qualityPresentIntegral = in.readString();
        commentOrderType = in.readString();
        // The list is rebuilt with CommentGoodsEntity.CREATOR, matching writeTypedList above. A
        // null list is written as a marker and read back as null, not as an empty list.
        goodsList = in.createTypedArrayList(CommentGoodsEntity.CREATOR);
    }

    public static final Parcelable.Creator<OrderCommentRespEntity> CREATOR = new Parcelable.Creator<OrderCommentRespEntity>() {
        @Override
        public OrderCommentRespEntity createFromParcel(Parcel in) {
            return new OrderCommentRespEntity(in);
        }

        @Override
        public OrderCommentRespEntity[] newArray(int size) {
            return new OrderCommentRespEntity[size];
        }
    };
}
