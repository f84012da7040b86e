/*
 * Wraps wallet recharge endpoints: the activity list, the descriptor text for an amount, a
 * pre-order check, and two kinds of redemption. Each method forwards the endpoint name, the reply
 * type, the callback and name/value pairs to the inherited call. Both redemption methods read
 * their reply as a RechargeEntity.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.model.entity.RechargeActivityEntity;
import com.melrevan.buy.model.entity.RechargeCoinTextEntity;
import com.melrevan.buy.model.entity.RechargeEntity;
import com.melrevan.buy.model.entity.RechargeOrderEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包充值：充值活动、自定义金额说明、下单前检查、好吃卡与充值券兑换
 */
public class RechargeModel extends BaseModel<ApiService> {
    public RechargeModel() {
    }

    public RechargeModel(Context context) {
        super(context);
    }

    public void queryRechargeActivityList(HttpCallback<RechargeActivityEntity> callback) {
        call("queryRechargeActivityList", RechargeActivityEntity.class, callback);
    }

    public void queryRechargeDescriptor(String activityCode, String amount, HttpCallback<RechargeCoinTextEntity> callback) {
        // activityCode and amount are sent as strings, and the reply fills a
        // RechargeCoinTextEntity with integer money and count.
        call("queryRechargeDescriptor", RechargeCoinTextEntity.class, callback, "activityCode", activityCode, "amount", amount);
    }

    public void rechargeCheck(String moneyId, String amount, String activityId, HttpCallback<RechargeOrderEntity> callback) {
        // The three ids and the amount are sent as given; the RechargeOrderEntity reply is what
        // the caller gets back for a passed check.
        call("rechargeCheck", RechargeOrderEntity.class, callback, "moneyId", moneyId, "amount", amount, "activityId", activityId);
    }

    public void doRechargeDeliciousCard(String cardNo, String password, HttpCallback<RechargeEntity> callback) {
        // The card number and password are sent as two plain parameters.
        call("doRechargeDeliciousCard", RechargeEntity.class, callback, "cardNo", cardNo, "password", password);
    }

    public void rechargeVoucher(String code, HttpCallback<RechargeEntity> callback) {
        // This takes only a code, unlike the card path, and gives the same RechargeEntity reply.
        call("rechargeVoucher", RechargeEntity.class, callback, "code", code);
    }
}
