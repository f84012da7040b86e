package com.melrevan.android.fruit.biz.widget.label;

public class StackedLabel {
}
