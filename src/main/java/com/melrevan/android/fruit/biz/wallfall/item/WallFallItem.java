/*
 * Wraps one waterfall entry as either an advert or a goods, with the type fixed at creation so a
 * list can switch on getItemType. Only the two factories build items, and each leaves the other
 * bean null.
 */
package com.melrevan.android.fruit.biz.wallfall.item;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.bean.AdvertBean;

/**
 * One waterfall item: an advert (type 0), an in-time goods (type 1) or a nationwide goods
 * (type 2).
 */
public class WallFallItem {
    public static final int TYPE_ADVERT = 0;
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_B2C_GOOD = 2;

    private final int itemType;
    private final AdvertBean advertBean;
    private final DmFruitGoodBean dmFruitGoodBean;

    private WallFallItem(int itemType, AdvertBean advertBean, DmFruitGoodBean dmFruitGoodBean) {
        this.itemType = itemType;
        this.advertBean = advertBean;
        this.dmFruitGoodBean = dmFruitGoodBean;
    }

    public static WallFallItem createAd(AdvertBean advertBean) {
        return new WallFallItem(TYPE_ADVERT, advertBean, null);
    }

    public static WallFallItem createGood(DmFruitGoodBean goodBean) {
        // isB2c picks the type: a B2C goods becomes type 2 and any other goods type 1. goodBean is
        // dereferenced here, so it must not be null.
        return new WallFallItem(goodBean.isB2c() ? TYPE_B2C_GOOD : TYPE_GOOD, null, goodBean);
    }

    public int getItemType() {
        return itemType;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public DmFruitGoodBean getDmFruitGoodBean() {
        return dmFruitGoodBean;
    }
}
