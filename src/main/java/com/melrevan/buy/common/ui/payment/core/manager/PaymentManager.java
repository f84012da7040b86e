package com.melrevan.buy.common.ui.payment.core.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.pay.center.biz.PayServiceManager;
import com.melrevan.android.pay.center.cmb.CmbPayManager;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.pay.listener.PayBackListener;
import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.common.ui.payment.cmb.CmbPayEngineProvider;
import com.melrevan.buy.common.ui.payment.core.activity.PayResultLoadingActivity;
import com.melrevan.buy.common.ui.payment.core.entity.PaymentInfoEntity;
import com.melrevan.buy.model.PayModel;
import com.melrevan.buy.portal.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a third-party payment: asks the server to create the payment for the order and channel,
 * hands what it returns to the channel (WeChat, Alipay, China Merchants Bank; the e-account is
 * charged by the server itself) and reports the channel's answer as a PayResultEntity: error code
 * 0 for paid, the channel's code otherwise (-2 cancelled). The answer goes to the given listener,
 * or to AccountManager's listeners when the caller passed a request callback.
 */
public class PaymentManager {
    public static final int CODE_PAY_FAIL = -1;
    private static final PaymentManager INSTANCE = new PaymentManager();

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    public void dispatchPay(FragmentActivity activity, String scene, String memberType, PayOrderRequest request,
                            PayBackListener listener) {
        createPayment(activity, request, new HttpCallback<PaymentInfoEntity>() {
            @Override
            public void onSuccess(PaymentInfoEntity info) {
                launchChannel(activity, request, info, listener);
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (listener != null) {
                    PayResultEntity entity = result(request, code == 0 ? CODE_PAY_FAIL : code);
                    entity.setErrorStr(error != null ? error.getErrorMessage() : null);
                    listener.onPayCallback(activity, entity);
                }
            }
        });
    }

    /**
     * callback hears whether the payment could be created; the payment's outcome goes to
     * AccountManager's listeners.
     */
    public void dispatchPay(FragmentActivity activity, String scene, String memberType, PayOrderRequest request,
                            HttpCallback<PaymentInfoEntity> callback) {
        createPayment(activity, request, new HttpCallback<PaymentInfoEntity>() {
            @Override
            public void onSuccess(PaymentInfoEntity info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
                launchChannel(activity, request, info, null);
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (callback != null) {
                    callback.onFail(code, error);
                }
            }

            @Override
            public void onNetworkError() {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    private void createPayment(FragmentActivity activity, PayOrderRequest request, HttpCallback<PaymentInfoEntity> callback) {
        new PayModel(activity).createPayment(request, callback);
    }

    private void launchChannel(Activity activity, PayOrderRequest request, PaymentInfoEntity info, PayBackListener listener) {
        IPayManagerEventCallback channelCallback = new IPayManagerEventCallback() {
            @Override
            public void onPaySuccess(String key, String message) {
                deliver(activity, result(request, 0), listener);
            }

            @Override
            public void onPayFail(String key, int code) {
                deliver(activity, result(request, code == 0 ? CODE_PAY_FAIL : code), listener);
            }
        };
        PayChannel channel = channelOf(request.channel);
        if (channel == null || info == null) {
            deliver(activity, result(request, CODE_PAY_FAIL), listener);
        } else if (channel.isWXPay()) {
            Map<String, String> params = new HashMap<>();
            params.put("prepayId", info.getPrepayId());
            params.put("nonceStr", info.getNonceStr());
            params.put("timeStamp", info.getTimeStamp());
            params.put("packageValue", info.getPackageValue());
            params.put("signStr", info.getSignStr());
            params.put("partnerid", ConfigService.I.getWxMchID());
            params.put("payOrderNo", request.payOrderNo);
            PayServiceManager.getInstance().getWxXinPayService().doExecutePay(params, channelCallback);
        } else if (channel.isALIPay()) {
            PayServiceManager.getInstance().getAliPayService().aliPayOrder(activity, info.getAliUrl(),
                    request.payOrderNo, info.getPrepayId(), channelCallback);
        } else if (channel.isZHPay()) {
            // the bank's page reports through the callback CmbPayManager holds
            CmbPayManager.getInstance().setIPayManagerEventCallback(channelCallback);
            CmbPayEngineProvider.getCmbPayEngine().pay(activity, info.getJsonRequestData(), info.getAliUrl());
        } else {
            // The e-account (and any other server-side channel) is charged when the payment is
            // created; its final state is asked from the server by the waiting page.
            deliver(activity, result(request, 0), listener);
        }
    }

    private PayChannel channelOf(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        try {
            return PayChannel.valueOf(channel);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private PayResultEntity result(PayOrderRequest request, int errorCode) {
        PayResultEntity entity = new PayResultEntity();
        entity.setChannel(request.channel);
        entity.setPayOrderNo(request.payOrderNo);
        entity.setErrorCode(errorCode);
        return entity;
    }

    private void deliver(Activity activity, PayResultEntity entity, PayBackListener listener) {
        if (listener != null) {
            listener.onPayCallback(activity, entity);
        } else {
            AccountManager.getInstance().notifyPayResult(activity, entity);
        }
    }

    /**
     * Opens the page that asks the server for the payment's outcome (used after the bank's page
     * reports the payment done).
     */
    public void startQueryPayResult(Activity activity, String channel, String payOrderID, String payOrderNo,
                                    String payOrderType, String appType) {
        PayResultLoadingActivity.actionStart(activity, channel, payOrderID, payOrderNo, payOrderType, appType);
    }
}
