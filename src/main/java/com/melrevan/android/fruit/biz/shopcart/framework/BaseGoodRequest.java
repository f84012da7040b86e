/*
 * Holds the single goods bean a cart request is about, given to the constructor or set later,
 * while the context goes on to BaseRequest.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

import android.content.Context;

/**
 * A cart request about one goods bean.
 */
public abstract class BaseGoodRequest<T> extends BaseRequest {

    /**
     * Stays null when the context-only constructor is used and setBean is never called.
     */
    private T bean;

    public BaseGoodRequest(Context context) {
        super(context);
    }

    public BaseGoodRequest(T bean, Context context) {
        super(context);
        this.bean = bean;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }
}
