/*
 * Sends the requests behind a refund application. It fetches the order detail, checks the images
 * and description, asks for a risk hint and finally applies. Each method names its request, gives
 * a result type matching its callback, and passes alternating name/value pairs. No state is shared
 * between the calls.
 */
package com.melrevan.android.fruit.project.order.refund.api;

import com.melrevan.android.fruit.project.order.refund.bean.DmRefundConsumablesItems;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundHintBean;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundItems;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundOrderBean;

import com.melrevan.android.fruit.project.order.refund.bean.DmRefundCheckBean;
import com.melrevan.android.fruit.project.order.refund.bean.UploadImageBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款申请：订单详情、图片与描述敏感检查
 */
public class RefundRequestApi extends BaseModel<ApiService> {
    public RefundRequestApi() {
    }

    public RefundRequestApi(Context context) {
        super(context);
    }

    /**
     * The detail comes back untyped: typeOf(Map, String, Object) matches the callback's
     * Map<String, Object>, so callers read fields by key.
     */
    public void getOrderDetailV3(String orderId, HttpCallback<Map<String, Object>> callback) {
        call("getOrderDetailV3", typeOf(Map.class, String.class, Object.class), callback, "orderId", orderId);
    }

    /**
     * Both the image list and the description are sent together in one check request, answered by
     * a DmRefundCheckBean.
     */
    public void checkRefundSensitive(List<UploadImageBean> images, String desc, HttpCallback<DmRefundCheckBean> callback) {
        call("checkRefundSensitive", DmRefundCheckBean.class, callback, "images", images, "desc", desc);
    }

    /**
     * 退货前的风险提示：近期退货较多时返回提示内容
     */
    public void returnDmWarning(String orderId, List<String> skus, String refundAmount, HttpCallback<DmRefundHintBean> callback) {
        // The SKU list and refund amount go with the order id, so the hint is asked for the goods
        // actually chosen.
        call("returnDmWarning", DmRefundHintBean.class, callback, "orderId", orderId, "skus", skus, "refundAmount", refundAmount);
    }

    public void applyRefund(boolean showLoading, String orderId, String createSource, String isAllRefund, String refundAmount,
                            String refundPathNo, List<DmRefundItems> items, List<DmRefundConsumablesItems> consumeItems,
                            HttpCallback<DmRefundOrderBean> callback) {
        // Every list and string is sent as given; isAllRefund and refundAmount are strings, not
        // booleans or numbers, and no value is checked here.
        call("applyRefund", DmRefundOrderBean.class, callback, "orderId", orderId, "createSource", createSource,
                "isAllRefund", isAllRefund, "refundAmount", refundAmount, "refundPathNo", refundPathNo, "items", items,
                "consumeItems", consumeItems);
    }
}
