package com.melrevan.android.fruit.project.orderdetail.transform;

import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;

/**
 * Prepares an order detail for display (goods snapshots, labels, payments).
 */
public abstract class BaseOrderDetailDataTransform<T> {

    public abstract T onTransformOrderBean(T orderDetailBean, OrderDetailBaseListener listener);
}
