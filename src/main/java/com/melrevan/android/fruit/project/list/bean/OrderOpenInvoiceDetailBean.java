/*
 * Plain data holder for an order's invoice details: a channel order number, invoice channel and
 * org code, plus a list of InvoiceDetail units. Each unit carries its own order numbers, amount
 * and ticket number. It holds no logic; every field is null until set.
 */
package com.melrevan.android.fruit.project.list.bean;

import java.util.List;

public class OrderOpenInvoiceDetailBean {

    private String channelOrderNo;
    private String invoiceChannel;
    /**
     * The setter stores the caller's list and the getter returns that same list, so edits made
     * through either show in this bean.
     */
    private List<InvoiceDetail> orderUnitList;
    private String orgCode;

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public void setInvoiceChannel(String invoiceChannel) {
        this.invoiceChannel = invoiceChannel;
    }

    public void setOrderUnitList(List<InvoiceDetail> orderUnitList) {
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

    public List<InvoiceDetail> getOrderUnitList() {
        return orderUnitList;
    }


    /**
     * One unit of the invoice; its channelOrderNo is stored apart from the outer one, and nothing
     * here checks that the two match.
     */
    public static class InvoiceDetail {

        private String channelOrderNo;
        /**
         * Kept as a String, so any arithmetic needs parsing by the caller.
         */
        private String drawableAmount;
        private String eshopOrderChannel;
        private String subOrderNo;
        private String ticketNo;

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setDrawableAmount(String drawableAmount) {
            this.drawableAmount = drawableAmount;
        }

        public void setEshopOrderChannel(String eshopOrderChannel) {
            this.eshopOrderChannel = eshopOrderChannel;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getDrawableAmount() {
            return drawableAmount;
        }

        public String getEshopOrderChannel() {
            return eshopOrderChannel;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }
    }
}
