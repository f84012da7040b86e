/*
 * Sends an SMS code for a given type and phone number, and verifies an entered code, through the
 * shared INSTANCE. Each call builds a fresh SmsModel on the given Context, so no request state is
 * kept between calls. Results arrive on the HttpCallback.
 */
package com.melrevan.android.pay.center.manager;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.Map;

/** Sends and checks the SMS code that confirms a payment. */
public class SmsVerifyManager {
    private static final SmsVerifyManager INSTANCE = new SmsVerifyManager();

    public static SmsVerifyManager getInstance() {
        return INSTANCE;
    }

    public void sendSmsMsg(Context context, String type, String phoneNumber, HttpCallback<Map<String, String>> callback) {
        new SmsModel(context).sendSmsMsg(type, phoneNumber, callback);
    }

    /** Answers true when code is the one sent to phoneNumber. */
    public void verifyMsg(Context context, String type, String phoneNumber, String code, HttpCallback<Boolean> callback) {
        new SmsModel(context).verifyMsg(type, phoneNumber, code, callback);
    }

    /**
     * Passes BaseModel.call the request name, the class the result is read as and the callback,
     * then the arguments as name and value pairs.
     */
    static class SmsModel extends BaseModel<ApiService> {
        SmsModel(Context context) {
            super(context);
        }

        void sendSmsMsg(String type, String phoneNumber, HttpCallback<Map<String, String>> callback) {
            call("sendSmsMsg", Map.class, callback, "type", type, "phoneNumber", phoneNumber);
        }

        void verifyMsg(String type, String phoneNumber, String code, HttpCallback<Boolean> callback) {
            // Adds code after type and phoneNumber; the answer is read as a Boolean.
            call("verifyMsg", Boolean.class, callback, "type", type, "phoneNumber", phoneNumber, "code", code);
        }
    }
}
