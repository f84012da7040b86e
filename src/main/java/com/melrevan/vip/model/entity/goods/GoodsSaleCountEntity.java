package com.melrevan.vip.model.entity.goods;

/** Sales count tip of one goods, as the sale-count request returns it. */
public class GoodsSaleCountEntity {
    private long goodsID;
    private String saleCountTip;

    public long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public String getSaleCountTip() {
        return saleCountTip;
    }

    public void setSaleCountTip(String saleCountTip) {
        this.saleCountTip = saleCountTip;
    }
}
