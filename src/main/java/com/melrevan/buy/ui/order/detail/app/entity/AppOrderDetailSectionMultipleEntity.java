/*
 * Represents one row for a sectioned, multi-type list adapter: either a header row carrying header
 * text and a delivery section string, or a content row carrying a Good, an item type (GOODS_VIEW
 * or REMARK_VIEW) and an optional remark.
 */
package com.melrevan.buy.ui.order.detail.app.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.melrevan.buy.model.entity.good.Good;

public class AppOrderDetailSectionMultipleEntity extends SectionMultiEntity<Good> {
    public static final int GOODS_VIEW = 1;
    public static final int REMARK_VIEW = 2;
    private String deliverySection;
    private Good good;
    private int itemType;
    private String remark;

    /**
     * Content row with a remark; the Good is given both to the base entity and to the local good
     * field.
     */
    public AppOrderDetailSectionMultipleEntity(int itemType, Good goodsItem, String remark) {
        super(goodsItem);
        this.itemType = itemType;
        this.good = goodsItem;
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AppOrderDetailSectionMultipleEntity(int itemType, Good goodsItem) {
        super(goodsItem);
        this.itemType = itemType;
        this.good = goodsItem;
    }

    /**
     * Header row: itemType stays 0 and good stays null, so getItemType matches neither GOODS_VIEW
     * nor REMARK_VIEW.
     */
    public AppOrderDetailSectionMultipleEntity(boolean isHeader, String header, String deliverySection) {
        super(isHeader, header);
        this.deliverySection = deliverySection;
    }

    public String getDeliverySection() {
        return this.deliverySection;
    }

    public void setDeliverySection(String deliverySection) {
        this.deliverySection = deliverySection;
    }

    @Override // com.chad.library.adapter.base.entity.MultiItemEntity
    public int getItemType() {
        return this.itemType;
    }

    public Good getGood() {
        return this.good;
    }

    public void setGood(Good good) {
        this.good = good;
    }
}
