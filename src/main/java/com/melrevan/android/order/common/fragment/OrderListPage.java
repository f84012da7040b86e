package com.melrevan.android.order.common.fragment;

/** A page of the order list pager that loads its content only when first shown. */
public interface OrderListPage {
    void pageLazyView();
}
