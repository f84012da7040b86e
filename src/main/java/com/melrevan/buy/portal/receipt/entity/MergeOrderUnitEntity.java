/*
 * Converts pending consume orders into request units, each holding an order number, a company
 * code, an invoice type and a list of MergeOrderChildUnitEntity lines. It also picks the order
 * channel string for a batch of such units. buildMergeOrderUnitArrayList sends channel "130" to
 * dealOpenExpressList, which flattens every order into one unit, and any other channel to
 * dealOpenListNormal, which makes one unit per order. Both paths map children the same way, set
 * the invoice type from the child count and the channel, and rewrite the order numbers of a
 * single-child unit; getOrderChannel then reads the finished units.
 */
package com.melrevan.buy.portal.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseParcelableEntity;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class MergeOrderUnitEntity implements BaseParcelableEntity {

    //交易单元唯一标识号
    private String channelOrderNo;

    private String orgCode; //发票所属公司
    private String invoiceChannel; //开票类型：1 普通开，2 专用开，3合并开

    /**
     * Parcelled with writeTypedList. A null list is written as null and comes back null from
     * createTypedArrayList, while a unit built in code starts with an empty list.
     */
    private List<MergeOrderChildUnitEntity> orderUnitList;

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setInvoiceChannel(String invoiceChannel) {
        this.invoiceChannel = invoiceChannel;
    }

    public void setOrderUnitList(List<MergeOrderChildUnitEntity> orderUnitList) {
        this.orderUnitList = orderUnitList;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getInvoiceChannel() {
        return invoiceChannel;
    }

    public List<MergeOrderChildUnitEntity> getOrderUnitList() {
        return orderUnitList;
    }

    public MergeOrderUnitEntity() {
        orderUnitList = new ArrayList<>();
    }

    /**
     * Reads the order number, company code, invoice type and child list in the same order
     * writeToParcel writes them.
     */
    protected MergeOrderUnitEntity(Parcel in) {
        channelOrderNo = in.readString();
        orgCode = in.readString();
        invoiceChannel = in.readString();
        orderUnitList = in.createTypedArrayList(MergeOrderChildUnitEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelOrderNo);
        dest.writeString(orgCode);
        dest.writeString(invoiceChannel);
        dest.writeTypedList(orderUnitList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MergeOrderUnitEntity> CREATOR = new Parcelable.Creator<MergeOrderUnitEntity>() {
        @Override
        public MergeOrderUnitEntity createFromParcel(Parcel in) {
            return new MergeOrderUnitEntity(in);
        }

        @Override
        public MergeOrderUnitEntity[] newArray(int size) {
            return new MergeOrderUnitEntity[size];
        }
    };

    /**
     * A null orders list returns an empty result before orderChannel is examined.
     */
    public static ArrayList<MergeOrderUnitEntity> buildMergeOrderUnitArrayList(String orderChannel, List<WaitOpenConsumeOrderEntity> orders) {
        if (orders == null) {
            return new ArrayList<>();
        }
        /*"130" 时全部订单合并为一个开票单元*/
        if (orderChannel.equals("130")) {
            return dealOpenExpressList(orderChannel,orders);
        }

        return dealOpenListNormal(orderChannel,orders);
    }

    private static ArrayList<MergeOrderUnitEntity> dealOpenExpressList(String orderChannel,List<WaitOpenConsumeOrderEntity> orders) {
        ArrayList<MergeOrderUnitEntity> allList = new ArrayList<>();
        MergeOrderUnitEntity mergeOrderUnit = new MergeOrderUnitEntity();

        ArrayList<MergeOrderChildUnitEntity> mergeOrderChildUnits = new ArrayList<>();
        // The unit's number and company code come from the first order only. If the list is empty
        // or that entry is null, both stay null unless the single-child rule below sets the
        // number.
        if (orders.size() > 0 && orders.get(0) != null){
            WaitOpenConsumeOrderEntity mergeOrderUnitChild = orders.get(0);
            mergeOrderUnit.setChannelOrderNo(mergeOrderUnitChild.getMergeChannelOrderNo());
            mergeOrderUnit.setOrgCode(mergeOrderUnitChild.getOrgCode());
        }

        // Every child of every non-null order lands in one list, so children of different orders
        // share one unit.
        for (WaitOpenConsumeOrderEntity mergeOrder :
                orders) {
            if (mergeOrder == null || mergeOrder.getMergeOrderUnitList() == null) {
                continue;
            }
            for (WaitOpenConsumeOrderEntity.WaitOpenChildBean order :
                    mergeOrder.getMergeOrderUnitList()) {
                if (order == null) {
                    continue;
                }
                MergeOrderChildUnitEntity mergeOrderChildUnit = new MergeOrderChildUnitEntity();
                // A child takes its parent order's merged number when that number is non-empty,
                // otherwise its own number, while subOrderNo always keeps its own. For parent "M1"
                // and child "C1" the pair is ("M1", "C1").
                mergeOrderChildUnit.setChannelOrderNo(TextUtils.isEmpty(mergeOrder.getMergeChannelOrderNo())?order.getChannelOrderNo():mergeOrder.getMergeChannelOrderNo());
                mergeOrderChildUnit.setSubOrderNo(order.getChannelOrderNo());
                mergeOrderChildUnit.setDrawableAmount(order.getDrawableAmount());
                mergeOrderChildUnit.setEshopOrderChannel(order.getOrderChannel());
                mergeOrderChildUnit.setTicketNo(order.getTicketNo());
                mergeOrderChildUnits.add(mergeOrderChildUnit);
            }
        }
        //开票类型 1普通开票，2专票，3合并（多笔）
        if (mergeOrderChildUnits.size() > 1) {
            mergeOrderUnit.setInvoiceChannel("3");
        } else if (orderChannel.equals("100")) {
            mergeOrderUnit.setInvoiceChannel("2");
        } else {
            mergeOrderUnit.setInvoiceChannel("1");
        }


        // With exactly one child, both the child's number and the unit's number become that
        // child's own sub-order number. With zero children this step is skipped, and the number
        // taken from the first order stays.
        if (mergeOrderChildUnits.size() == 1){
            mergeOrderChildUnits.get(0).setChannelOrderNo(mergeOrderChildUnits.get(0).getSubOrderNo());
            mergeOrderUnit.setChannelOrderNo(mergeOrderChildUnits.get(0).getSubOrderNo());
        }
        mergeOrderUnit.setOrderUnitList(mergeOrderChildUnits);
        // Always returns exactly one unit, even when no child was collected.
        allList.add(mergeOrderUnit);
        return allList;
    }

    /**
     * Unlike the express path, each order with a non-empty child list gets its own unit, with the
     * number and company code taken from that order. Null orders and orders whose child list is
     * null or empty are skipped, but an order whose children are all null still yields a unit with
     * an empty list.
     */
    private static ArrayList<MergeOrderUnitEntity> dealOpenListNormal(String orderChannel, List<WaitOpenConsumeOrderEntity> orders) {
        ArrayList<MergeOrderUnitEntity> allList = new ArrayList<>();
        for (WaitOpenConsumeOrderEntity mergeOrder :
                orders) {
            if (mergeOrder == null ||
                    mergeOrder.getMergeOrderUnitList() == null ||
                    mergeOrder.getMergeOrderUnitList().isEmpty()) {
                continue;
            }

            MergeOrderUnitEntity mergeOrderUnit = new MergeOrderUnitEntity();
            mergeOrderUnit.setChannelOrderNo(mergeOrder.getMergeChannelOrderNo());
            mergeOrderUnit.setOrgCode(mergeOrder.getOrgCode());

            ArrayList<MergeOrderChildUnitEntity> mergeOrderChildUnits = new ArrayList<>();
            for (WaitOpenConsumeOrderEntity.WaitOpenChildBean order :
                    mergeOrder.getMergeOrderUnitList()) {
                if (order == null) {
                    continue;
                }

                MergeOrderChildUnitEntity mergeOrderChildUnit = new MergeOrderChildUnitEntity();
                mergeOrderChildUnit.setChannelOrderNo(TextUtils.isEmpty(mergeOrder.getMergeChannelOrderNo())?order.getChannelOrderNo():mergeOrder.getMergeChannelOrderNo());
                mergeOrderChildUnit.setSubOrderNo(order.getChannelOrderNo());
                mergeOrderChildUnit.setDrawableAmount(order.getDrawableAmount());
                mergeOrderChildUnit.setEshopOrderChannel(order.getOrderChannel());
                mergeOrderChildUnit.setTicketNo(order.getTicketNo());

                mergeOrderChildUnits.add(mergeOrderChildUnit);
            }

            //开票类型 1普通开票，2专票，3合并（多笔）
            if (mergeOrderChildUnits.size() > 1) {
                mergeOrderUnit.setInvoiceChannel("3");
            } else if (orderChannel.equals("100")) {
                mergeOrderUnit.setInvoiceChannel("2");
            } else {
                mergeOrderUnit.setInvoiceChannel("1");
            }


            // Applies the same single-child rewrite as the express path, once per unit. Parent
            // "M1" with only child "C1" ends with both unit and child numbered "C1".
            if (mergeOrderChildUnits.size() == 1){
                mergeOrderChildUnits.get(0).setChannelOrderNo(mergeOrderChildUnits.get(0).getSubOrderNo());
                mergeOrderUnit.setChannelOrderNo(mergeOrderChildUnits.get(0).getSubOrderNo());
            }
            mergeOrderUnit.setOrderUnitList(mergeOrderChildUnits);

            allList.add(mergeOrderUnit);
        }

        return allList;
    }

    /**
     * Counts children across all units; more than one unit, or more than one child in total, gives
     * "MERGE_CONSUME". Otherwise, for a single line or an empty batch, the invoiceChannel
     * parameter decides: "100" gives "OFFLINE" and anything else gives "O2O". Example: two units
     * of one child each give "MERGE_CONSUME", and one unit with one child plus "100" gives
     * "OFFLINE".
     */
    public static String getOrderChannel(String invoiceChannel, ArrayList<MergeOrderUnitEntity> orderUnits) {
        int size = 0;
        for (MergeOrderUnitEntity orderUnit :
                orderUnits) {
            size += orderUnit.getOrderUnitList().size();
        }

        if (orderUnits.size() > 1 ||
                size > 1) {
            return "MERGE_CONSUME";
        }

        if (invoiceChannel.equals("100")) {
            return "OFFLINE";
        }
        return "O2O";
    }

}
