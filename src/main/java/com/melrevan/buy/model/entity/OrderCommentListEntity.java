/*
 * Holds the state of one comment list item: its view type, order type, reward points, a goods
 * score with a sensitivity flag and processed text, the nested CommentGoodsEntity, and two sets of
 * score, text and sensitivity flag. It has no JSON annotations. It crosses components as a
 * Parcelable, read and written in the same field order.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class OrderCommentListEntity implements BaseParcelableEntity {
    // 列表项类型
    public int viewType;
    //订单类型
    public int orderType;
    // 评论赠送积分
    public String presentIntegral;
    // 优质评论赠送积分
    public String qualityPresentIntegral;
    // 订单商品评分
    public int goodsStar;
    // 订单商品评论是否带有敏感词
    public boolean isGoodsSensitive = false;
    // 订单商品评论敏感词处理后内容
    public String SensitiveContent;
    // 订单商品评论
    public CommentGoodsEntity orderComment;
    // 店铺的评论评分
    public int serverStar1;
    // 店铺的评论
    public String commentContent1;
    // 店铺评论是否带有敏感词
    public boolean isServerSensitive1 = false;
    //物流的评论评分
    public int serverStar2;
    //物流的评论
    public String commentContent2;
    //物流评论是否带有敏感词
    public boolean isServerSensitive2 = false;

    public OrderCommentListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected OrderCommentListEntity(Parcel in) {
        this.viewType = in.readInt();
        this.orderType = in.readInt();
        this.presentIntegral = in.readString();
        this.qualityPresentIntegral = in.readString();
        this.goodsStar = in.readInt();
        // Each flag travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        this.isGoodsSensitive = in.readByte() != 0;
        this.SensitiveContent = in.readString();
        // readParcelable reads the class name that writeParcelable stored and finds
        // CommentGoodsEntity.CREATOR through this class loader; a null orderComment is read back
        // as null.
        this.orderComment = in.readParcelable(CommentGoodsEntity.class.getClassLoader());
        this.serverStar1 = in.readInt();
        this.commentContent1 = in.readString();
        this.isServerSensitive1 = in.readByte() != 0;
        this.serverStar2 = in.readInt();
        this.commentContent2 = in.readString();
        this.isServerSensitive2 = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.viewType);
        dest.writeInt(this.orderType);
        dest.writeString(this.presentIntegral);
        dest.writeString(this.qualityPresentIntegral);
        dest.writeInt(this.goodsStar);
        dest.writeByte(this.isGoodsSensitive ? (byte) 1 : (byte) 0);
        dest.writeString(this.SensitiveContent);
        // The flags argument is passed on to CommentGoodsEntity.writeToParcel, which does not use
        // it.
        dest.writeParcelable(this.orderComment, flags);
        dest.writeInt(this.serverStar1);
        dest.writeString(this.commentContent1);
        dest.writeByte(this.isServerSensitive1 ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serverStar2);
        dest.writeString(this.commentContent2);
        dest.writeByte(this.isServerSensitive2 ? (byte) 1 : (byte) 0);
    }

    public static final Creator<OrderCommentListEntity> CREATOR = new Creator<OrderCommentListEntity>() {
        @Override
        public OrderCommentListEntity createFromParcel(Parcel in) {
            return new OrderCommentListEntity(in);
        }

        @Override
        public OrderCommentListEntity[] newArray(int size) {
            return new OrderCommentListEntity[size];
        }
    };
}
