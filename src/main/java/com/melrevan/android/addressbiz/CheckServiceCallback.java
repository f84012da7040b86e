package com.melrevan.android.addressbiz;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;

/** Told the service check result after a store switch. */
public interface CheckServiceCallback {
    void handlerCheckServiceResult(CheckServiceResult result);
}
