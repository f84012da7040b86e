package com.melrevan.android.order.project.list;

/**
 * Which tab of the order list an order type opens: 10 fruit (及时达), 50 next-day (次日达),
 * 130 nationwide (全国送), 100 store orders, 150 solitaire (接龙); anything else the first tab.
 */
public final class OrderListTabs {

    private OrderListTabs() {
    }

    public static int getTabIndex(String orderType) {
        if (orderType == null) {
            return 0;
        }
        switch (orderType) {
            case "50":
                return 1;
            case "130":
                return 2;
            case "100":
                return 3;
            case "150":
                return 4;
            default:
                return 0;
        }
    }
}
