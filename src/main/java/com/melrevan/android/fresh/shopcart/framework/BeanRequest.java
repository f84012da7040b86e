package com.melrevan.android.fresh.shopcart.framework;

import android.content.Context;

/**
 * A cart request that carries one bean: the goods the action is about.
 */
public class BeanRequest<T> extends BaseRequest {

    private T bean;

    public BeanRequest(Context context) {
        super(context);
    }

    public BeanRequest(T bean, Context context) {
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
