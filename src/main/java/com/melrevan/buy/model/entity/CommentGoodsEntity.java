/*
 * Holds one goods item of an order together with its review: rating, text, images, reviewer and
 * store data, and the points granted for reviewing. fastjson fills it from the keys named in the
 * annotations, and goodsSpec accepts either a "goodsSpec" or a "specDesc" key. A StatusType
 * travels with each item through the StatusTypeHolder methods. As a Parcelable, writeToParcel
 * writes the status first and then every field in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is how the other comment entities here rebuild
 * their nested items.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.basic.widget.text.model.StatusType;
import com.melrevan.android.basic.widget.text.model.StatusTypeHolder;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.List;

/**
 * 订单、商品评论实体类
 */
@Deprecated
public class CommentGoodsEntity implements StatusTypeHolder, BaseParcelableEntity {

    //商品ID
    @JSONField(name = "goodsID")
    public String goodsID;
    //购买数量
    @JSONField(name = "count")
    public String count;
    //头像地址
    @JSONField(name = "headPic")
    public String headPic;
    //商品名称
    @JSONField(name = "goodsName")
    public String goodsName;
    //商品规格
    @JSONField(alternateNames = {"goodsSpec","specDesc"})
    public String goodsSpec;
    //评分
    @JSONField(name = "goodsStar")
    public float goodsStar;
    //商品评论
    @JSONField(name = "goodsComment")
    public String goodsComment;
    //商品评论图片列表
    @JSONField(name = "goodsCommentImageList")
    public List<UploadImage> goodsCommentImageList;
    //客户昵称
    @JSONField(name = "customerName")
    public String customerName;
    //客户头像
    @JSONField(name = "customerPicture")
    public String customerPicture;
    //是否超级vip
    @JSONField(name = "isSuperVip")
    public String isSuperVip;
    //店铺名称
    @JSONField(name = "storeName")
    public String storeName;
    //评论时间
    @JSONField(name = "commentTime")
    public String commentTime;
    @JSONField(name = "level")
    public String level;
    //是否包含图片
    @JSONField(name = "hasImages")
    public int hasImages;
    @JSONField(name = "goodsCommentSensitive")
    public String goodsCommentSensitive;

    @JSONField(name = "goodsNumber")
    public String goodsNumber;
    @JSONField(name = "spuNumber")
    public String spuNumber;

    //评论赠送积分
    @JSONField(name = "presentIntegral")
    public String presentIntegral;

    //优质评论赠送积分
    @JSONField(name = "qualityPresentIntegral")
    public String qualityPresentIntegral;

    /**
     * Not bound to any JSON key; it stays null until setStatus is called, and only its ordinal
     * goes into a Parcel.
     */
    private StatusType status;

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPicture(String customerPicture) {
        this.customerPicture = customerPicture;
    }

    public void setGoodsComment(String goodsComment) {
        this.goodsComment = goodsComment;
    }

    public void setGoodsCommentImageList(List<UploadImage> goodsCommentImageList) {
        this.goodsCommentImageList = goodsCommentImageList;
    }

    public void setGoodsCommentSensitive(String goodsCommentSensitive) {
        this.goodsCommentSensitive = goodsCommentSensitive;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGoodsStar(float goodsStar) {
        this.goodsStar = goodsStar;
    }

    public void setHasImages(int hasImages) {
        this.hasImages = hasImages;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIsSuperVip(String isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPresentIntegral(String presentIntegral) {
        this.presentIntegral = presentIntegral;
    }

    public void setQualityPresentIntegral(String qualityPresentIntegral) {
        this.qualityPresentIntegral = qualityPresentIntegral;
    }

    public void setSpuNumber(String spuNumber) {
        this.spuNumber = spuNumber;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getCount() {
        return count;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public float getGoodsStar() {
        return goodsStar;
    }

    public String getGoodsComment() {
        return goodsComment;
    }

    public List<UploadImage> getGoodsCommentImageList() {
        return goodsCommentImageList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public String getIsSuperVip() {
        return isSuperVip;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getLevel() {
        return level;
    }

    public int getHasImages() {
        return hasImages;
    }

    public String getGoodsCommentSensitive() {
        return goodsCommentSensitive;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getSpuNumber() {
        return spuNumber;
    }

    public String getPresentIntegral() {
        return presentIntegral;
    }

    public String getQualityPresentIntegral() {
        return qualityPresentIntegral;
    }

    /**
     * Stores the given StatusType as is; null is accepted and is parceled as -1.
     */
    @Override
    public void setStatus(StatusType storeSubmitStatusType) {
        this.status = storeSubmitStatusType;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor. Adding,
     * removing or reordering a field on only one side shifts all later reads and yields wrong
     * values or a read failure.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as -1 and any other status as its enum ordinal. For example,
        // the third StatusType constant is written as 2 and read back through
        // StatusType.values()[2], so both sides must use the same constant order.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.goodsID);
        dest.writeString(this.count);
        dest.writeString(this.headPic);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSpec);
        dest.writeFloat(this.goodsStar);
        dest.writeString(this.goodsComment);
        // writeTypedList writes a length (-1 for a null list) followed by each UploadImage, so a
        // null list comes back as null and an empty list comes back empty.
        dest.writeTypedList(this.goodsCommentImageList);
        dest.writeString(this.customerName);
        dest.writeString(this.customerPicture);
        dest.writeString(this.isSuperVip);
        dest.writeString(this.storeName);
        dest.writeString(this.commentTime);
        dest.writeString(this.level);
        // hasImages is an int, so a value missing from the JSON stays 0 and is parceled as 0.
        dest.writeInt(this.hasImages);
        dest.writeString(this.goodsCommentSensitive);
        dest.writeString(this.goodsNumber);
        dest.writeString(this.spuNumber);
        dest.writeString(this.presentIntegral);
        dest.writeString(this.qualityPresentIntegral);
    }

    /**
     * Leaves every field at its default (null, 0 or 0f) until fastjson or the setters fill it.
     */
    public CommentGoodsEntity() {
    }

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel, reading fields strictly in the
     * order they were written; being protected, it is reached from outside through CREATOR.
     */
    protected CommentGoodsEntity(Parcel in) {
        int tmpStatus = in.readInt();
        // -1 restores null; any other value is used as an index into StatusType.values(), which
        // throws ArrayIndexOutOfBoundsException when it is out of range.
        this.status = tmpStatus == -1 ? null : StatusType.values()[tmpStatus];
        this.goodsID = in.readString();
        this.count = in.readString();
        this.headPic = in.readString();
        this.goodsName = in.readString();
        this.goodsSpec = in.readString();
        this.goodsStar = in.readFloat();
        this.goodsComment = in.readString();
        // UploadImage.CREATOR rebuilds each image, and the list read back is a new ArrayList, not
        // the instance that was written.
        this.goodsCommentImageList = in.createTypedArrayList(UploadImage.CREATOR);
        this.customerName = in.readString();
        this.customerPicture = in.readString();
        this.isSuperVip = in.readString();
        this.storeName = in.readString();
        this.commentTime = in.readString();
        this.level = in.readString();
        this.hasImages = in.readInt();
        this.goodsCommentSensitive = in.readString();
        this.goodsNumber = in.readString();
        this.spuNumber = in.readString();
        this.presentIntegral = in.readString();
        this.qualityPresentIntegral = in.readString();
    }

    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an array of null slots of the requested size.
     */
    public static final Creator<CommentGoodsEntity> CREATOR = new Creator<CommentGoodsEntity>() {
        @Override
        public CommentGoodsEntity createFromParcel(Parcel source) {
            return new CommentGoodsEntity(source);
        }

        @Override
        public CommentGoodsEntity[] newArray(int size) {
            return new CommentGoodsEntity[size];
        }
    };
}
