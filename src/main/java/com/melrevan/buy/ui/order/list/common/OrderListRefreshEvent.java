package com.melrevan.buy.ui.order.list.common;

/**
 * Posted on the event bus to make the visible order list reset its filter and reload.
 */
public class OrderListRefreshEvent {
}
