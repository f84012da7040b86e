/*
 * Wraps order endpoints for online goods orders, unpaid payment orders and store orders. It covers
 * lookups, cancel, delete, confirm and the comment flow. Each method maps its Java parameters onto
 * the endpoint's key names and forwards them with a reply type and the callback to the inherited
 * call. Several keys differ from the parameter names (orderId becomes goodsOrderID, cancelId
 * becomes cancelID), so the key strings are what the endpoint sees.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.model.entity.CarrierPositionEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitResultEntity;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.android.fruit.project.order.comment.bean.MyOrderCommentEntity;
import com.melrevan.android.fruit.project.order.comment.bean.OrderCommentDetailEntity;
import com.melrevan.buy.model.entity.OrderCommentRespEntity;
import com.melrevan.buy.model.entity.OrderCommentSuccessEntity;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.model.entity.RefundInfo;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.model.entity.SubmitCommentEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单：线上订单详情与待支付单、门店订单、取消/删除/确认收货、评价
 */
public class OfflineOrderModel extends BaseModel<ApiService> {
    public OfflineOrderModel() {
    }

    public OfflineOrderModel(Context context) {
        super(context);
    }

    public void orderDetail(String orderId, boolean isNeedLocation, HttpCallback<GoodsOrder> callback) {
        // The orderId is sent under goodsOrderID. isNeedLocation is passed as a boolean value, not
        // as a string.
        call("orderDetail", GoodsOrder.class, callback, "goodsOrderID", orderId, "isNeedLocation", isNeedLocation);
    }

    public void unPaidOrderDetail(String payOrderId, HttpCallback<PaymentOrder> callback) {
        // The key is payOrderID, which is distinct from the goodsOrderID used by orderDetail.
        call("unPaidOrderDetail", PaymentOrder.class, callback, "payOrderID", payOrderId);
    }

    public void offlineOrderDetail(String orderTicket, boolean isUpdate, HttpCallback<StoreOrder> callback) {
        call("offlineOrderDetail", StoreOrder.class, callback, "orderTicket", orderTicket, "isUpdate", isUpdate);
    }

    /**
     * action："down" 刷新第一页，"up" 加载 lastUpdate 之前的更早订单
     */
    public void offlineOrderList(String action, String lastUpdate, HttpCallback<ArrayList<StoreOrder>> callback) {
        // typeOf(ArrayList.class, StoreOrder.class) keeps the element type for the reply.
        // lastUpdate goes along with the action in both cases.
        call("offlineOrderList", typeOf(ArrayList.class, StoreOrder.class), callback, "action", action, "lastUpdate", lastUpdate);
    }

    public void cancelNotPaidOrder(String orderId, String orderType, String cancelId, HttpCallback<Void> callback) {
        // The cancel reason id is sent under the upper-case key cancelID.
        call("cancelNotPaidOrder", Void.class, callback, "goodsOrderID", orderId, "orderType", orderType, "cancelID", cancelId);
    }

    public void cancelHasPaidOrderAndRefund(RefundInfo refundInfo, HttpCallback<Void> callback) {
        // The whole RefundInfo object is passed as one value under refundInfo, not split into
        // separate pairs.
        call("cancelHasPaidOrderAndRefund", Void.class, callback, "refundInfo", refundInfo);
    }

    public void deleteOrder(List<String> orderIdList, String cancelId, HttpCallback<Object> callback) {
        // The ids go out as one list under goodsOrderIDList. The reply is read as a bare Object,
        // so the callback gets no specific type.
        call("deleteOrder", Object.class, callback, "goodsOrderIDList", orderIdList, "cancelID", cancelId);
    }

    public void orderUserConfirmReceipt(String orderId, HttpCallback<Void> callback) {
        call("orderUserConfirmReceipt", Void.class, callback, "goodsOrderID", orderId);
    }

    public void orderQueryCarrierPosition(String orderId, String lon, String lat, HttpCallback<CarrierPositionEntity> callback) {
        call("orderQueryCarrierPosition", CarrierPositionEntity.class, callback, "goodsOrderID", orderId, "lon", lon, "lat", lat);
    }

    public void orderUnCommentList(String orderType, int pageNum, HttpCallback<List<MyOrderCommentEntity>> callback) {
        // pageNum is an int here, whereas the coupon history pages are passed as strings.
        call("orderUnCommentList", listOf(MyOrderCommentEntity.class), callback, "orderType", orderType, "pageNum", pageNum);
    }

    public void queryOrderUnCommentCount(HttpCallback<HashMap<String, Integer>> callback) {
        // The three-argument typeOf describes HashMap<String, Integer>, so the counts arrive keyed
        // by string.
        call("queryOrderUnCommentCount", typeOf(HashMap.class, String.class, Integer.class), callback);
    }

    public void getOrderCommentGoodsDetail(String orderId, String orderTicket, HttpCallback<OrderCommentRespEntity> callback) {
        call("getOrderCommentGoodsDetail", OrderCommentRespEntity.class, callback, "goodsOrderID", orderId, "orderTicket", orderTicket);
    }

    public void getUnCommentOrderGoodsDetail(String orderId, HttpCallback<OrderCommentDetailEntity> callback) {
        call("getUnCommentOrderGoodsDetail", OrderCommentDetailEntity.class, callback, "goodsOrderID", orderId);
    }

    public void orderCommentCommit(CommentSubmitReqEntity request, HttpCallback<CommentSubmitResultEntity> callback) {
        // This sends the request object under the key comment; orderOldCommentComment uses the
        // same key but sends an already serialised JSON string.
        call("orderCommentCommit", CommentSubmitResultEntity.class, callback, "comment", request);
    }

    public void orderOldCommentComment(String submitJson, HttpCallback<SubmitCommentEntity> callback) {
        call("orderOldCommentComment", SubmitCommentEntity.class, callback, "comment", submitJson);
    }

    public void orderCommentSuccess(String orderId, String orderTicket, HttpCallback<OrderCommentSuccessEntity> callback) {
        // The call needs both goodsOrderID and orderTicket, the same pair that
        // getOrderCommentGoodsDetail uses.
        call("orderCommentSuccess", OrderCommentSuccessEntity.class, callback, "goodsOrderID", orderId, "orderTicket", orderTicket);
    }
}
