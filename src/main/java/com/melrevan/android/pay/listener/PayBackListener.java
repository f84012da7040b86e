package com.melrevan.android.pay.listener;

import android.app.Activity;

import com.melrevan.android.pay.entity.PayResultEntity;

/** Told the result of a payment that returned to the app. */
public interface PayBackListener {
    void onPayCallback(Activity activity, PayResultEntity result);
}
