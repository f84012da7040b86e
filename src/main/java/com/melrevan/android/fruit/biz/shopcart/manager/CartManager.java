/*
 * Adds up the goods ticked for checkout into an InTimeGroupSummary. It reads the rows from
 * CartDataStore and the ticks from GoodFilter.NORMAL, and both methods pass every row to the
 * summary's add with the same member flag. The flag is read from UserService on each call.
 */
package com.melrevan.android.fruit.biz.shopcart.manager;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.service.login.UserService;

import java.util.List;

/**
 * Totals of the goods ticked for checkout.
 */
public final class CartManager {

    private CartManager() {
    }

    /** The ticked valid goods of the whole cart (in-time and nationwide). */
    public static InTimeGroupSummary getSelectedGoodInfoCart() {
        InTimeGroupSummary summary = new InTimeGroupSummary();
        ShoppingCartListEntity entity = CartDataStore.getInstance().getEntity();
        // Before the cart is loaded, the result is an empty summary rather than null.
        if (entity == null) return summary;
        boolean heartVip = isLoginHeartVip();
        // In-time rows are added with false and nationwide rows with true as add's second
        // argument; invalid rows are never read.
        for (ShopCartGoodBean bean : entity.getOnSaleGoodsList()) {
            if (GoodFilter.NORMAL.doFilter(bean)) summary.add(bean, false, heartVip);
        }
        for (ShopCartGoodBean bean : entity.getB2cGoodsList()) {
            if (GoodFilter.NORMAL.doFilter(bean)) summary.add(bean, true, heartVip);
        }
        return summary;
    }

    /** Totals of the given (already ticked) in-time goods. */
    public static InTimeGroupSummary getSelectedInTimeGoodInfoCart(List<ShopCartGoodBean> selected) {
        InTimeGroupSummary summary = new InTimeGroupSummary();
        boolean heartVip = isLoginHeartVip();
        // A null list gives an empty summary. Rows are not checked against the filter here, so the
        // caller must pass only ticked ones.
        if (selected != null) {
            for (ShopCartGoodBean bean : selected) {
                summary.add(bean, false, heartVip);
            }
        }
        return summary;
    }

    private static boolean isLoginHeartVip() {
        UserService userService = ServiceLocator.service(UserService.class);
        // True only for a logged-in user who is not a normal vip; a missing UserService or a
        // logged-out user gives false.
        return userService != null && userService.isUserLogin() && !userService.isUserNormalVip();
    }
}
