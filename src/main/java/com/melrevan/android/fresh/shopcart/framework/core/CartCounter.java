/*
 * Reads counts, totals and tips from the cart currently held by CartManager, re-fetching it on
 * every call and caching nothing. The nested server structure is flattened in three steps: groups
 * lists the on-sale and pre-sale groups, subGroups gathers their sub groups, and validGoods
 * gathers the valid goods of those sub groups. The public counters walk validGoods, and
 * ShoppingCartManager reuses the package-visible helpers.
 */
package com.melrevan.android.fresh.shopcart.framework.core;

import android.text.TextUtils;

import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts over the cart last returned by the server: pieces per goods, totals and the freight tip.
 */
public final class CartCounter {

    private CartCounter() {
    }

    /**
     * May return null before any cart has been loaded, so every caller checks for null or goes
     * through groups().
     */
    private static ShoppingCartEntity cart() {
        return CartManager.getInstance().getCartEntity();
    }

    /** The on-sale and pre-sale groups of the cart, in that order. */
    static List<ShoppingCartEntity.OnSaleCartGroupEntity> groups() {
        // A fresh list on each call, so callers may change it without touching the cart.
        List<ShoppingCartEntity.OnSaleCartGroupEntity> groups = new ArrayList<>();
        ShoppingCartEntity cart = cart();
        // A missing cart or missing super-VIP cart yields an empty list, so every count built on
        // it comes out 0.
        if (cart == null || cart.getSuperVipCart() == null) {
            return groups;
        }
        // The on-sale group is added first and the pre-sale groups follow in server order;
        // findFreightTip relies on this order.
        if (cart.getSuperVipCart().getOnSaleGoodsInfo() != null) {
            groups.add(cart.getSuperVipCart().getOnSaleGoodsInfo());
        }
        if (cart.getSuperVipCart().getPreSaleGoodsInfoList() != null) {
            groups.addAll(cart.getSuperVipCart().getPreSaleGoodsInfoList());
        }
        return groups;
    }

    static List<ShoppingCartEntity.SubSuperVipCartGoodsList> subGroups() {
        List<ShoppingCartEntity.SubSuperVipCartGoodsList> subs = new ArrayList<>();
        for (ShoppingCartEntity.OnSaleCartGroupEntity group : groups()) {
            if (group.getSubSuperVipCartList() != null) {
                subs.addAll(group.getSubSuperVipCartList());
            }
        }
        return subs;
    }

    /**
     * Only valid goods are gathered; the cart's invalid goods list is never walked here.
     */
    static List<ShopCartGoodBean> validGoods() {
        List<ShopCartGoodBean> goods = new ArrayList<>();
        for (ShoppingCartEntity.SubSuperVipCartGoodsList sub : subGroups()) {
            if (sub.getValidGoodsList() != null) {
                goods.addAll(sub.getValidGoodsList());
            }
        }
        return goods;
    }

    /** Pieces of this goods (by goods sn) in the cart, 0 when absent. */
    public static int findCount(DmGoodBaseBean goodBean) {
        // A null goods counts as absent.
        if (goodBean == null) {
            return 0;
        }
        int count = 0;
        for (ShopCartGoodBean bean : validGoods()) {
            // The same sn can appear in several sub groups and all of them are summed: counts 2
            // and 3 give 5. TextUtils.equals also treats two null sns as equal.
            if (TextUtils.equals(bean.getGoodsSn(), goodBean.getGoodsSn())) {
                count += bean.getCount();
            }
        }
        return count;
    }

    /** Pieces of all valid goods in the cart. */
    public static int getTotalCount() {
        int count = 0;
        for (ShopCartGoodBean bean : validGoods()) {
            count += bean.getCount();
        }
        return count;
    }

    /** Pieces of the ticked goods. */
    public static int findCountSelected() {
        int count = 0;
        for (ShopCartGoodBean bean : validGoods()) {
            if (bean.isSelected()) {
                count += bean.getCount();
            }
        }
        return count;
    }

    public static String getTotalPrice() {
        ShoppingCartEntity cart = cart();
        // The server string is passed through unparsed; a missing cart or an empty or null price
        // becomes "0".
        return cart == null || TextUtils.isEmpty(cart.getTotalPrice()) ? "0" : cart.getTotalPrice();
    }

    public static String getSpecialDisCountPrice() {
        ShoppingCartEntity cart = cart();
        return cart == null || TextUtils.isEmpty(cart.getTotalActivityReducePrice()) ? "0" : cart.getTotalActivityReducePrice();
    }

    public static boolean isFreeFreight() {
        ShoppingCartEntity cart = cart();
        return cart != null && cart.isFreeFreight();
    }

    /** True when the cart holds neither valid nor invalid goods. */
    public static boolean isShopCartEmpty() {
        ShoppingCartEntity cart = cart();
        // With no cart there are no invalid goods, so the result depends on validGoods, which is
        // then empty too and gives true.
        boolean noInvalid = cart == null || cart.getInvalidGoodsList() == null || cart.getInvalidGoodsList().isEmpty();
        return validGoods().isEmpty() && noInvalid;
    }

    public static List<DmFreshGoodBean> queryAllGoodsList() {
        // Copied into a new list typed as the ShopCartGoodBean supertype.
        return new ArrayList<>(validGoods());
    }

    /**
     * The add-on freight tip of the group taken on beginTakeTime; an empty time means the on-sale
     * (today's) group. Null when the cart has no such group.
     */
    public static String findFreightTip(String beginTakeTime) {
        for (ShoppingCartEntity.OnSaleCartGroupEntity group : groups()) {
            // With no time given, a group matches if its own take time is empty or if it is the
            // on-sale group itself (compared by identity). Otherwise the take times must be equal.
            // The first match wins, and the on-sale group is checked first.
            boolean match = TextUtils.isEmpty(beginTakeTime)
                    ? TextUtils.isEmpty(group.getBeginTakeTime()) || cart().getSuperVipCart().getOnSaleGoodsInfo() == group
                    : TextUtils.equals(beginTakeTime, group.getBeginTakeTime());
            if (match) {
                // The add-on tip is preferred; when it is empty the plain freight tip is returned,
                // which may itself be empty or null.
                return TextUtils.isEmpty(group.getAddOnItemFreightTip()) ? group.getFreightTip() : group.getAddOnItemFreightTip();
            }
        }
        return null;
    }
}
