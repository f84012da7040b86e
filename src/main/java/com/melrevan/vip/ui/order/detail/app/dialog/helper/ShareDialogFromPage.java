package com.melrevan.vip.ui.order.detail.app.dialog.helper;

/**
 * Dialog类型
 */
public enum ShareDialogFromPage {
    /**
     * VIP_ORDER_DETAIL - 订单详情
     * TRY_EAT_PAGE - 尝鲜页面
     */
    VIP_ORDER_DETAIL,
    /**
     * The constants name the page that opened the share dialog.
     */
    TRY_EAT_PAGE,
}
