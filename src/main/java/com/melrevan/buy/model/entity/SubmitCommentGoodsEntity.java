/*
 * Represents one goods item inside a comment submission: its position, name and comment text, read
 * from JSON through fastjson and written to a Parcel as an int followed by two strings.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class SubmitCommentGoodsEntity implements BaseParcelableEntity {
    @JSONField(name = "index")
    public int index;
    @JSONField(name = "goodsName")
    public String goodsName;
    @JSONField(name = "goodsCommentSensitive")
    public String goodsCommentSensitive;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first here and is read first in the Parcel constructor; swapping it with
        // either string would misread every later value.
        dest.writeInt(this.index);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsCommentSensitive);
    }

    public SubmitCommentGoodsEntity() {
    }

    protected SubmitCommentGoodsEntity(Parcel in) {
        this.index = in.readInt();
        this.goodsName = in.readString();
        this.goodsCommentSensitive = in.readString();
    }

    /**
     * SubmitCommentEntity passes this CREATOR when rebuilding its goods list, so it must stay
     * public and static.
     */
    public static final Creator<SubmitCommentGoodsEntity> CREATOR = new Creator<SubmitCommentGoodsEntity>() {
        @Override
        public SubmitCommentGoodsEntity createFromParcel(Parcel source) {
            return new SubmitCommentGoodsEntity(source);
        }

        @Override
        public SubmitCommentGoodsEntity[] newArray(int size) {
            return new SubmitCommentGoodsEntity[size];
        }
    };
}
