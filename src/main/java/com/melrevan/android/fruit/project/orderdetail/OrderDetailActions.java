package com.melrevan.android.fruit.project.orderdetail;

public class OrderDetailActions {
}
