/*
 * Wraps each order and after-sale request in one BaseModel call: the first argument names the
 * request, the second gives the reply type, and the rest are key-value pairs whose keys match the
 * parameter names. No method keeps state or checks its arguments; values go out as given, and
 * results arrive only through the callback. List requests page with an action and a cursor that
 * the caller supplies.
 */
package com.melrevan.vip.model;

import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.SettlementActInfo;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;

import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryLimitInfo;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.vip.ui.order.detail.app.entity.PaymentOrderDeliveryTime;
import com.melrevan.vip.ui.good.settlement.entity.SubOrderListEntity;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达订单与售后：下单、订单列表与详情、取消、确认收货/自提、售后列表、配送时间与限单
 */
public class VipAfterSaleModel extends BaseModel<ApiService> {
    public VipAfterSaleModel() {
    }

    public VipAfterSaleModel(Context context) {
        super(context);
    }

    public void orderSubmit(VipLatelyAddress address, List<SubOrderListEntity> subOrderList, List<Map> specialGoodsInfoList, List<VipJoinActivity> activities, List<Coupon> coupons, String couponKey, String payUserName, String payUserPhone, int isNeedPackingBag, HttpCallback<PaymentOrder> callback) {
        // Submits the address, sub-orders, special goods, activities, coupons, coupon key and
        // buyer contact; isNeedPackingBag is sent as an int, and the reply is parsed as a
        // PaymentOrder.
        call("orderSubmit", PaymentOrder.class, callback, "address", address, "subOrderList", subOrderList, "specialGoodsInfoList", specialGoodsInfoList, "activities", activities, "coupons", coupons, "couponKey", couponKey, "payUserName", payUserName, "payUserPhone", payUserPhone, "isNeedPackingBag", isNeedPackingBag);
    }

    public void getVipAllOrder(String action, String cursor, HttpCallback<ArrayList<GoodsOrder>> callback) {
        // typeOf describes the reply as an ArrayList of GoodsOrder; the two after-sale lists below
        // use the same action and cursor paging pair.
        call("getVipAllOrder", typeOf(ArrayList.class, GoodsOrder.class), callback, "action", action, "cursor", cursor);
    }

    public void queryOrderDetailObject(String goodsOrderID, HttpCallback<GoodsOrder> callback) {
        call("queryOrderDetailObject", GoodsOrder.class, callback, "goodsOrderID", goodsOrderID);
    }

    public void queryPaymentOrderDetail(String payOrderID, HttpCallback<PaymentOrder> callback) {
        // Keyed by payOrderID, while the goods-order queries above use goodsOrderID.
        call("queryPaymentOrderDetail", PaymentOrder.class, callback, "payOrderID", payOrderID);
    }

    public void queryRefundDetail(String goodsOrderID, HttpCallback<GoodsOrder> callback) {
        call("queryRefundDetail", GoodsOrder.class, callback, "goodsOrderID", goodsOrderID);
    }

    public void cancelUnPaidOrder(String payOrderID, HttpCallback<Void> callback) {
        // Unpaid orders are cancelled by payment order id; paid ones, below, by goods order id
        // plus order number, cancel type, seller, cancel id and sub-reason.
        call("cancelUnPaidOrder", Void.class, callback, "payOrderID", payOrderID);
    }

    public void cancelHasPaidOrder(String goodsOrderID, String goodsOrderNum, String cancelType, String sellerId, String cancelID, String subReason, HttpCallback<Void> callback) {
        call("cancelHasPaidOrder", Void.class, callback, "goodsOrderID", goodsOrderID, "goodsOrderNum", goodsOrderNum, "cancelType", cancelType, "sellerId", sellerId, "cancelID", cancelID, "subReason", subReason);
    }

    public void confirmGoodHasPickUp(String goodsOrderID, HttpCallback<Void> callback) {
        call("confirmGoodHasPickUp", Void.class, callback, "goodsOrderID", goodsOrderID);
    }

    public void confirmGoodHasReceive(String goodsOrderID, HttpCallback<Void> callback) {
        // Differs from the pick-up confirmation only in the request name.
        call("confirmGoodHasReceive", Void.class, callback, "goodsOrderID", goodsOrderID);
    }

    public void getAfterSaleList(String action, String cursor, HttpCallback<ArrayList<GoodsOrder>> callback) {
        call("getAfterSaleList", typeOf(ArrayList.class, GoodsOrder.class), callback, "action", action, "cursor", cursor);
    }

    public void getApplyAfterSaleOrderLoadMore(String action, String cursor, HttpCallback<ArrayList<GoodsOrder>> callback) {
        call("getApplyAfterSaleOrderLoadMore", typeOf(ArrayList.class, GoodsOrder.class), callback, "action", action, "cursor", cursor);
    }

    public void getLatelyOrderAddress(HttpCallback<VipLatelyAddress> callback) {
        // Sends no arguments besides the callback.
        call("getLatelyOrderAddress", VipLatelyAddress.class, callback);
    }

    public void getPaymentOrderDeliveryTime(String payOrderID, HttpCallback<PaymentOrderDeliveryTime> callback) {
        call("getPaymentOrderDeliveryTime", PaymentOrderDeliveryTime.class, callback, "payOrderID", payOrderID);
    }

    public void getPaymentOrderLimitOrderCount(String storeID, String deliveryTime, HttpCallback<ArrayList<DeliveryLimitInfo>> callback) {
        // Limit counts for one store and one delivery time arrive as a list of DeliveryLimitInfo.
        call("getPaymentOrderLimitOrderCount", typeOf(ArrayList.class, DeliveryLimitInfo.class), callback, "storeID", storeID, "deliveryTime", deliveryTime);
    }

    public void orderSettlement(VipLatelyAddress address, Object[] goods, Object[] buyGifts, SettlementActInfo activityInfo,
                                int isNeedPackingBag, boolean firstSettlement, HttpCallback<VipSettlementResult> callback) {
        // goods and buyGifts are sent as arrays, and firstSettlement is sent as a boolean
        // alongside the packing-bag int.
        call("orderSettlement", VipSettlementResult.class, callback, "address", address, "goods", goods, "buyGifts", buyGifts,
                "activityInfo", activityInfo, "isNeedPackingBag", isNeedPackingBag, "firstSettlement", firstSettlement);
    }

    public void updatePaymentOrderDeliveryTime(String payOrderID, DeliveryHourInterval interval, HttpCallback<String> callback) {
        // Sends the chosen DeliveryHourInterval object as is; the reply is typed as a String.
        call("updatePaymentOrderDeliveryTime", String.class, callback, "payOrderID", payOrderID, "interval", interval);
    }
}
