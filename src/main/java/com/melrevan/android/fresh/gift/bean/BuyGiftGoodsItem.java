package com.melrevan.android.fresh.gift.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

/**
 * A row of the buy-gift activity page: a section title (type 1), a gift goods (type 2) or a goods
 * taking part in the activity (type 3).
 */
public class BuyGiftGoodsItem implements MultiItemEntity {

    public static final int TYPE_TITLE = 1;

    private final int itemType;
    private final DmFreshGoodBean goodBean;
    private final String title;

    public BuyGiftGoodsItem(DmFreshGoodBean goodBean, int itemType) {
        this.goodBean = goodBean;
        this.itemType = itemType;
        this.title = null;
    }

    public BuyGiftGoodsItem(String title) {
        this.goodBean = null;
        this.itemType = TYPE_TITLE;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public DmFreshGoodBean getGoodBean() {
        return goodBean;
    }

    public String getTitle() {
        return title;
    }
}
