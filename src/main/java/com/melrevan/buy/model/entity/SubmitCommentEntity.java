/*
 * Holds a comment submission: three free-text comments for the store, logistics and packaging,
 * plus one entry per goods item. Fastjson maps these from JSON keys, and the class carries them
 * between Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both together.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.List;

public class SubmitCommentEntity implements BaseParcelableEntity {
    @JSONField(name = "storeCommentSensitive")
    public String storeCommentSensitive;
    @JSONField(name = "logisticsCommentSensitive")
    public String logisticsCommentSensitive;
    @JSONField(name = "packagingCommentSensitive")
    public String packagingCommentSensitive;
    @JSONField(name = "goodsCommentSensitiveList")
    public List<SubmitCommentGoodsEntity> goodsCommentSensitiveList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeCommentSensitive);
        dest.writeString(this.logisticsCommentSensitive);
        dest.writeString(this.packagingCommentSensitive);
        // The list goes through the typed-list pair with SubmitCommentGoodsEntity.CREATOR, so each
        // element is flattened by that class's own writeToParcel.
        dest.writeTypedList(this.goodsCommentSensitiveList);
    }

    public SubmitCommentEntity() {
    }

    protected SubmitCommentEntity(Parcel in) {
        this.storeCommentSensitive = in.readString();
        this.logisticsCommentSensitive = in.readString();
        this.packagingCommentSensitive = in.readString();
        this.goodsCommentSensitiveList = in.createTypedArrayList(SubmitCommentGoodsEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<SubmitCommentEntity> CREATOR = new Creator<SubmitCommentEntity>() {
        @Override
        public SubmitCommentEntity createFromParcel(Parcel source) {
            return new SubmitCommentEntity(source);
        }

        @Override
        public SubmitCommentEntity[] newArray(int size) {
            return new SubmitCommentEntity[size];
        }
    };
}
