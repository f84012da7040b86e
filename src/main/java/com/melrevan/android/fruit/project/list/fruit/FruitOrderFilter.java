package com.melrevan.android.fruit.project.list.fruit;

import android.text.TextUtils;

import com.melrevan.android.fruit.project.list.OrderBeanProxy;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.order.project.widget.btn.ButtonType;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;

/**
 * Which buttons an in-time order shows, from its state. The order detail also keeps the buttons
 * the list leaves out (contact store, map, invoice).
 */
public final class FruitOrderFilter {

    public static final FruitOrderFilter INSTANCE = new FruitOrderFilter();

    private FruitOrderFilter() {
    }

    public boolean onFilter(OrderItemButtonConfig config, OrderListBean order) {
        return isShown(config.getBtnType(), order.get(), order.isCanComment(), false);
    }

    public boolean onFilterDetail(OrderItemButtonConfig config, OrderDetailBeanProxy order) {
        return isShown(config.getBtnType(), order, order.isSupportComment(), true);
    }

    /** A try-eat order is free: no payment, no refund, no invoice, no buying again. */
    public boolean onFilterTryEatDetail(OrderItemButtonConfig config, OrderDetailBeanProxy order) {
        switch (config.getBtnType()) {
            case PAY_ORDER:
            case REFUND:
            case OPEN_INVOICE:
            case SEE_INVOICE:
            case BUY_AGAIN:
            case RESTART_BUY:
            case TIME_OUT_CANCEL:
                return false;
            default:
                return onFilterDetail(config, order);
        }
    }

    /**
     * The rules shared by the order kinds.
     *
     * @param canComment whether the order may still be commented
     * @param detail     whether the buttons are those of the detail page
     */
    public static boolean isShown(ButtonType type, OrderBeanProxy<?> order, boolean canComment, boolean detail) {
        boolean finished = !order.isWaitPayOrder() && !order.isCancel() && !order.isRefundedOrder();
        // An express order leaves the warehouse at "60" and is on its way at "80"; it can be cancelled only before.
        boolean shipped = order.isExpressOrder() && Integer.parseInt(order.getOriginData().getOrderStatus()) >= 60;
        switch (type) {
            case PAY_ORDER:
                return order.isWaitPayOrder();
            case CANCEL_ORDER:
                // A paid in-time order can be cancelled until it is dispatched ("30"-"50") and while on its way ("80").
                return order.isWaitPayOrder() || (order.isPay() && (order.isExpressOrder() ? finished && !shipped
                        : order.isWaitPickUp() || finished && Integer.parseInt(order.getOriginData().getOrderStatus()) < 60));
            case COMMENT_ORDER:
                return canComment && order.isPay() && !order.isCancel();
            case REFUND:
                return order.isAllowRefund() && finished && !order.isWaitPickUp();
            case CONFIRM_ORDER:
                return order.isExpressOrder() && finished && order.isWaitPickUp() && !canComment;
            case OPEN_INVOICE:
                return detail && order.isCanInvoice();
            case SEE_INVOICE:
                return detail && order.isNeedShowReceiptDetail();
            case STORE_MAP:
            case CONTACT_STORE:
                return detail && order.isPay() && !order.isCancel() && !order.isExpressOrder();
            case DELETE_ORDER:
                return detail && (order.isCancel() || order.isInvalidOrder()); // the list rows (DmOrderCell, EshopOrderCell) delete nothing
            case RESTART_BUY:
                return order.isCancel();
            case BUY_AGAIN:
                return order.isPay() && !order.isCancel() && !order.isWaitPayOrder();
            case SEE_LOGISTICS:
                return shipped && order.isPay() && !order.isCancel();
            case TIME_OUT_CANCEL:
                // Only a paid order still on its way, past its dispatch window, can be cancelled for lateness.
                return order.isPay() && finished && !"90".equals(order.getOriginData().getOrderStatus())
                        && !TextUtils.isEmpty(order.getOriginData().getEndDispatchTime()) && order.isShowTimeOutBtn();
            default:
                return false;
        }
    }
}
