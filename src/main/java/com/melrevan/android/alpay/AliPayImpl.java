/*
 * Each aliPayOrder call starts a new thread that runs PayTask.payV2 with the signed order string.
 * The thread then posts the mapped outcome through a Handler on the main looper, so the callback
 * always runs on the UI thread.
 */
package com.melrevan.android.alpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.melrevan.android.thirdparty.pay.AliPayService;
import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;

import java.util.Map;

/**
 * Alipay through the Alipay SDK. The SDK call blocks, so it runs off the main thread; result
 * status "9000" is a payment, "6001" a cancel, anything else a failure.
 */
public class AliPayImpl implements AliPayService {
    private static final AliPayImpl INSTANCE = new AliPayImpl();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static AliPayImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void aliPayOrder(final Activity activity, final String orderInfo, final String outTradeNo,
                            final String tradeNo, final IPayManagerEventCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A missing result map gives a null status, which takes the failure path.
            final String status = result == null ? null : result.get("resultStatus");
            MAIN.post(() -> {
                // With no callback the payment still runs, and only its outcome is dropped.
                if (callback == null) {
                    return;
                }
                if (TextUtils.equals("9000", status)) {
                    callback.onPaySuccess(outTradeNo, tradeNo);
                } else {
                    // A cancel reports -2, and other numeric codes are passed as their int, e.g.
                    // "4000" gives 4000. A null or non-numeric status gives -1 via parse.
                    callback.onPayFail(outTradeNo, TextUtils.equals("6001", status) ? -2 : parse(status));
                }
            });
        }, "alipay").start();
    }

    private static int parse(String status) {
        try {
            // parseInt throws NumberFormatException, a RuntimeException, on null or non-numeric
            // text, so those cases return -1.
            return Integer.parseInt(status);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
