package com.melrevan.android.pay.center.cmb;

import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;

/** Holds who is told the result of the China Merchants Bank payment in progress. */
public class CmbPayManager {
    private static final CmbPayManager INSTANCE = new CmbPayManager();
    private IPayManagerEventCallback callback;

    public static CmbPayManager getInstance() {
        return INSTANCE;
    }

    public void setIPayManagerEventCallback(IPayManagerEventCallback callback) {
        this.callback = callback;
    }

    public IPayManagerEventCallback getIPayManagerEventCallback() {
        return callback;
    }
}
