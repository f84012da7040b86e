/*
 * Parses the reply after a comment is submitted. It keeps the points value and two Y/N button
 * flags as the raw strings from JSON, and its getters turn the flags into booleans. The raw
 * strings, not the booleans, are what go into a Parcel. The Parcel constructor reads them back in
 * writeToParcel's order: integral, showCommentButton, showRefundButton.
 */
package com.melrevan.buy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;

/**
 * 评论
 */
public class OrderCommentSuccessEntity implements BaseParcelableEntity {

    @JSONField(name = "integral")
    private String integral;//可提交积分兑换

    @JSONField(name = "showCommentButton")
    private String showCommentButton;//是否显示评价按钮 Y是 N否

    @JSONField(name = "showRefundButton")
    private String showRefundButton;//是否显示退款按钮 Y是 N否

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setShowCommentButton(String showCommentButton) {
        this.showCommentButton = showCommentButton;
    }

    public void setShowRefundButton(String showRefundButton) {
        this.showRefundButton = showRefundButton;
    }

    /**
     * Returns true only for the exact string "Y". Null, empty, "N", lowercase "y" and any other
     * value give false; for example "Y" gives true and "YES" gives false.
     */
    public boolean getShowCommentButton() {
        if (TextUtils.isEmpty(showCommentButton)) {
            return false;
        }
        if ("Y".equals(showCommentButton)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same rule as getShowCommentButton: only the exact string "Y" shows the refund button.
     */
    public boolean getShowRefundButton() {
        if (TextUtils.isEmpty(showRefundButton)) {
            return false;
        }
        if ("Y".equals(showRefundButton)) {
            return true;
        } else {
            return false;
        }
    }

    public OrderCommentSuccessEntity() {
    }

    protected OrderCommentSuccessEntity(Parcel in) {
        integral = in.readString();
        showCommentButton = in.readString();
        showRefundButton = in.readString();
    }

    public static final Parcelable.Creator<OrderCommentSuccessEntity> CREATOR = new Parcelable.Creator<OrderCommentSuccessEntity>() {
        @Override
        public OrderCommentSuccessEntity createFromParcel(Parcel in) {
            return new OrderCommentSuccessEntity(in);
        }

        @Override
        public OrderCommentSuccessEntity[] newArray(int size) {
            return new OrderCommentSuccessEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the order the Parcel constructor reads them. A null value passes
        // through writeString and comes back as null, so the boolean getters still give false
        // after a round trip.
        dest.writeString(integral);
        dest.writeString(showCommentButton);
        dest.writeString(showRefundButton);
    }
}
