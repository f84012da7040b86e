package com.melrevan.android.fruit.biz.widget.label;

public abstract class BaseLabel {
}
