package com.melrevan.android.fruit.biz.shopcart.popup;

public abstract class SpecPopupLayoutBase {
}
