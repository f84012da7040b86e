/*
 * Carries two display flags, whether to show the comment entry and whether to show the refund
 * entry, and moves them across Android Parcels. The Parcel constructor reads the flags in the same
 * order writeToParcel writes them, one byte each, so the two methods must change together.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

/**
 * 评论
 */
public class OrderCommentNewSuccessEntity implements BaseParcelableEntity {

    private boolean showComment;
    private boolean showRefund;

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setShowRefund(boolean showRefund) {
        this.showRefund = showRefund;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public boolean isShowRefund() {
        return showRefund;
    }

    public OrderCommentNewSuccessEntity() {
    }

    protected OrderCommentNewSuccessEntity(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0, so a round trip
        // keeps each flag as it was.
        showComment = in.readByte() != 0;
        showRefund = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderCommentNewSuccessEntity> CREATOR = new Parcelable.Creator<OrderCommentNewSuccessEntity>() {
        @Override
        public OrderCommentNewSuccessEntity createFromParcel(Parcel in) {
            return new OrderCommentNewSuccessEntity(in);
        }

        @Override
        public OrderCommentNewSuccessEntity[] newArray(int size) {
            return new OrderCommentNewSuccessEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false, with showComment first.
        dest.writeByte((byte) (showComment ? 1 : 0));
        dest.writeByte((byte) (showRefund ? 1 : 0));
    }
}
