/*
 * Decides which buttons a nationwide order shows. It drops the store map and contact-store buttons
 * first, then defers to FruitOrderFilter.isShown. The list and detail paths differ only in the
 * order and comment flag they pass. The INSTANCE singleton holds no state.
 */
package com.melrevan.android.fruit.project.list.b2c;

import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.fruit.FruitOrderFilter;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.order.project.widget.btn.ButtonType;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

/**
 * Which buttons a nationwide (express) order shows: no store to contact or to go to, logistics
 * instead.
 */
public final class B2cOrderFilter {

    public static final B2cOrderFilter INSTANCE = new B2cOrderFilter();

    private B2cOrderFilter() {
    }

    /**
     * List rows pass the bean's inner order, isCanComment and detail false, so invoice and delete
     * buttons stay hidden here.
     */
    public boolean onFilter(OrderItemButtonConfig config, OrderListBean order) {
        return !isStoreButton(config.getBtnType())
                && FruitOrderFilter.isShown(config.getBtnType(), order.get(), order.isCanComment(), false);
    }

    /**
     * The detail page passes the proxy itself with isSupportComment and detail true, which lets
     * the invoice and delete rules apply.
     */
    public boolean onFilterDetail(OrderItemButtonConfig config, OrderDetailBeanProxy order) {
        return !isStoreButton(config.getBtnType())
                && FruitOrderFilter.isShown(config.getBtnType(), order, order.isSupportComment(), true);
    }

    /**
     * Checked before isShown, so these two button types are refused whatever the order's state.
     */
    private static boolean isStoreButton(ButtonType type) {
        return type == ButtonType.STORE_MAP || type == ButtonType.CONTACT_STORE;
    }
}
