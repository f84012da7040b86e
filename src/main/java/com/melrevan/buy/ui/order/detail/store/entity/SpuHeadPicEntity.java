/*
 * Entity with a serialVersionUID that pairs a product number with its head picture string;
 * StoreHeaderPicModel matches lists of these by spuNumber.
 */
package com.melrevan.buy.ui.order.detail.store.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class SpuHeadPicEntity implements BaseSerializableEntity {
    private static final long serialVersionUID = -7975006034263339029L;
    public String spuHeadPic;
    public String spuNumber;

    public SpuHeadPicEntity() {
    }

    public SpuHeadPicEntity(String spuNumber, String spuHeadPic) {
        this.spuNumber = spuNumber;
        this.spuHeadPic = spuHeadPic;
    }
}
