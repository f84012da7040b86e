/*
 * Declares order-related navigation for other modules: order detail, refund success, after-sale
 * and dissatisfaction flows, order comments, opening an invoice and viewing its detail, a call
 * prompt, and the two order-list fragments. The interface holds no state. Each method takes the
 * Context or Activity it needs plus order identifiers as strings or flags.
 */
package com.melrevan.android.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 订单相关页面（订单详情、售后、评价、发票）的跳转与订单列表的子页面。
 */
public interface CallService {

    /**
     * 按订单类型打开订单详情；次日达订单打开会员订单详情。
     */
    void jumperOrderDetail(Context context, boolean isSuperVip, String orderNo, String orderType);

    void jumpRefundSuccActivity(Context context, String refundNo, String orderNo);

    /**
     * 线上订单的商品不满意（申请售后）。goodsJson 为选中的商品，可为 null。
     */
    void jumpGoodsNotSatisfiedActivity(Context context, String orderId, boolean isOldOrder, String goodsJson);

    void jumpAppAfterSaleActivity(Context context, String orderId, boolean isOldOrder, String refundOrderJson);

    void startGoodsNotSatisfiedActivity(Activity activity, String orderTicket, String complaintType);

    void startStoreAfterSaleActivity(Activity activity, String orderTicket);

    void startOrderCommentActivity(Activity activity, String orderId, String orderTicket, String orderType);

    /**
     * Opens the invoice page. All ten arguments are passed through as given, with amountDetailJson
     * and mergeOrderUnitJson as plain strings.
     */
    void startOpenReceiptActivity(Activity activity, int enterPageType, String orderChannel, String orderType,
                                  String orgCode, String orderAmount, String orderTime, String channelOrderSn,
                                  String amountDetailJson, String mergeOrderUnitJson);

    void startReceiptDetailActivity(Activity activity, String orderChannel, String channelOrderSn, String orderType);

    /**
     * 拨打客服/门店电话。
     */
    void showCallAlert(Context context, String phone);

    /**
     * These two methods return Fragment instances for the caller to place in its own container.
     */
    Fragment obtainVipOrderListFragment();

    Fragment obtainStoreOrderFragment();
}
