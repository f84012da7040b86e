/*
 * Carries the same invoiceable amount summary as ReceiptCanOpenAmountDetail under *TotalAmount
 * names, plus directRefundAmount and chargeAmount, all as strings with public fields and plain
 * getters and setters. It travels between Android components as a Parcelable: writeToParcel and
 * the private Parcel constructor move the first seven fields in one fixed order. No field carries
 * a JSON annotation, and nothing here parses or sums amounts.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

public class ReceiptCanOpenAmountNewDetail implements BaseParcelableEntity {

    public String drawableTotalAmount;

    public String orderTotalAmount;

    public String gbPayTotalAmount;

    public String walletPayTotalAmount;

    public String cashPayTotalAmount;

    public String content;

    public String invoicer;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has this field null.
     */
    public String directRefundAmount;

    /**
     * Like directRefundAmount, this field is left out of the parcel and is null after a round
     * trip.
     */
    public String chargeAmount ;

    public void setCashPayTotalAmount(String cashPayTotalAmount) {
        this.cashPayTotalAmount = cashPayTotalAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirectRefundAmount(String directRefundAmount) {
        this.directRefundAmount = directRefundAmount;
    }

    public void setDrawableTotalAmount(String drawableTotalAmount) {
        this.drawableTotalAmount = drawableTotalAmount;
    }

    public void setGbPayTotalAmount(String gbPayTotalAmount) {
        this.gbPayTotalAmount = gbPayTotalAmount;
    }

    public void setInvoicer(String invoicer) {
        this.invoicer = invoicer;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setWalletPayTotalAmount(String walletPayTotalAmount) {
        this.walletPayTotalAmount = walletPayTotalAmount;
    }

    public String getDrawableTotalAmount() {
        return drawableTotalAmount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getGbPayTotalAmount() {
        return gbPayTotalAmount;
    }

    public String getWalletPayTotalAmount() {
        return walletPayTotalAmount;
    }


    public String getCashPayTotalAmount() {
        return cashPayTotalAmount;
    }

    public String getContent() {
        return content;
    }

    public String getInvoicer() {
        return invoicer;
    }

    public String getDirectRefundAmount() {
        return directRefundAmount;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    /**
     * No-argument constructor; all nine fields start null until they are set.
     */
    public ReceiptCanOpenAmountNewDetail() {

    }

    /**
     * Reads seven strings in the order writeToParcel writes them. The two fields left out of the
     * write are not read either, so the counts stay matched.
     */
    private ReceiptCanOpenAmountNewDetail(Parcel in) {
        drawableTotalAmount = in.readString();
        orderTotalAmount = in.readString();
        gbPayTotalAmount = in.readString();
        walletPayTotalAmount = in.readString();
        cashPayTotalAmount = in.readString();
        content = in.readString();
        invoicer = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Adding directRefundAmount or chargeAmount here needs a matching read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drawableTotalAmount);
        dest.writeString(orderTotalAmount);
        dest.writeString(gbPayTotalAmount);
        dest.writeString(walletPayTotalAmount);
        dest.writeString(cashPayTotalAmount);
        dest.writeString(content);
        dest.writeString(invoicer);
    }

    /**
     * Required by Android to recreate instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReceiptCanOpenAmountNewDetail> CREATOR = new Parcelable.Creator<ReceiptCanOpenAmountNewDetail>() {
        @Override
        public ReceiptCanOpenAmountNewDetail createFromParcel(Parcel in) {
            return new ReceiptCanOpenAmountNewDetail(in);
        }

        @Override
        public ReceiptCanOpenAmountNewDetail[] newArray(int size) {
            return new ReceiptCanOpenAmountNewDetail[size];
        }
    };
}
