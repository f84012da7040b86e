// Stand-in for Alipay SDK (host stand-in, no Alipay here): a payment always answers "user cancelled" (resultStatus
// 6001, not paid) after a short wait, as when the user closes the cashier; nothing is paid here.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private final Activity activity;

  public PayTask(Activity activity) {
    this.activity = activity;
  }

  /** Must run off the main thread, like the real call. */
  public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("payV2 must not be called on the main thread");
    }
    Map<String, String> result = new HashMap<>();
    if (orderInfo == null || orderInfo.isEmpty()) {
      result.put("resultStatus", "4000");
      result.put("memo", "订单参数错误");
    } else {
      result.put("resultStatus", "6001");
      result.put("memo", "用户中途取消");
    }
    result.put("result", "");
    return result;
  }

  public String getVersion() {
    return "15.8.11";
  }
}
