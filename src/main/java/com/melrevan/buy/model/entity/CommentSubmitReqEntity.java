/*
 * Carries one order's review submission: buyer and order identifiers, a list of CommentGoodsEntity
 * items, and store, logistics and packaging scores with their texts, all named for fastjson by the
 * annotations. It is also Parcelable. writeToParcel and the Parcel constructor walk the fields in
 * the same order, and the goods list is rebuilt through CommentGoodsEntity.CREATOR.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.List;

public class CommentSubmitReqEntity implements BaseParcelableEntity {

    //客户ID
    @JSONField(name = "customerID")
    public String customerID;
    //订单编号
    @JSONField(name = "goodsOrderID")
    public String goodsOrderID;
    // 订单tick
    @JSONField(name = "orderTicket")
    public String orderTicket;
    //商品评论列表
    @JSONField(name = "goodsCommentList")
    public List<CommentGoodsEntity> goodsCommentList;
    //店铺评分
    @JSONField(name = "storeStar")
    public Integer storeStar;
    //店铺评论
    @JSONField(name = "storeComment")
    public String storeComment;
    //物流评分
    @JSONField(name = "logisticsStar")
    public Integer logisticsStar;
    //物流评论
    @JSONField(name = "logisticsComment")
    public String logisticsComment;
    //包装评分
    @JSONField(name = "packagingStar")
    public Integer packagingStar;
    //包装评论
    @JSONField(name = "packagingComment")
    public String packagingComment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerID);
        dest.writeString(this.goodsOrderID);
        dest.writeString(this.orderTicket);
        dest.writeTypedList(this.goodsCommentList);
        // The three scores are Integer, and writeValue tags each value with its type, so a null
        // score is written as null rather than 0 and stays distinct from a zero score.
        dest.writeValue(this.storeStar);
        dest.writeString(this.storeComment);
        dest.writeValue(this.logisticsStar);
        dest.writeString(this.logisticsComment);
        dest.writeValue(this.packagingStar);
        dest.writeString(this.packagingComment);
    }

    public CommentSubmitReqEntity() {
    }

    protected CommentSubmitReqEntity(Parcel in) {
        this.customerID = in.readString();
        this.goodsOrderID = in.readString();
        this.orderTicket = in.readString();
        this.goodsCommentList = in.createTypedArrayList(CommentGoodsEntity.CREATOR);
        // readValue returns Object, hence the cast; a null written by writeToParcel comes back as
        // null, and the Integer class loader is enough because the value is a boxed primitive.
        this.storeStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.storeComment = in.readString();
        this.logisticsStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.logisticsComment = in.readString();
        this.packagingStar = (Integer) in.readValue(Integer.class.getClassLoader());
        this.packagingComment = in.readString();
    }

    public static final Creator<CommentSubmitReqEntity> CREATOR = new Creator<CommentSubmitReqEntity>() {
        @Override
        public CommentSubmitReqEntity createFromParcel(Parcel source) {
            return new CommentSubmitReqEntity(source);
        }

        @Override
        public CommentSubmitReqEntity[] newArray(int size) {
            return new CommentSubmitReqEntity[size];
        }
    };
}
