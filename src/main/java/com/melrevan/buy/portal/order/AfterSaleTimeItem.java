package com.melrevan.buy.portal.order;

/**
 * One row of an order's time line: a label ("申请时间", "退款时间"...) and its value, and the text a
 * copy button puts on the clipboard (null when the row has no copy button).
 */
public class AfterSaleTimeItem {
    private final String descTxt;
    private final String dataTxt;
    private final String copyTxt;

    public AfterSaleTimeItem(String descTxt, String dataTxt) {
        this(descTxt, dataTxt, null);
    }

    public AfterSaleTimeItem(String descTxt, String dataTxt, String copyTxt) {
        this.descTxt = descTxt;
        this.dataTxt = dataTxt;
        this.copyTxt = copyTxt;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public String getDataTxt() {
        return dataTxt;
    }

    public String getCopyTxt() {
        return copyTxt;
    }
}
