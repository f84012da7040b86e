package com.melrevan.android.fruit.project.orderdetail.base;

public interface BackPressHandler {
}
