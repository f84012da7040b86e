package com.melrevan.android.fruit.project.list.filter;

import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

/**
 * Decides which of the configured order buttons are shown.
 */
public interface OrderButtonFilter {

    boolean onFilter(OrderItemButtonConfig config);
}
