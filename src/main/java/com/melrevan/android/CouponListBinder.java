package com.melrevan.android;

import android.os.Binder;

/**
 * Carries a coupon list through a Bundle (putBinder/getBinder) inside the process, so the list
 * is handed over as is instead of being parcelled.
 */
public class CouponListBinder<T> extends Binder {
    private final T data;

    public CouponListBinder(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
