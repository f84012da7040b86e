/*
 * Wraps the store-order refund endpoints: refundable orders, refund detail, a warning before
 * refund, and the refund application itself. Each method forwards its values under fixed key
 * names, with a reply type and the callback, to the inherited call.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.ui.order.complaintrefund.entity.RefundDetailEntity;

import com.melrevan.buy.portal.store.domain.StoreOrder;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店订单三无退货
 */
public class RefundOrderModel extends BaseModel<ApiService> {
    public RefundOrderModel() {
    }

    public RefundOrderModel(Context context) {
        super(context);
    }

    public void getOfflineRefundOrderList(HttpCallback<ArrayList<StoreOrder>> callback) {
        // There are no parameters, and typeOf keeps StoreOrder as the element type of the returned
        // ArrayList.
        call("getOfflineRefundOrderList", typeOf(ArrayList.class, StoreOrder.class), callback);
    }

    public void refundDetail(String refundOrderId, HttpCallback<RefundDetailEntity> callback) {
        call("refundDetail", RefundDetailEntity.class, callback, "refundOrderId", refundOrderId);
    }

    /**
     * 退货前的风险提示
     */
    public void returnWarning(String orderId, String refundAmount, HttpCallback<RefundHintEntity> callback) {
        // orderId and refundAmount are both strings here and use the same keys that applyRefund
        // sends.
        call("returnWarning", RefundHintEntity.class, callback, "orderId", orderId, "refundAmount", refundAmount);
    }

    /**
     * 商品不满意退款；manualReview 为 true 时转人工审核
     */
    public void applyRefund(String orderId, String complaintType, String[] reasonIDs, String otherReason, List<Good> goods,
                            String refundAmount, String authCode, boolean manualReview, HttpCallback<RefundSuccInfo> callback) {
        // reasonIDs goes as an array and goods as a list, each under a single key. manualReview
        // goes as a boolean, and authCode is sent alongside the other values.
        call("applyRefund", RefundSuccInfo.class, callback, "orderId", orderId, "complaintType", complaintType,
                "reasonIDs", reasonIDs, "otherReason", otherReason, "goods", goods, "refundAmount", refundAmount,
                "authCode", authCode, "manualReview", manualReview);
    }
}
