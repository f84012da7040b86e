/*
 * Request layer for wallet features. Each public method forwards to BaseModel's call with its own
 * name as the request name, a result type, the caller's callback, and then the parameters as
 * alternating name and value arguments. Methods return nothing, so results reach the caller only
 * through the callback.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.portal.account.domain.DepositInfo;
import com.melrevan.buy.common.ui.payment.core.entity.OrderPaymentStateEntity;
import com.melrevan.buy.portal.account.domain.RechargeRecord;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.pay.center.bean.Balance;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.buy.model.entity.PayWayAndDiscountEntity;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包账户：余额明细、充值赠送活动、支付状态查询、果币（钱包）支付
 */
public class AccountModel extends BaseModel<ApiService> {
    public AccountModel() {
    }

    public AccountModel(Context context) {
        super(context);
    }

    public void getBalanceDetail(String pageNum, String pageSize, HttpCallback<List<RechargeRecord>> callback) {
        // listOf(RechargeRecord.class) gives the list result type. Paging values are passed as
        // strings, for example pageNum "1" and pageSize "20".
        call("getBalanceDetail", listOf(RechargeRecord.class), callback, "pageNum", pageNum, "pageSize", pageSize);
    }

    public void getDespositActivity(String payAmount, HttpCallback<DepositInfo> callback) {
        call("getDespositActivity", DepositInfo.class, callback, "payAmount", payAmount);
    }

    public void queryPaymentState(String customerID, String payOrderNo, String channel, HttpCallback<OrderPaymentStateEntity> callback) {
        call("queryPaymentState", OrderPaymentStateEntity.class, callback, "customerID", customerID, "payOrderNo", payOrderNo, "channel", channel);
    }

    /**
     * The callback is raw and the result type is Object.class, which the suppressed warnings
     * cover. checkFruit is sent as a boolean while the other values stay strings.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reqPayFruitCoin(String payOrderNo, String channel, String payAmount, String timeExpire, boolean checkFruit,
                                String orderType, HttpCallback callback) {
        call("reqPayFruitCoin", Object.class, callback, "payOrderNo", payOrderNo, "channel", channel, "payAmount", payAmount,
                "timeExpire", timeExpire, "checkFruit", checkFruit, "orderType", orderType);
    }

    /**
     * 钱包余额、冻结金额和优惠券数量，need* 为 "Y" 时返回对应项
     */
    public void getAccountBalanceInfo(String needBalance, String needFrozen, String needCoupon, HttpCallback<Balance> callback) {
        call("getAccountBalanceInfo", Balance.class, callback, "needBalance", needBalance, "needFrozen", needFrozen,
                "needCoupon", needCoupon);
    }

    /**
     * 支付方式的排序与各自的优惠
     */
    public void getPayWayRankAndDiscounts(HttpCallback<ArrayList<PayWayAndDiscountEntity>> callback) {
        // typeOf pairs ArrayList with its element class to match the callback's
        // ArrayList<PayWayAndDiscountEntity>; no parameters follow.
        call("getPayWayRankAndDiscounts", typeOf(ArrayList.class, PayWayAndDiscountEntity.class), callback);
    }
}
