package com.melrevan.android.fresh.shopcart.framework.core;

import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods the user has ticked in the fresh cart, as the settle step sends them.
 */
public final class ShoppingCartManager {

    private ShoppingCartManager() {
    }

    /** Every ticked valid goods, on sale and pre-sale. */
    public static List<DmFreshGoodBean> findAllSelectedGoodsList() {
        List<DmFreshGoodBean> selected = new ArrayList<>();
        for (ShopCartGoodBean bean : CartCounter.validGoods()) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /** The buy-gift groups that have ticked goods (the settle step sends each with its gifts). */
    public static List<ShoppingCartEntity.SubSuperVipCartGoodsList> findSelectedBuyGiftGoodsList() {
        List<ShoppingCartEntity.SubSuperVipCartGoodsList> groups = new ArrayList<>();
        for (ShoppingCartEntity.SubSuperVipCartGoodsList sub : CartCounter.subGroups()) {
            ShoppingCartEntity.CartBuyGiftInfoEntity gift = sub.getBuyGiftActivityInfo();
            if (gift == null || gift.getGoodsList() == null || sub.getValidGoodsList() == null) {
                continue;
            }
            for (ShopCartGoodBean bean : sub.getValidGoodsList()) {
                if (bean.isSelected()) {
                    groups.add(sub);
                    break;
                }
            }
        }
        return groups;
    }
}
