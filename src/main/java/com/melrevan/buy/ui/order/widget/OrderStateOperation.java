package com.melrevan.buy.ui.order.widget;

/**
 * One button of an order's operation row: its text, its style ("gray", "green" or "pink") and
 * what a tap does.
 */
public class OrderStateOperation {
    public String content;
    public String style;
    public Runnable runnable;

    public OrderStateOperation(String content, String style, Runnable runnable) {
        this.content = content;
        this.style = style;
        this.runnable = runnable;
    }
}
