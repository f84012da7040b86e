package com.melrevan.android.fruit.biz.shopcart.bean;

public class Bubble {
}
