/*
 * Sends the requests of the confirm-order page: the remark shortcut phrases, the sensitive-word
 * check of the bless card text, the settlement that prices the order, and the submit. Each method
 * hands rtCall its method name, the callback and alternating key and value arguments whose keys
 * repeat the parameter names. The result reaches the caller's ResultCallback typed to that
 * request's bean. The submit takes a DmSettlementBean together with the same kinds of choices that
 * the settlement is asked to price, so the page holds a settlement result when it submits.
 */
package com.melrevan.android.fruit.project.confirm.order.model;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.fruit.project.confirm.order.bean.ReasonConfigBean;
import com.melrevan.android.okretrofit.callback.ResultCallback;

import android.content.Context;
import com.melrevan.android.fruit.project.confirm.order.livedata.OrderAddressInfo;
import com.melrevan.android.fruit.project.confirm.order.bean.VipCardInfoBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSubmitOrderBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.BusinessSettlementBean;
import com.melrevan.android.fruit.project.confirm.order.bean.BlessCardBean;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页：备注快捷语、祝福卡敏感词
 */
public class ConfirmOrderModel extends BaseModel<ApiService> {
    public ConfirmOrderModel() {
    }

    public ConfirmOrderModel(Context context) {
        super(context);
    }

    public void getReasonConfigList(ResultCallback<HttpResult<List<ReasonConfigBean>>, List<ReasonConfigBean>> callback) {
        // Sends no arguments besides the callback; the phrases come back as a typed List of
        // ReasonConfigBean.
        rtCall("getReasonConfigList", callback);
    }

    public void checkSensitiveWord(List<String> content, ResultCallback<HttpResult<Object>, Object> callback) {
        // Takes a list, so several texts are checked in one request; the result type is Object, so
        // the callback gets no typed data back.
        rtCall("checkSensitiveWord", callback, "content", content);
    }

    /**
     * 结算：按所选商品、配送时间、地址、会员卡、优惠券与积分活动算出应付金额
     */
    public void requestSettlement(List<DmFruitGoodBean> goods, String deliveryTimeBegin, OrderAddressInfo address,
                                  VipCardInfoBean vipCard, int buyPattern, String uuid, boolean joinMembership,
                                  boolean blessCard, boolean buildSettlement, List<DmOrderCoupon> coupons,
                                  List<DmOrderCoupon> cashCoupons, DmSettlementBean.IntegralActivityInfo integralActivity,
                                  ResultCallback<HttpResult<BusinessSettlementBean>, BusinessSettlementBean> callback) {
        // Twelve values travel under keys matching the parameter names; the coupon lists and
        // integralActivity are passed on as given.
        rtCall("requestSettlement", callback, "goods", goods, "deliveryTimeBegin", deliveryTimeBegin, "address", address,
                "vipCard", vipCard, "buyPattern", buyPattern, "uuid", uuid, "joinMembership", joinMembership,
                "blessCard", blessCard, "buildSettlement", buildSettlement, "coupons", coupons, "cashCoupons", cashCoupons,
                "integralActivity", integralActivity);
    }

    /**
     * 提交订单，成功后返回待支付的订单
     */
    public void reqOrderSubmit(int buyPattern, DmSettlementBean settlement, OrderAddressInfo address, BlessCardBean blessCard,
                               VipCardInfoBean vipCard, DmSettlementBean.DeliveryTimeSplitBean.SplitListBean deliveryTime,
                               String remark, String payAmount, boolean checkBlessCard, int integralDeduction, int distance,
                               boolean notNearestStore, List<DmOrderCoupon> coupons, List<DmOrderCoupon> cashCoupons,
                               ResultCallback<HttpResult<DmSubmitOrderBean>, DmSubmitOrderBean> callback) {
        // checkBlessCard is sent apart from the blessCard bean, so the card can travel with the
        // request even when it is not chosen; payAmount and remark go as strings.
        rtCall("reqOrderSubmit", callback, "buyPattern", buyPattern, "settlement", settlement, "address", address,
                "blessCard", blessCard, "vipCard", vipCard, "deliveryTime", deliveryTime, "remark", remark,
                "payAmount", payAmount, "checkBlessCard", checkBlessCard, "integralDeduction", integralDeduction,
                "distance", distance, "notNearestStore", notNearestStore, "coupons", coupons, "cashCoupons", cashCoupons);
    }
}
