/*
 * Maps the order module's CallService calls onto this app's pages: order detail, refund result,
 * complaint form, after-sale, comment and receipt pages, plus two order list fragments. Most
 * methods pass their arguments on unchanged. A few adapt them: the complaint form gets either a
 * fixed complaint type or a StoreOrder that carries only a ticket, and the receipt amount detail
 * arrives as JSON and is parsed before the page starts. Nothing is kept between calls.
 */
package com.melrevan.buy.proxybridge;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;
import com.melrevan.android.service.CallService;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.aftersale.app.ExpAfterSaleActivity;
import com.melrevan.buy.ui.order.aftersale.store.StoreAfterSaleActivity;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity;
import com.melrevan.buy.ui.order.list.store.StoreOrderFragment;
import com.melrevan.buy.ui.order.list.vip.AllVipOrderFragment;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.ReceiptDetailActivity;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

/**
 * 订单相关页面的跳转（供及时达订单模块使用）。
 */
public class CallServiceImpl implements CallService {
    /**
     * 商品不满意的默认投诉类型。
     */
    private static final String COMPLAINT_TYPE_GOODS = "1";

    @Override
    public void jumperOrderDetail(Context context, boolean isSuperVip, String orderNo, String orderType) {
        // Super-VIP orders open the VIP order detail page; the others go through
        // OrderDetailPageLauncherManager, which takes the order type and no context.
        if (isSuperVip) {
            VipAppOrderDetailActivity.actionStartWithExtra(context, true, orderNo, 0);
        } else {
            OrderDetailPageLauncherManager.launcher(orderNo, orderType);
        }
    }

    @Override
    public void jumpRefundSuccActivity(Context context, String refundNo, String orderNo) {
        RefundExpSuccActivity.actionStartWithExtra(context, refundNo, orderNo);
    }

    @Override
    public void jumpGoodsNotSatisfiedActivity(Context context, String orderId, boolean isOldOrder, String goodsJson) {
        // Here the complaint type is always COMPLAINT_TYPE_GOODS, while
        // startGoodsNotSatisfiedActivity below takes the type from its caller.
        GoodsNotSatisfiedActivity.actionStartWithExtra(context, orderId, COMPLAINT_TYPE_GOODS);
    }

    @Override
    public void jumpAppAfterSaleActivity(Context context, String orderId, boolean isOldOrder, String refundOrderJson) {
        ExpAfterSaleActivity.actionStartWithExtra(context, refundOrderJson); // the good's refund, as the page reads it
    }

    @Override
    public void startGoodsNotSatisfiedActivity(Activity activity, String orderTicket, String complaintType) {
        StoreOrder order = new StoreOrder(); // the form loads the order it is given, by its ticket
        // Only orderTicket is set; every other field of this StoreOrder keeps its default value.
        order.orderTicket = orderTicket;
        GoodsNotSatisfiedActivity.actionStartWithExtra(activity, order, complaintType);
    }

    @Override
    public void startStoreAfterSaleActivity(Activity activity, String orderTicket) {
        StoreAfterSaleActivity.actionStartWithExtra(activity, orderTicket);
    }

    @Override
    public void startOrderCommentActivity(Activity activity, String orderId, String orderTicket, String orderType) {
        OrderCommentActivity.actionStart(activity, orderId, orderTicket);
    }

    @Override
    public void startOpenReceiptActivity(Activity activity, int enterPageType, String orderChannel, String orderType,
                                         String orgCode, String orderAmount, String orderTime, String channelOrderSn,
                                         String amountDetailJson, String mergeOrderUnitJson) {
        // The amount detail is turned into a ReceiptCanOpenAmountDetail through the shared
        // JsonFactory before the page starts, while mergeOrderUnitJson is handed on still as text.
        ReceiptCanOpenAmountDetail amountDetail = JsonFactory.I.fromJson(amountDetailJson, ReceiptCanOpenAmountDetail.class);
        OpenReceiptNewActivity.actionStart(activity, enterPageType, orderChannel, orderType, orgCode, orderAmount,
                orderTime, channelOrderSn, amountDetail, mergeOrderUnitJson);
    }

    @Override
    public void startReceiptDetailActivity(Activity activity, String orderChannel, String channelOrderSn, String orderType) {
        ReceiptDetailActivity.actionStart(activity, orderChannel, channelOrderSn, orderType);
    }

    @Override
    public void showCallAlert(Context context, String phone) {
        // RouteBridge's telephone protocol places its call through the same PhoneUtils.makeACall.
        PhoneUtils.makeACall(phone, context);
    }

    @Override
    public Fragment obtainVipOrderListFragment() {
        // A new fragment is created on each call; nothing is cached here.
        return new AllVipOrderFragment();
    }

    @Override
    public Fragment obtainStoreOrderFragment() {
        return new StoreOrderFragment();
    }
}
