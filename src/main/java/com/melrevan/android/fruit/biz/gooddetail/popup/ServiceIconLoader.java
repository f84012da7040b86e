package com.melrevan.android.fruit.biz.gooddetail.popup;

public class ServiceIconLoader {
}
