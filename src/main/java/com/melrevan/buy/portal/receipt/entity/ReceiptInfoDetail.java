/*
 * Holds one invoice's details, as public string fields, two lists of file URLs and buyer company
 * data, for passing between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, with the two URL lists written as string lists. The private Parcel
 * constructor reads them back in that same order. mergeOrderUnitCount is neither written nor read,
 * so it is null on any instance rebuilt from a Parcel.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.ArrayList;

public class ReceiptInfoDetail implements BaseParcelableEntity {

    /**
     * 发票的种类id
     */
    public String type;

    /**
     * 抬头
     */
    public String title;

    /**
     * 识别号
     */
    public String taxcode;

    /**
     * 发票的总价
     */
    public String amount;

    /**
     * 发票PDF的地址
     */
    public ArrayList<String> pdfUrlList;

    /**
     * 发票图片的地址
     */
    public ArrayList<String> picUrlList;

    /**
     * 电子邮箱
     */
    public String email;

    /**
     * 发票的内容
     */
    public String content;

    /**
     * 开具状态
     */
    public String status;

    /**
     * 申请时间
     */
    public String applyTime;

    /**
     * 是否授权了卡包
     */
    public String isAuthWxCardBag;

    /**
     * 购方单位地址
     */
    public String buyerCompanyAddress;

    /**
     * 购方电话
     */
    public String buyerCompanyPhone;

    /**
     * 开户银行名称
     */
    public String buyerBankName;

    /**
     * 开户账号
     */
    public String buyerBankAccount;

    /**
     * 发票备注
     */
    public String remark;

    /**
     * 合并订单的单位数
     */
    public String mergeOrderUnitCount;

    /**
     * No-argument constructor; every field, including both lists, starts null.
     */
    public ReceiptInfoDetail() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(taxcode);
        dest.writeString(amount);
        // Parcel records a null list distinctly, and createStringArrayList on the read side
        // returns null for it, so null lists survive the round trip.
        dest.writeStringList(pdfUrlList);
        dest.writeStringList(picUrlList);
        dest.writeString(email);
        dest.writeString(content);
        dest.writeString(status);
        dest.writeString(applyTime);
        dest.writeString(isAuthWxCardBag);
        dest.writeString(buyerCompanyAddress);
        dest.writeString(buyerCompanyPhone);
        dest.writeString(buyerBankName);
        dest.writeString(buyerBankAccount);
        dest.writeString(remark);
    }

    /**
     * Each read must match the type and position of its write; reading a string list as a string
     * would misalign every later field.
     */
    private ReceiptInfoDetail(Parcel in) {
        type = in.readString();
        title = in.readString();
        taxcode = in.readString();
        amount = in.readString();
        pdfUrlList = in.createStringArrayList();
        picUrlList = in.createStringArrayList();
        email = in.readString();
        content = in.readString();
        status = in.readString();
        applyTime = in.readString();
        isAuthWxCardBag = in.readString();
        buyerCompanyAddress = in.readString();
        buyerCompanyPhone = in.readString();
        buyerBankName = in.readString();
        buyerBankAccount = in.readString();
        remark = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<ReceiptInfoDetail> CREATOR = new Parcelable.Creator<ReceiptInfoDetail>() {
        @Override
        public ReceiptInfoDetail createFromParcel(Parcel in) {
            return new ReceiptInfoDetail(in);
        }

        @Override
        public ReceiptInfoDetail[] newArray(int size) {
            return new ReceiptInfoDetail[size];
        }
    };
}
