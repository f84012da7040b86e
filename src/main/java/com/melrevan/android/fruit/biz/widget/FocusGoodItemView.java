package com.melrevan.android.fruit.biz.widget;

public class FocusGoodItemView {
}
