package com.melrevan.android.fruit.project.confirm.order.bean;

public class ReasonConfigBean {
}
