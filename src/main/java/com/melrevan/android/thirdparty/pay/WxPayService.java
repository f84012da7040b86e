package com.melrevan.android.thirdparty.pay;

import java.util.Map;

/** WeChat as a pay channel. */
public interface WxPayService {
    /** Opens WeChat; false when it is not installed. */
    boolean openWeiXin();

    /**
     * Pays a prepared WeChat order: prepayId, packageValue, nonceStr, timeStamp, signStr and
     * partnerid from the app server.
     */
    void doExecutePay(Map<String, String> params, IPayManagerEventCallback callback);
}
