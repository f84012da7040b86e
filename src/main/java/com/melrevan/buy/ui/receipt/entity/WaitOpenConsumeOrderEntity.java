/*
 * Carries one merged order awaiting invoicing, with its store, totals and list of child orders,
 * between Android components as a Parcelable. The outer entity and the nested WaitOpenChildBean
 * each write their fields to a Parcel in a fixed sequence. Each rebuilds itself by reading that
 * same sequence back through a protected Parcel constructor that its static CREATOR calls. The
 * outer writer hands the child list to the child's own writer, and the outer reader rebuilds the
 * list through the child CREATOR, so the two classes must change together. isSelectAll reads the
 * children's selection flags.
 */
package com.melrevan.buy.ui.receipt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.List;

/**
 * Getters and setters share the same private fields that the Parcel methods copy. Any field added
 * here must be added to both writeToParcel and the Parcel constructor at the same position, or the
 * fields after it will be read into the wrong places.
 */
public class WaitOpenConsumeOrderEntity implements BaseParcelableEntity {
    private String orgCode; // 门店编码
    private String orgName; // 门店名称
    private String orderCount; // 可提票订单数
    private String content; // 商品摘要
    private String invoicer; // 开票人
    private String latelyFinishTime; // 最近一笔订单完成时间
    private String drawableTotalAmount; // 可提票总金额
    private String orderTotalAmount; // 订单合计金额
    private String gbPayTotalAmount;
    private String walletPayTotalAmount; // 钱包支付合计
    private String cashPayTotalAmount; // 现金支付合计
    /**
     * Each element is written and read through WaitOpenChildBean's own Parcel code, so the list
     * survives a Parcel round trip only as far as that class writes its fields.
     */
    private List<WaitOpenChildBean> mergeOrderUnitList;
    private String mergeChannelOrderNo; // 合并订单号
    /**
     * This UI expand flag is written to the Parcel along with the data, so a rebuilt copy keeps
     * the expanded or collapsed state.
     */
    private boolean isOpen; // 是否展开

    public void setCashPayTotalAmount(String cashPayTotalAmount) {
        this.cashPayTotalAmount = cashPayTotalAmount;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setLatelyFinishTime(String latelyFinishTime) {
        this.latelyFinishTime = latelyFinishTime;
    }

    public void setMergeChannelOrderNo(String mergeChannelOrderNo) {
        this.mergeChannelOrderNo = mergeChannelOrderNo;
    }

    public void setMergeOrderUnitList(List<WaitOpenChildBean> mergeOrderUnitList) {
        this.mergeOrderUnitList = mergeOrderUnitList;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setWalletPayTotalAmount(String walletPayTotalAmount) {
        this.walletPayTotalAmount = walletPayTotalAmount;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getContent() {
        return content;
    }

    public String getInvoicer() {
        return invoicer;
    }

    public String getLatelyFinishTime() {
        return latelyFinishTime;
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

    public List<WaitOpenChildBean> getMergeOrderUnitList() {
        return mergeOrderUnitList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The public no-argument constructor leaves every field at its default (null strings, a null
     * list, false) so the object can be filled through setters.
     */
    public WaitOpenConsumeOrderEntity() {

    }

    public String getMergeChannelOrderNo() {
        return mergeChannelOrderNo;
    }

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orgCode);
        dest.writeString(this.orgName);
        dest.writeString(this.orderCount);
        dest.writeString(this.mergeChannelOrderNo);
        dest.writeString(this.content);
        dest.writeString(this.latelyFinishTime);
        dest.writeString(this.drawableTotalAmount);
        dest.writeString(this.invoicer);
        dest.writeString(this.orderTotalAmount);
        dest.writeString(this.gbPayTotalAmount);
        dest.writeString(this.walletPayTotalAmount);
        dest.writeString(this.cashPayTotalAmount);
        // Writes the list by calling each child's writeToParcel. It must be read back with
        // createTypedArrayList and the child CREATOR at the same position.
        dest.writeTypedList(this.mergeOrderUnitList);
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0 and is read back
        // as "not zero".
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them. It is protected, so outside
     * code gets instances from a Parcel only through CREATOR.
     */
    protected WaitOpenConsumeOrderEntity(Parcel in) {
        this.orgCode = in.readString();
        this.orgName = in.readString();
        this.orderCount = in.readString();
        this.mergeChannelOrderNo = in.readString();
        this.content = in.readString();
        this.latelyFinishTime = in.readString();
        this.drawableTotalAmount = in.readString();
        this.invoicer = in.readString();
        this.orderTotalAmount = in.readString();
        this.gbPayTotalAmount = in.readString();
        this.walletPayTotalAmount = in.readString();
        this.cashPayTotalAmount = in.readString();
        // Uses the child's CREATOR to rebuild each element, which calls WaitOpenChildBean's Parcel
        // constructor once per item.
        this.mergeOrderUnitList = in.createTypedArrayList(WaitOpenChildBean.CREATOR);
        this.isOpen = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class, so
     * the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<WaitOpenConsumeOrderEntity> CREATOR = new Parcelable.Creator<WaitOpenConsumeOrderEntity>() {
        @Override
        public WaitOpenConsumeOrderEntity createFromParcel(Parcel source) {
            return new WaitOpenConsumeOrderEntity(source);
        }

        @Override
        public WaitOpenConsumeOrderEntity[] newArray(int size) {
            // Only allocates an array of the requested size; the slots stay null until Android
            // fills them.
            return new WaitOpenConsumeOrderEntity[size];
        }
    };

    /**
     * One child order within the merged order. It is a static nested class, so it holds no
     * reference to the outer entity and can be parcelled on its own. Its Parcel layout is separate
     * from the outer one, and the outer class only reaches it through writeTypedList and
     * createTypedArrayList.
     */
    public static class WaitOpenChildBean implements BaseParcelableEntity {
        private String finishTime; // 订单完成时间
        private String goodsCount; // 商品数量
        private String channelOrderNo; // 订单号
        private String orderChannel; // 订单来源
        private String orderAmount; // 订单金额
        private String gbPayAmount;
        private String walletPayAmount; // 钱包支付金额
        private String cashPayAmount; // 现金支付金额
        private String drawableAmount; // 可提票金额
        private String goodsOrderId; // 商品订单号
        private String ticketNo; // 票据编码
        private String orgCode; // 门店编码
        private String orgName; // 门店名称
        /**
         * This is independent of isSelect. The outer isSelectAll looks only at isSelect, so a
         * child that cannot be invoiced still counts if it is selected.
         */
        private boolean isStoreCanInvoice; // 门店是否支持开票
        private boolean isSelect; // 是否被选中

        public void setCashPayAmount(String cashPayAmount) {
            this.cashPayAmount = cashPayAmount;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setDrawableAmount(String drawableAmount) {
            this.drawableAmount = drawableAmount;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setGbPayAmount(String gbPayAmount) {
            this.gbPayAmount = gbPayAmount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsOrderId(String goodsOrderId) {
            this.goodsOrderId = goodsOrderId;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderChannel(String orderChannel) {
            this.orderChannel = orderChannel;
        }


        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStoreCanInvoice(boolean storeCanInvoice) {
            isStoreCanInvoice = storeCanInvoice;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setWalletPayAmount(String walletPayAmount) {
            this.walletPayAmount = walletPayAmount;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getOrderChannel() {
            return orderChannel;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public boolean isStoreCanInvoice() {
            return isStoreCanInvoice;
        }

        public String getDrawableAmount() {
            return drawableAmount;
        }

        public String getGoodsOrderId() {
            return goodsOrderId;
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

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The public no-argument constructor leaves all strings null and both flags false.
         */
        public WaitOpenChildBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.finishTime);
            dest.writeString(this.goodsCount);
            dest.writeString(this.channelOrderNo);
            dest.writeString(this.orderChannel);
            dest.writeString(this.ticketNo);
            dest.writeString(this.orgCode);
            dest.writeString(this.orgName);
            dest.writeByte(this.isStoreCanInvoice ? (byte) 1 : (byte) 0);
            dest.writeString(this.drawableAmount);
            dest.writeString(this.goodsOrderId);
            dest.writeString(this.orderAmount);
            dest.writeString(this.gbPayAmount);
            dest.writeString(this.walletPayAmount);
            dest.writeString(this.cashPayAmount);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel line for line, reading the two flags as "byte not zero" at the
         * same positions where they were written.
         */
        protected WaitOpenChildBean(Parcel in) {
            this.finishTime = in.readString();
            this.goodsCount = in.readString();
            this.channelOrderNo = in.readString();
            this.orderChannel = in.readString();
            this.ticketNo = in.readString();
            this.orgCode = in.readString();
            this.orgName = in.readString();
            this.isStoreCanInvoice = in.readByte() != 0;
            this.drawableAmount = in.readString();
            this.goodsOrderId = in.readString();
            this.orderAmount = in.readString();
            this.gbPayAmount = in.readString();
            this.walletPayAmount = in.readString();
            this.cashPayAmount = in.readString();
            this.isSelect = in.readByte() != 0;
        }

        /**
         * The outer reader passes this to createTypedArrayList, so renaming it breaks rebuilding
         * the outer entity as well.
         */
        public static final Parcelable.Creator<WaitOpenChildBean> CREATOR = new Parcelable.Creator<WaitOpenChildBean>() {
            @Override
            public WaitOpenChildBean createFromParcel(Parcel source) {
                return new WaitOpenChildBean(source);
            }

            @Override
            public WaitOpenChildBean[] newArray(int size) {
                return new WaitOpenChildBean[size];
            }
        };
    }

    /**
     * Returns false for a null list, true for an empty list or one holding only nulls, and false
     * at the first non-null child whose isSelect is false. For example, [selected, null, selected]
     * gives true, while [unselected] gives false. isStoreCanInvoice is not consulted.
     */
    public boolean isSelectAll() {
        if (mergeOrderUnitList == null) {
            return false;
        }
        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean waitOpenChildBean : mergeOrderUnitList) {
            // Null children are skipped, so they neither count as selected nor prevent a true
            // result.
            if (waitOpenChildBean == null) {
                continue;
            }
            if (waitOpenChildBean.isSelect()) {
                continue;
            }
            return false;
        }
        return true;
    }
}
