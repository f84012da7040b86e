package com.melrevan.android.fruit.biz.shopcart.framework.filters;

/**
 * Whether the cart page is showing its selection. While the page is hidden the edit selection is
 * dropped, and goods added to the cart from other pages are ticked for checkout.
 */
public class FilterManager {

    private static final FilterManager INSTANCE = new FilterManager();

    private volatile boolean enable;

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (!enable) {
            ((GoodFilter.RowFilter) GoodFilter.EDIT).reset();
        }
    }

    public boolean isEnable() {
        return enable;
    }
}
