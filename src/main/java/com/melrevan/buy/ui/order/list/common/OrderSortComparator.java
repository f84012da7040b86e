package com.melrevan.buy.ui.order.list.common;

import com.melrevan.buy.portal.order.domain.GoodsOrder;

import java.util.Comparator;

/**
 * Newest order first, by creation time ("yyyy-MM-dd HH:mm:ss" sorts as text). Orders without a
 * time go last.
 */
public class OrderSortComparator implements Comparator<GoodsOrder> {
    @Override
    public int compare(GoodsOrder o1, GoodsOrder o2) {
        String t1 = o1 == null ? null : o1.createTime;
        String t2 = o2 == null ? null : o2.createTime;
        if (t1 == null && t2 == null) {
            return 0;
        }
        if (t1 == null) {
            return 1;
        }
        if (t2 == null) {
            return -1;
        }
        return t2.compareTo(t1);
    }
}
