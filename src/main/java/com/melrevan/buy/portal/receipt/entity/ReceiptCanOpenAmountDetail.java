/*
 * Holds the invoiceable amount summary for a receipt request as strings: an order total, a
 * drawable amount, that amount's split across three payment channels, and the invoice content and
 * invoicer. An instance can be filled from JSON by fastjson, passed between Android components as
 * a Parcelable, or built by static factories that sum amounts from recharge orders or pending
 * consume orders. Each factory parses every amount with PriceUtils.parseDouble and adds the
 * amounts as doubles. It then stores the total truncated to an int and written as a string.
 * adjustType applies the same truncation to an instance that is already loaded.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrder;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.util.List;

public class ReceiptCanOpenAmountDetail implements BaseParcelableEntity {
    /**
     * The JSON key in each annotation equals the field name, so renaming a field does not change
     * the key fastjson reads.
     */
    @JSONField(name = "drawableAmount")
    public String drawableAmount;

    @JSONField(name = "orderAmount")
    public String orderAmount;

    @JSONField(name = "gbPayAmount")
    public String gbPayAmount;

    @JSONField(name = "walletPayAmount")
    public String walletPayAmount;

    @JSONField(name = "cashPayAmount")
    public String cashPayAmount;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "invoicer")
    public String invoicer;

    public void setCashPayAmount(String cashPayAmount) {
        this.cashPayAmount = cashPayAmount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableAmount(String drawableAmount) {
        this.drawableAmount = drawableAmount;
    }

    public void setGbPayAmount(String gbPayAmount) {
        this.gbPayAmount = gbPayAmount;
    }

    public void setInvoicer(String invoicer) {
        this.invoicer = invoicer;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setWalletPayAmount(String walletPayAmount) {
        this.walletPayAmount = walletPayAmount;
    }

    public String getDrawableAmount() {
        return drawableAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getGbPayAmount() {
        return gbPayAmount;
    }

    public String getWalletPayAmount() {
        return walletPayAmount;
    }


    public String getCashPayAmount() {
        return cashPayAmount;
    }

    public String getContent() {
        return content;
    }

    public String getInvoicer() {
        return invoicer;
    }

    /**
     * No-argument constructor used by fastjson and by the factories; every field starts null.
     */
    public ReceiptCanOpenAmountDetail() {

    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them; changing the order in
     * one place and not the other shifts values into the wrong fields.
     */
    private ReceiptCanOpenAmountDetail(Parcel in) {
        drawableAmount = in.readString();
        orderAmount = in.readString();
        gbPayAmount = in.readString();
        walletPayAmount = in.readString();
        cashPayAmount = in.readString();
        content = in.readString();
        invoicer = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drawableAmount);
        dest.writeString(orderAmount);
        dest.writeString(gbPayAmount);
        dest.writeString(walletPayAmount);
        dest.writeString(cashPayAmount);
        dest.writeString(content);
        dest.writeString(invoicer);
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ReceiptCanOpenAmountDetail> CREATOR = new Parcelable.Creator<ReceiptCanOpenAmountDetail>() {
        @Override
        public ReceiptCanOpenAmountDetail createFromParcel(Parcel in) {
            return new ReceiptCanOpenAmountDetail(in);
        }

        @Override
        public ReceiptCanOpenAmountDetail[] newArray(int size) {
            return new ReceiptCanOpenAmountDetail[size];
        }
    };

    /**
     * Fills every field, including content and invoicer, with the same fixed string; nothing is
     * parsed or summed.
     */
    public static ReceiptCanOpenAmountDetail createDefault() {
        ReceiptCanOpenAmountDetail instance = new ReceiptCanOpenAmountDetail();
        instance.drawableAmount = "12345678";
        instance.orderAmount = "12345678";
        instance.gbPayAmount = "12345678";
        instance.walletPayAmount = "12345678";
        instance.cashPayAmount = "12345678";
        instance.content = "12345678";
        instance.invoicer = "12345678";
        return instance;
    }

    /**
     * Returns null for a null or empty list. Null orders are skipped, and the rechargeAmount of
     * each other order is added to the total. drawableAmount and orderAmount both get the same
     * truncated total; for example "100.5" and "20.7" sum to 121.2 and are stored as "121". The
     * three payment-channel amounts stay null, and content and invoicer are the arguments as
     * given.
     */
    public static ReceiptCanOpenAmountDetail createWithRechargeOrderList(List<RechargeOrder> list, String content, String invoicer) {

        if (list == null || list.size() <= 0) {
            return null;
        }
        ReceiptCanOpenAmountDetail instance = new ReceiptCanOpenAmountDetail();

        double count = 0.0d;

        for (RechargeOrder order : list) {
            if (order == null) {
                continue;
            }
            count += PriceUtils.parseDouble(order.rechargeAmount);
        }
        // The int cast truncates toward zero, and a total beyond the int range clamps to
        // Integer.MAX_VALUE or Integer.MIN_VALUE.
        instance.drawableAmount = "" + (int)count;
        instance.orderAmount = "" + (int)count;
        instance.content = content;
        instance.invoicer = invoicer;

        return instance;

    }

    /**
     * Returns null for a null or empty list. Otherwise it sums the five total amounts over every
     * non-null order and takes content and invoicer from the first list element.
     */
    public static ReceiptCanOpenAmountDetail createWithWaitOpenConsumeOrder(List<WaitOpenConsumeOrder> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        ReceiptCanOpenAmountDetail instance = new ReceiptCanOpenAmountDetail();

        double drawableSum = 0.0d;
        double orderSum = 0.0d;
        double gbPaySum = 0.0d;
        double walletPaySum = 0.0d;
        double cashPaySum = 0.0d;

        for (WaitOpenConsumeOrder order : list) {
            if (order == null) {
                continue;
            }

            // A negative drawable total acts as a stop signal: every sum becomes -1 and the loop
            // ends, so all five amounts are stored as "-1" whatever the earlier orders added. For
            // example, drawable totals "30" then "-1" give "-1", not "29".
            double max = PriceUtils.parseDouble(order.drawableTotalAmount);

            if (max < 0) {
                drawableSum = orderSum = gbPaySum = walletPaySum = cashPaySum = -1;
                break;
            }

            drawableSum += max;
            orderSum += PriceUtils.parseDouble(order.orderTotalAmount);
            gbPaySum += PriceUtils.parseDouble(order.gbPayTotalAmount);
            walletPaySum += PriceUtils.parseDouble(order.walletPayTotalAmount);
            cashPaySum += PriceUtils.parseDouble(order.cashPayTotalAmount);
        }

        instance.drawableAmount = "" + (int) drawableSum;
        instance.orderAmount = "" + (int) orderSum;
        instance.gbPayAmount = "" + (int) gbPaySum;
        instance.walletPayAmount = "" + (int) walletPaySum;
        instance.cashPayAmount = "" + (int) cashPaySum;

        // Only the first element supplies the text fields, even when later orders carry a
        // different content or invoicer.
        WaitOpenConsumeOrder order = list.get(0);

        instance.content = order.content;
        instance.invoicer = order.invoicer;

        return instance;
    }

    /**
     * Uses the same summing, -1 stop signal and first-element rule as
     * createWithWaitOpenConsumeOrder, but reads values through the entity's getters instead of
     * public fields.
     */
    public static ReceiptCanOpenAmountDetail createWithWaitOpenConsumeOrders(List<WaitOpenConsumeOrderEntity> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        ReceiptCanOpenAmountDetail instance = new ReceiptCanOpenAmountDetail();

        double drawableSum = 0.0d;
        double orderSum = 0.0d;
        double gbPaySum = 0.0d;
        double walletPaySum = 0.0d;
        double cashPaySum = 0.0d;

        for (WaitOpenConsumeOrderEntity order : list) {
            if (order == null) {
                continue;
            }

            double max = PriceUtils.parseDouble(order.getDrawableTotalAmount());

            if (max < 0) {
                drawableSum = orderSum = gbPaySum = walletPaySum = cashPaySum = -1;
                break;
            }

            drawableSum += max;
            orderSum += PriceUtils.parseDouble(order.getOrderTotalAmount());
            gbPaySum += PriceUtils.parseDouble(order.getGbPayTotalAmount());
            walletPaySum += PriceUtils.parseDouble(order.getWalletPayTotalAmount());
            cashPaySum += PriceUtils.parseDouble(order.getCashPayTotalAmount());
        }

        // For example, order totals "10.9" and "5.2" sum to 16.1 and are stored as "16".
        instance.drawableAmount = "" + (int) drawableSum;
        instance.orderAmount = "" + (int) orderSum;
        instance.gbPayAmount = "" + (int) gbPaySum;
        instance.walletPayAmount = "" + (int) walletPaySum;
        instance.cashPayAmount = "" + (int) cashPaySum;

        WaitOpenConsumeOrderEntity order = list.get(0);

        instance.content = order.getContent();
        instance.invoicer = order.getInvoicer();

        return instance;
    }

    /**
     * Rewrites each of the five amounts in place as its truncated integer, so "99.90" becomes
     * "99"; content and invoicer are left alone. Returns this so the call can be chained after
     * parsing.
     */
    public ReceiptCanOpenAmountDetail adjustType() {
        this.drawableAmount = "" + (int) PriceUtils.parseDouble(this.drawableAmount);
        this.orderAmount = "" + (int) PriceUtils.parseDouble(this.orderAmount);
        this.gbPayAmount = "" + (int) PriceUtils.parseDouble(this.gbPayAmount);
        this.walletPayAmount = "" + (int) PriceUtils.parseDouble(this.walletPayAmount);
        this.cashPayAmount = "" + (int) PriceUtils.parseDouble(this.cashPayAmount);
        return this;
    }

}
