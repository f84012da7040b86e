package com.melrevan.buy.portal.order;

/**
 * One row of an order's time line: a label ("申请时间", "退款时间"...) and its value.
 */
public class AfterSaleTimeItem {
    private final String descTxt;
    private final String dataTxt;

    public AfterSaleTimeItem(String descTxt, String dataTxt) {
        this.descTxt = descTxt;
        this.dataTxt = dataTxt;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public String getDataTxt() {
        return dataTxt;
    }
}
