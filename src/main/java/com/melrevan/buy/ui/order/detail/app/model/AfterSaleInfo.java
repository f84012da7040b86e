package com.melrevan.buy.ui.order.detail.app.model;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * After-sale state block of an order: a title, a subtitle and a description shown as sent by the server.
 */
public class AfterSaleInfo implements BaseSerializableEntity {
    public String title;
    public String subTitle;
    public String desc;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDesc() {
        return desc;
    }
}
