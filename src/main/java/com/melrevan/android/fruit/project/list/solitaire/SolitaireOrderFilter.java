/*
 * Decides which buttons a solitaire order shows. It refuses the logistics, buy-again and
 * restart-buy buttons, then applies the shared FruitOrderFilter.isShown rules to whatever is left.
 * The list path passes the bean's inner order with detail false; the detail path passes the proxy
 * with detail true.
 */
package com.melrevan.android.fruit.project.list.solitaire;

import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.fruit.FruitOrderFilter;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.order.project.widget.btn.ButtonType;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

/**
 * Which buttons a solitaire (group-buy, picked up in store) order shows: no logistics and no
 * buying again.
 */
public final class SolitaireOrderFilter {

    public static final SolitaireOrderFilter INSTANCE = new SolitaireOrderFilter();

    private SolitaireOrderFilter() {
    }

    /**
     * Comment rights come from isCanComment on the list bean.
     */
    public boolean onFilter(OrderItemButtonConfig config, OrderListBean order) {
        return allowed(config.getBtnType())
                && FruitOrderFilter.isShown(config.getBtnType(), order.get(), order.isCanComment(), false);
    }

    /**
     * On the detail page the comment flag is isSupportComment instead.
     */
    public boolean onFilterDetail(OrderItemButtonConfig config, OrderDetailBeanProxy order) {
        return allowed(config.getBtnType())
                && FruitOrderFilter.isShown(config.getBtnType(), order, order.isSupportComment(), true);
    }

    /**
     * A cancelled order would get RESTART_BUY from isShown, but here it is refused first, so a
     * cancelled solitaire order shows no rebuy button.
     */
    private static boolean allowed(ButtonType type) {
        return type != ButtonType.SEE_LOGISTICS && type != ButtonType.BUY_AGAIN && type != ButtonType.RESTART_BUY;
    }
}
