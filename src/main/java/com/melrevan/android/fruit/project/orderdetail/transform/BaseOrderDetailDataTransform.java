package com.melrevan.android.fruit.project.orderdetail.transform;

public abstract class BaseOrderDetailDataTransform<T> {
}
