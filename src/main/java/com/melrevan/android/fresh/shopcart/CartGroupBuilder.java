/*
 * Reads the cart that CartManager last received from the server and turns it into the cart page's
 * groups; no request is made here. The order is the on-sale group, then one group per pre-sale
 * entry in the server's order, then a single invalid group. A group that would hold no goods is
 * left out.
 */
package com.melrevan.android.fresh.shopcart;

import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.model.CartGroupData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the cart last returned by the server into the rows of the cart page: the on-sale group,
 * one group per pre-sale take date, then the invalid goods.
 */
public final class CartGroupBuilder {

    private CartGroupBuilder() {
    }

    /**
     * Always returns a new list. It is empty when there is no cart yet, which is the case before
     * the first answer and after logout.
     */
    public static List<CartGroupData> buildListShopCartGroup() {
        List<CartGroupData> groups = new ArrayList<>();
        ShoppingCartEntity cart = CartManager.getInstance().getCartEntity();
        if (cart == null) {
            return groups;
        }
        ShoppingCartEntity.VIPSubCartListV2Entity superVipCart = cart.getSuperVipCart();
        // Without a super-VIP cart there are no on-sale or pre-sale groups, but the invalid goods
        // are still shown.
        if (superVipCart != null) {
            CartGroupData onSale = buildValidGroup(CartGroupData.TYPE_ON_SALE, superVipCart.getOnSaleGoodsInfo());
            if (onSale != null) {
                groups.add(onSale);
            }
            if (superVipCart.getPreSaleGoodsInfoList() != null) {
                // Each pre-sale entry becomes its own TYPE_PRE_SALE group and keeps the server's
                // order; entries with no valid goods are skipped.
                for (ShoppingCartEntity.OnSaleCartGroupEntity preSale : superVipCart.getPreSaleGoodsInfoList()) {
                    CartGroupData group = buildValidGroup(CartGroupData.TYPE_PRE_SALE, preSale);
                    if (group != null) {
                        groups.add(group);
                    }
                }
            }
        }
        // The invalid group is added only when it has goods. Its list is a copy, so changing it
        // does not change the cached cart.
        if (cart.getInvalidGoodsList() != null && !cart.getInvalidGoodsList().isEmpty()) {
            CartGroupData invalid = new CartGroupData(CartGroupData.TYPE_INVALID);
            invalid.setGoodsList(new ArrayList<>(cart.getInvalidGoodsList()));
            groups.add(invalid);
        }
        return groups;
    }

    /**
     * Returns null when the entity or its sub-cart list is null, or when no sub-cart has valid
     * goods. Sub-carts holding 2 and 0 valid goods give one group of 2 goods.
     */
    private static CartGroupData buildValidGroup(int type, ShoppingCartEntity.OnSaleCartGroupEntity entity) {
        if (entity == null || entity.getSubSuperVipCartList() == null) {
            return null;
        }
        List<ShopCartGoodBean> goods = new ArrayList<>();
        // Elements of the sub-cart list are dereferenced without a check, so they must not be
        // null.
        for (ShoppingCartEntity.SubSuperVipCartGoodsList sub : entity.getSubSuperVipCartList()) {
            if (sub.getValidGoodsList() != null) {
                goods.addAll(sub.getValidGoodsList());
            }
        }
        if (goods.isEmpty()) {
            return null;
        }
        CartGroupData group = new CartGroupData(type);
        // The group keeps the entity and its sub-carts as well as the flattened goods, so rows can
        // reach the group data.
        group.setCartGroupEntity(entity);
        group.setSubSuperVipCartGoodsList(entity.getSubSuperVipCartList());
        group.setGoodsList(goods);
        return group;
    }
}
