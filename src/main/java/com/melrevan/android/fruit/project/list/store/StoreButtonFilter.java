package com.melrevan.android.fruit.project.list.store;

import com.melrevan.android.fruit.project.orderdetail.store.bean.StoreOrderDetailBean;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

/**
 * Which buttons an in-store (offline) order shows: comment, refund (while allowed), invoice and
 * delete.
 */
public final class StoreButtonFilter {

    public static final StoreButtonFilter INSTANCE = new StoreButtonFilter();

    private StoreButtonFilter() {
    }

    /**
     * @param detail whether the buttons are those of the detail page (invoice only there)
     */
    public boolean onFilter(OrderItemButtonConfig config, StoreOrderDetailBean order, boolean detail) {
        switch (config.getBtnType()) {
            case COMMENT_ORDER:
                return order.isSupportComment();
            case REFUND:
                return order.isAllowRefund() && !order.isOverRefundTime() && !order.isRefundStatus();
            case OPEN_INVOICE:
                return detail && order.isNeedShowOpenReceipt();
            case SEE_INVOICE:
                return detail && !order.isNeedHideReceiptOpenDetailEntrance() && !order.isNeedShowOpenReceipt();
            case DELETE_ORDER:
                return true;
            default:
                return false;
        }
    }
}
