/*
 * Builds and carries one merged-invoice unit: a parent order number plus a list of
 * MergeOrderChildUnit lines, which fastjson maps under "orderUnitList". Two static builders turn
 * input orders into lists of these units. Recharge orders all go into a single unit keyed by a
 * batch code, while each pending consume order becomes its own unit. Units and their children are
 * Parcelable, and the child list travels as a Parcelable array.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseParcelableEntity;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrder;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderChild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe: 合并开票单元
 */

public class MergeOrderUnit implements BaseParcelableEntity {

    //交易单元唯一标识号
    public String channelOrderParentalSn;

    //电子订单明细
    @JSONField(name = "orderUnitList")
    public List<MergeOrderChildUnit> mergeOrderChildUnitList;

    /**
     * Starts with an empty child list, so a unit built in code can be iterated or parcelled at
     * once.
     */
    public MergeOrderUnit() {
        mergeOrderChildUnitList = new ArrayList<>();
    }

    /**
     * Does not go through the no-arg constructor, so if the parcel holds a null array the child
     * list stays null.
     */
    public MergeOrderUnit(Parcel parcel) {
        channelOrderParentalSn = parcel.readString();

        Parcelable[] parcelables =
                parcel.readParcelableArray(MergeOrderChildUnit.class.getClassLoader());
        if (parcelables != null) {
            // Arrays.copyOf with MergeOrderChildUnit[].class turns the Parcelable[] into an array
            // of the child type. Arrays.asList then wraps it as a fixed-size list backed by that
            // array.
            mergeOrderChildUnitList = Arrays.asList(
                    Arrays.copyOf(parcelables, parcelables.length, MergeOrderChildUnit[].class));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelOrderParentalSn);

        // Replacing null with an empty list means the receiving side always gets an array,
        // possibly empty. This also changes this unit's own field.
        if (mergeOrderChildUnitList == null) {
            mergeOrderChildUnitList = new ArrayList<>();
        }
        dest.writeParcelableArray(
                mergeOrderChildUnitList.toArray(new MergeOrderChildUnit[mergeOrderChildUnitList.size()]),
                flags);
    }

    public static final Parcelable.Creator<MergeOrderUnit> CREATOR
            = new Parcelable.Creator<MergeOrderUnit>() {
        @Override
        public MergeOrderUnit createFromParcel(Parcel source) {
            return new MergeOrderUnit(source);
        }

        @Override
        public MergeOrderUnit[] newArray(int size) {
            return new MergeOrderUnit[size];
        }
    };

    /*-------------------------------------- 充值订单 ----------------------------------------------*/

    public static ArrayList<MergeOrderUnit> buildMergeOrderUnitArrayList(String orderBatchCode, List<RechargeOrder> orders) {
        // Returns an empty list when orders is null or the batch code is empty. A non-null but
        // empty orders list still yields one unit with no children. Otherwise each non-null
        // recharge order becomes a child tagged "MERGE_RECHARGE" under a single unit numbered by
        // the batch code, with ticketNo left null; three orders give one unit with three children.
        ArrayList<MergeOrderUnit> mergeOrderUnits = new ArrayList<>();
        if (orders == null ||
                TextUtils.isEmpty(orderBatchCode) ) {
            return mergeOrderUnits;
        }

        MergeOrderUnit mergeOrderUnit = new MergeOrderUnit();
        mergeOrderUnit.channelOrderParentalSn = orderBatchCode;

        List<MergeOrderChildUnit> mergeOrderChildUnits = new ArrayList<>();
        for (RechargeOrder order :
                orders) {
            if (order == null) {
                continue;
            }

            MergeOrderChildUnit mergeOrderChildUnit = new MergeOrderChildUnit();
            mergeOrderChildUnit.channelOrderSn = order.rechargeOrderNo;
            mergeOrderChildUnit.drawableAmount = order.rechargeAmount;
            mergeOrderChildUnit.orderChannel = "MERGE_RECHARGE";

            mergeOrderChildUnits.add(mergeOrderChildUnit);
        }
        mergeOrderUnit.mergeOrderChildUnitList = mergeOrderChildUnits;

        mergeOrderUnits.add(mergeOrderUnit);

        return mergeOrderUnits;
    }


    /*-------------------------------------- 开票订单 ----------------------------------------------*/

    public static ArrayList<MergeOrderUnit> buildMergeOrderUnitArrayList(List<WaitOpenConsumeOrder> waitOpenConsumeOrders) {
        // Builds one unit per pending consume order, skipping orders that are null or whose child
        // list is null or empty. Each unit takes mergeChannelOrderSn as its number, and each
        // non-null child copies its number, amount, channel and ticket. Example: order A with two
        // children and order B with none give one unit holding two children.
        ArrayList<MergeOrderUnit> mergeOrderUnits = new ArrayList<>();
        if (waitOpenConsumeOrders == null) {
            return mergeOrderUnits;
        }

        for (WaitOpenConsumeOrder mergeOrder :
                waitOpenConsumeOrders) {
            if (mergeOrder == null ||
                    mergeOrder.waitOpenConsumeOrderChildList == null ||
                    mergeOrder.waitOpenConsumeOrderChildList.isEmpty()) {
                continue;
            }

            MergeOrderUnit mergeOrderUnit = new MergeOrderUnit();

            mergeOrderUnit.channelOrderParentalSn = mergeOrder.mergeChannelOrderSn;

            ArrayList<MergeOrderChildUnit> mergeOrderChildUnits = new ArrayList<>();
            for (WaitOpenConsumeOrderChild order :
                    mergeOrder.waitOpenConsumeOrderChildList) {
                if (order == null) {
                    continue;
                }

                MergeOrderChildUnit mergeOrderChildUnit = new MergeOrderChildUnit();
                mergeOrderChildUnit.channelOrderSn = order.channelOrderSn;
                mergeOrderChildUnit.drawableAmount = order.drawableAmount;
                mergeOrderChildUnit.orderChannel = order.orderChannel;
                mergeOrderChildUnit.ticketNo = order.ticketNo;

                mergeOrderChildUnits.add(mergeOrderChildUnit);
            }

            mergeOrderUnit.mergeOrderChildUnitList = mergeOrderChildUnits;

            mergeOrderUnits.add(mergeOrderUnit);
        }

        return mergeOrderUnits;
    }
}
